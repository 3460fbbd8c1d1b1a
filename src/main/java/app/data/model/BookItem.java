/*
 * Wraps one BookDetail in a final field that the constructor sets once.
 */
package app.data.model;

/**
 * A stored book as a list shows it.
 */
public class BookItem {

    public final BookDetail book;

    public BookItem(final BookDetail book) {
        this.book = book;
    }

}
