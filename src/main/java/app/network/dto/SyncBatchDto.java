/*
 * A read-only batch: server answers for books, plus id–value pairs for tags.
 */
package app.network.dto;

import java.util.List;

public class SyncBatchDto {

    private List<BookSyncDto> books;
    private List<PageSyncDto> tags;

    public List<BookSyncDto> getBooks() { return books; }
    public List<PageSyncDto> getTags() { return tags; }

}
