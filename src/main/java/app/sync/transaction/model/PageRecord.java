/*
 * A stored card that holds both page fields (number, offset, path, hash, size, modification time)
 * and flashcard fields (term, definition, term image). Its id comes from the same
 * SyncSession.nextId sequence as BookRecord ids. serverId has only a setter, and the test reads it
 * with RealmObject.value.
 */
package app.sync.transaction.model;

import io.realm.RealmObject;

/**
 * A stored page of a book; on the screens, a flashcard of a set.
 */
public class PageRecord extends RealmObject {

    private int id, number, offset;
    private String serverId, path, hash, term, definition, termImage;
    private long lastModified, size;

    public int getId() { return id; }
    public void setId(final int id) { this.id = id; }
    public void setServerId(final String serverId) { this.serverId = serverId; }
    public void setNumber(final int number) { this.number = number; }
    public void setPath(final String path) { this.path = path; }
    public void setHash(final String hash) { this.hash = hash; }
    public void setOffset(final int offset) { this.offset = offset; }
    public void setLastModified(final long lastModified) { this.lastModified = lastModified; }
    public void setSize(final long size) { this.size = size; }
    public String getTerm() { return term; }
    public void setTerm(final String term) { this.term = term; }
    public String getDefinition() { return definition; }
    public void setDefinition(final String definition) { this.definition = definition; }
    public String getTermImage() { return termImage; }

}
