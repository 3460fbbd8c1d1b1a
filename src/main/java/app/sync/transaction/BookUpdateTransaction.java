/*
 * Writes the server ids assigned to one book and its pages onto the local records with matching
 * local ids. A book or page with no local record is skipped, and the pages are still processed
 * when the book itself is missing.
 */
package app.sync.transaction;

import app.network.dto.BookSyncDto;
import app.network.dto.PageSyncDto;
import app.sync.transaction.model.BookRecord;
import app.sync.transaction.model.PageRecord;
import app.util.RealmQueries;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class BookUpdateTransaction implements Realm.Transaction {
    public final BookSyncDto book;

    public BookUpdateTransaction(BookSyncDto book) {
        this.book = book;
    }

    @Override
    public final void execute(Realm realm) {
        RealmQuery where = RealmQueries.where(realm, realm, BookRecord.class);
        where.equalTo("id", book.getId());
        BookRecord bookRecord = (BookRecord) where.findFirst();
        if (bookRecord != null) {
            bookRecord.setServerId(book.getServerId());
            // Marks the book as updated now, in wall-clock milliseconds.
            bookRecord.setUpdatedAt(System.currentTimeMillis());
        }
        // A null page list means only the book is touched.
        if (book.getPages() != null) {
            for (PageSyncDto pageSyncDto : book.getPages()) {
                RealmQuery pageQuery = RealmQueries.where(realm, realm, PageRecord.class);
                pageQuery.equalTo("id", pageSyncDto.getId());
                PageRecord pageRecord = (PageRecord) pageQuery.findFirst();
                if (pageRecord != null) {
                    pageRecord.setServerId(pageSyncDto.getValue());
                }
            }
        }
    }
}
