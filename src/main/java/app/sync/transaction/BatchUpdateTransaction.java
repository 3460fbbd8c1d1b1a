/*
 * Copies server-assigned ids from one sync batch onto existing local records and renames local
 * tags, all in one Realm write. Each book entry is matched by local id and gets its server id,
 * then each page listed under it is matched the same way. Every id in the batch must already exist
 * locally, because each findFirst result is used without a null check.
 */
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
 * Realm runs execute inside a write transaction, so all updates below commit together or not at
 * all.
 */
public final class BatchUpdateTransaction implements Realm.Transaction {
    public final SyncBatchDto batch;

    public BatchUpdateTransaction(SyncBatchDto batch) {
        this.batch = batch;
    }

    @Override
    public final void execute(Realm realm) {
        Iterator<BookSyncDto> it = batch.getBooks().iterator();
        while (it.hasNext()) {
            BookSyncDto next = it.next();
            RealmQuery where = RealmQueries.where(realm, realm, BookRecord.class);
            where.equalTo("id", next.getId());
            BookRecord bookRecord = (BookRecord) where.findFirst();
            bookRecord.setServerId(next.getServerId());
            for (PageSyncDto pageSyncDto : next.getPages()) {
                RealmQuery pageQuery = RealmQueries.where(realm, realm, PageRecord.class);
                pageQuery.equalTo("id", pageSyncDto.getId());
                PageRecord pageRecord = (PageRecord) pageQuery.findFirst();
                // For a page entry, the value field holds the server id.
                pageRecord.setServerId(pageSyncDto.getValue());
            }
        }
        // Tag entries reuse PageSyncDto: id picks the local tag and value is its new name.
        for (PageSyncDto tag : batch.getTags()) {
            RealmQuery tagQuery = RealmQueries.where(realm, realm, TagRecord.class);
            tagQuery.equalTo("id", tag.getId());
            TagRecord tagRecord = (TagRecord) tagQuery.findFirst();
            tagRecord.setName(tag.getValue());
        }
    }
}
