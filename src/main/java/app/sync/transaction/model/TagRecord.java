/*
 * A stored folder that holds its sets as a list of BookRecord references; FolderActivity adds to
 * that list inside a transaction. Ids come from SyncSession.nextTagId, a sequence separate from
 * books and pages.
 */
package app.sync.transaction.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A stored tag; on the screens, a folder of sets.
 */
public class TagRecord extends RealmObject {

    private int id, position;
    private String serverId, name;
    private RealmList<BookRecord> books = new RealmList<>();

    public void setId(final int id) { this.id = id; }
    public void setName(final String name) { this.name = name; }
    public void setPosition(final int position) { this.position = position; }
    public RealmList<BookRecord> getBooks() { return books; }
    public void setBooks(final RealmList<BookRecord> books) { this.books = books; }

}
