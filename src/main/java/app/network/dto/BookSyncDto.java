/*
 * Read-only and built from a response body; CreateSetCallback hands it whole to
 * BookUpdateTransaction.
 */
package app.network.dto;

import java.util.List;

/**
 * The server id given to a local set (by local id) and to each of its cards.
 */
public class BookSyncDto {

    private int id;
    private String serverId;
    private List<PageSyncDto> pages;

    public int getId() { return id; }
    public String getServerId() { return serverId; }
    public List<PageSyncDto> getPages() { return pages; }

}
