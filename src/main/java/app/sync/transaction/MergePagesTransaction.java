/*
 * Applies page changes from the server to one book's pages, matching each change to a local page
 * by exact server id. A "deleted" action removes the match if there is one. Any other action
 * updates the matched page, or creates a new one and appends it to the book's page list. New page
 * ids start at the session's next id and rise only when a page is created.
 */
package app.sync.transaction;

import app.network.dto.PageChangeDto;
import app.sync.transaction.model.BookRecord;
import app.sync.transaction.model.PageRecord;
import app.util.RealmQueries;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

public final class MergePagesTransaction implements Realm.Transaction {
    public final int bookId;
    public final List<PageChangeDto> changes;
    public final SyncSession session;

    public MergePagesTransaction(SyncSession session, int bookId, List<PageChangeDto> changes) {
        this.session = session;
        this.bookId = bookId;
        this.changes = changes;
    }

    @Override
    public final void execute(Realm realm) {
        // With a next id of 20 and changes [new, update, new], the new pages get 20 and 21.
        int pageId = session.nextId();
        // The book is fetched once and used only to attach new pages, so it must exist if any
        // change creates a page.
        BookRecord bookRecord = (BookRecord) RealmQueries.findById(bookId, RealmQueries.where(realm, realm, BookRecord.class), "id");
        for (PageChangeDto pageChangeDto : changes) {
            RealmQuery where = RealmQueries.where(realm, realm, PageRecord.class);
            where.equalTo("serverId", pageChangeDto.getServerId(), Case.SENSITIVE);
            PageRecord pageRecord = (PageRecord) where.findFirst();
            if (pageChangeDto.getAction().equals("deleted")) {
                if (pageRecord != null) {
                    pageRecord.deleteFromRealm();
                }
            } else if (pageRecord != null) {
                pageRecord.setNumber(pageChangeDto.getNumber());
                pageRecord.setPath(pageChangeDto.getPath());
                pageRecord.setHash(pageChangeDto.getHash());
                pageRecord.setSize(pageChangeDto.getSize());
            } else {
                PageRecord newPage = realm.createObject(PageRecord.class);
                newPage.setId(pageId);
                newPage.setServerId(pageChangeDto.getServerId());
                newPage.setNumber(pageChangeDto.getNumber());
                newPage.setLastModified(pageChangeDto.getLastModified());
                newPage.setPath(pageChangeDto.getPath());
                newPage.setHash(pageChangeDto.getHash());
                newPage.setSize(pageChangeDto.getSize());
                // Appending links the new page to this book; without it the page would exist with
                // no owner.
                bookRecord.getPages().add(newPage);
                pageId++;
            }
        }
    }
}
