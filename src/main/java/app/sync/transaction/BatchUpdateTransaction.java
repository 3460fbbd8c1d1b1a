package app.sync.transaction;

import app.network.dto.BookSyncDto;
import app.network.dto.PageSyncDto;
import app.network.dto.SyncBatchDto;
import app.sync.transaction.model.BookRecord;
import app.sync.transaction.model.PageRecord;
import app.sync.transaction.model.TagRecord;
import app.util.RealmQueries;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Iterator;

/**
 * Applies a whole sync batch: server ids for books and their pages first, then names for tags.
 */
public final class BatchUpdateTransaction implements Realm.Transaction {
    public final SyncBatchDto batch;

    public BatchUpdateTransaction(SyncBatchDto syncBatchDto) {
        this.batch = syncBatchDto;
    }

    @Override
    public final void execute(Realm realm) {
        SyncBatchDto syncBatchDto = this.batch;
        Iterator<BookSyncDto> it = syncBatchDto.getBooks().iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            if (!hasNext) {
                break;
            }
            BookSyncDto next = it.next();
            // Every book, page and tag id in the batch must already exist locally, and each book's
            // page list must be non-null, because no lookup result here is checked for null.
            RealmQuery where = RealmQueries.where(realm, realm, BookRecord.class);
            where.equalTo("id", next.getId());
            BookRecord bookRecord = (BookRecord) where.findFirst();
            bookRecord.setServerId(next.getServerId());
            for (PageSyncDto pageSyncDto : next.getPages()) {
                RealmQuery where2 = RealmQueries.where(realm, realm, PageRecord.class);
                where2.equalTo("id", pageSyncDto.getId());
                PageRecord pageRecord = (PageRecord) where2.findFirst();
                pageRecord.setServerId(pageSyncDto.getValue());
            }
        }
        // Tags carry their new name in the DTO value field.
        for (PageSyncDto pageSyncDto2 : syncBatchDto.getTags()) {
            RealmQuery where3 = RealmQueries.where(realm, realm, TagRecord.class);
            where3.equalTo("id", pageSyncDto2.getId());
            TagRecord tagRecord = (TagRecord) where3.findFirst();
            tagRecord.setName(pageSyncDto2.getValue());
        }
    }
}
