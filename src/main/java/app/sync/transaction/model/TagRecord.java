package app.sync.transaction.model;

import f.a.d0;
import f.a.g0;

/**
 * A stored tag; on the screens, a folder of sets.
 */
public class TagRecord extends g0 {

    private int id, position;
    private String serverId, name;
    private d0<BookRecord> books = new d0<>();

    public void setId(final int id) { this.id = id; }
    public void setName(final String name) { this.name = name; }
    public void setPosition(final int position) { this.position = position; }
    public d0<BookRecord> getBooks() { return books; }
    public void setBooks(final d0<BookRecord> books) { this.books = books; }

}
