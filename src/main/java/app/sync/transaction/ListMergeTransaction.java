package app.sync.transaction;

import app.network.dto.ItemChangeDto;
import app.sync.transaction.model.BookRecord;
import app.util.RealmQueries;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

/**
 * Applies server-side book changes, matching local books by server id with case-sensitive
 * comparison.
 */
public final class ListMergeTransaction implements Realm.Transaction {
    public final SyncSession session;
    public final List<ItemChangeDto> changes;

    public ListMergeTransaction(SyncSession syncSession, List<ItemChangeDto> list) {
        this.session = syncSession;
        this.changes = list;
    }

    @Override
    public final void execute(Realm realm) {
        SyncSession syncSession = this.session;
        List<ItemChangeDto> list = this.changes;
        // Ids for new books start here and advance only when a book is added, so three inserts
        // starting from 5 get 5, 6 and 7.
        int d2 = syncSession.nextId();
        for (ItemChangeDto itemChangeDto : list) {
            RealmQuery where = RealmQueries.where(realm, realm, BookRecord.class);
            where.equalTo("serverId", itemChangeDto.getServerId(), Case.SENSITIVE);
            BookRecord bookRecord = (BookRecord) where.findFirst();
            // A "deleted" action for a book not held locally is ignored rather than inserted.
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
                BookRecord bookRecord2 = realm.createObject(BookRecord.class);
                bookRecord2.setId(d2);
                bookRecord2.setServerId(itemChangeDto.getServerId());
                bookRecord2.setAuthor(itemChangeDto.getAuthor());
                bookRecord2.setTitle(itemChangeDto.getTitle());
                bookRecord2.setDate(itemChangeDto.getDate());
                bookRecord2.setDescription(itemChangeDto.getDescription());
                bookRecord2.setPageCount(itemChangeDto.getPageCount());
                bookRecord2.setOrder(itemChangeDto.getOrder());
                d2++;
            }
        }
    }
}
