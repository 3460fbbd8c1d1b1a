/*
 * Plain holder whose public fields carry a book's id, its text fields and its list of pages.
 */
package app.data.model;

import java.util.List;

/**
 * A book as read from its source, before it is stored.
 */
public class BookDetail {

    public int id;
    public String title, author, date, description;
    public List<PageDetail> pages;

}
