/*
 * Finds one local page by its local id and stores the sync entry's value as that page's server id.
 * No change is made when no page has that id.
 */
package app.sync.transaction;

import app.network.dto.PageSyncDto;
import app.sync.transaction.model.PageRecord;
import app.util.RealmQueries;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class PageUpdateTransaction implements Realm.Transaction {
    public final PageSyncDto page;

    public PageUpdateTransaction(PageSyncDto page) {
        this.page = page;
    }

    @Override
    public final void execute(Realm realm) {
        RealmQuery where = RealmQueries.where(realm, realm, PageRecord.class);
        where.equalTo("id", page.getId());
        PageRecord pageRecord = (PageRecord) where.findFirst();
        if (pageRecord != null) {
            pageRecord.setServerId(page.getValue());
        }
    }
}
