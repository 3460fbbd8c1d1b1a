package app.sync.transaction;

import app.network.dto.PageSyncDto;
import app.sync.transaction.model.PageRecord;
import app.util.RealmQueries;

import f.a.y;

import io.realm.RealmQuery;

/**
 * Writes the server id from one page sync result onto the local page with the same local id.
 */
public final class PageUpdateTransaction implements y.a_2 {
    public final PageSyncDto page;

    public PageUpdateTransaction(PageSyncDto pageSyncDto) {
        this.page = pageSyncDto;
    }

    @Override // f.a.y.a_2
    public final void a(y yVar) {
        PageSyncDto pageSyncDto = this.page;
        RealmQuery where = RealmQueries.where(yVar, yVar, PageRecord.class);
        where.b("id", pageSyncDto.getId());
        PageRecord pageRecord = (PageRecord) where.e();
        // If no local page has that id, nothing is written.
        if (pageRecord != null) {
            pageRecord.setServerId(pageSyncDto.getValue());
        }
    }
}
