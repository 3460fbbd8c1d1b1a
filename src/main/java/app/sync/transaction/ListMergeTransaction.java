/*
 * Applies a list of book changes from the server, matching each to a local book by exact server
 * id. A "deleted" action removes the match if there is one. Any other action updates the matched
 * book, or creates a new book with the next local id when there is no match. Ids come from the
 * session once, then rise only when a book is created.
 */
package app.sync.transaction;

import app.network.dto.ItemChangeDto;
import app.sync.transaction.model.BookRecord;
import app.util.RealmQueries;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

public final class ListMergeTransaction implements Realm.Transaction {
    public final SyncSession session;
    public final List<ItemChangeDto> changes;

    public ListMergeTransaction(SyncSession session, List<ItemChangeDto> changes) {
        this.session = session;
        this.changes = changes;
    }

    @Override
    public final void execute(Realm realm) {
        // With a next id of 5 and changes [update, new, delete, new], the two new books get 5 and
        // 6.
        int bookId = session.nextId();
        for (ItemChangeDto itemChangeDto : changes) {
            RealmQuery where = RealmQueries.where(realm, realm, BookRecord.class);
            where.equalTo("serverId", itemChangeDto.getServerId(), Case.SENSITIVE);
            BookRecord bookRecord = (BookRecord) where.findFirst();
            // Only the exact string "deleted" deletes; every other action is treated as an upsert.
            if (itemChangeDto.getAction().equals("deleted")) {
                if (bookRecord != null) {
                    bookRecord.deleteFromRealm();
                }
            } else if (bookRecord != null) {
                bookRecord.setTitle(itemChangeDto.getTitle());
                bookRecord.setDescription(itemChangeDto.getDescription());
                bookRecord.setDate(itemChangeDto.getDate());
                bookRecord.setPageCount(itemChangeDto.getPageCount());
                bookRecord.setOrder(itemChangeDto.getOrder());
            } else {
                // Only creation stores the author and server id.
                BookRecord newBook = realm.createObject(BookRecord.class);
                newBook.setId(bookId);
                newBook.setServerId(itemChangeDto.getServerId());
                newBook.setAuthor(itemChangeDto.getAuthor());
                newBook.setTitle(itemChangeDto.getTitle());
                newBook.setDate(itemChangeDto.getDate());
                newBook.setDescription(itemChangeDto.getDescription());
                newBook.setPageCount(itemChangeDto.getPageCount());
                newBook.setOrder(itemChangeDto.getOrder());
                bookId++;
            }
        }
    }
}
