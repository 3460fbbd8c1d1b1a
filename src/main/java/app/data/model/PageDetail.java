/*
 * Public mutable fields for one page: number, offset, path, modification time and size.
 */
package app.data.model;

public class PageDetail {

    public int number, offset;
    public String path;
    public long lastModified, size;

}
