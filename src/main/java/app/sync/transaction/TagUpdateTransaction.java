/*
 * Renames one local tag found by its local id, using the value field of a PageSyncDto as the new
 * name. No change is made when no tag has that id.
 */
package app.sync.transaction;

import app.network.dto.PageSyncDto;
import app.sync.transaction.model.TagRecord;
import app.util.RealmQueries;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class TagUpdateTransaction implements Realm.Transaction {
    public final PageSyncDto tag;

    public TagUpdateTransaction(PageSyncDto tag) {
        this.tag = tag;
    }

    @Override
    public final void execute(Realm realm) {
        RealmQuery where = RealmQueries.where(realm, realm, TagRecord.class);
        where.equalTo("id", tag.getId());
        TagRecord tagRecord = (TagRecord) where.findFirst();
        if (tagRecord != null) {
            tagRecord.setName(tag.getValue());
        }
    }
}
