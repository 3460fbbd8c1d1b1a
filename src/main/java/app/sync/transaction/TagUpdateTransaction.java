package app.sync.transaction;

import app.network.dto.PageSyncDto;
import app.sync.transaction.model.TagRecord;
import app.util.RealmQueries;

import f.a.y;

import io.realm.RealmQuery;

/**
 * Same lookup as for pages but against tags, and the DTO value becomes the tag name rather than a
 * server id.
 */
public final class TagUpdateTransaction implements y.a_2 {
    public final PageSyncDto tag;

    public TagUpdateTransaction(PageSyncDto pageSyncDto) {
        this.tag = pageSyncDto;
    }

    @Override // f.a.y.a_2
    public final void a(y yVar) {
        PageSyncDto pageSyncDto = this.tag;
        RealmQuery where = RealmQueries.where(yVar, yVar, TagRecord.class);
        where.b("id", pageSyncDto.getId());
        TagRecord tagRecord = (TagRecord) where.e();
        // Unknown ids are ignored.
        if (tagRecord != null) {
            tagRecord.setName(pageSyncDto.getValue());
        }
    }
}
