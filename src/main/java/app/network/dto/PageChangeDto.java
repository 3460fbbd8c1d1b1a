/*
 * Card fields for the wire. The client sets id, term, definition and term image. The server's
 * server id, action, page number, path, hash, size and modification time are read back.
 */
package app.network.dto;

/**
 * A flashcard (a page of a book) as the server sends and takes it.
 */
public class PageChangeDto {

    private int id, number;
    private String serverId, action, term, definition, termImage, path, hash;
    private long size, lastModified;

    /**
     * This is the local PageRecord id, which the answer's pairs are matched against.
     */
    public void setId(final int id) { this.id = id; }
    public String getServerId() { return serverId; }
    public String getAction() { return action; }
    public void setTerm(final String term) { this.term = term; }
    public void setDefinition(final String definition) { this.definition = definition; }
    public void setTermImage(final String termImage) { this.termImage = termImage; }
    public int getNumber() { return number; }
    public String getPath() { return path; }
    public String getHash() { return hash; }
    public long getSize() { return size; }
    public long getLastModified() { return lastModified; }

}
