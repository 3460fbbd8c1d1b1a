/*
 * Read-only; AddFlashcardCallback matches getId against the card id and keeps getValue as the
 * card's server id.
 */
package app.network.dto;

/**
 * A value the server gives to a local record, by local id.
 */
public class PageSyncDto {

    private int id;
    private String value;

    public int getId() { return id; }
    public String getValue() { return value; }

}
