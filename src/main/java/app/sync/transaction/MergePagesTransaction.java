package app.sync.transaction;

import app.network.dto.PageChangeDto;
import app.sync.transaction.model.BookRecord;
import app.sync.transaction.model.PageRecord;
import app.util.RealmQueries;

import f.a.f_2;
import f.a.y;

import io.realm.RealmQuery;

import java.util.List;

/**
 * Applies server page changes for one book, matching local pages by server id.
 */
public final class MergePagesTransaction implements y.a_2 {
    public final int bookId;
    public final List<PageChangeDto> changes;
    public final SyncSession session;

    public MergePagesTransaction(SyncSession syncSession, int i, List<PageChangeDto> list) {
        this.session = syncSession;
        this.bookId = i;
        this.changes = list;
    }

    @Override // f.a.y.a_2
    public final void a(y yVar) {
        SyncSession syncSession = this.session;
        int i = this.bookId;
        List<PageChangeDto> list = this.changes;
        // New page ids start at nextId() and advance only when a page is created.
        int d2 = syncSession.nextId();
        // The book is looked up once; only newly created pages are attached to it.
        BookRecord bookRecord = (BookRecord) RealmQueries.findById(i, RealmQueries.where(yVar, yVar, BookRecord.class), "id");
        for (PageChangeDto pageChangeDto : list) {
            RealmQuery where = RealmQueries.where(yVar, yVar, PageRecord.class);
            where.c("serverId", pageChangeDto.getServerId(), f_2.SENSITIVE);
            PageRecord pageRecord = (PageRecord) where.e();
            // A deletion for a page not held locally has no effect.
            if (pageChangeDto.getAction().equals("deleted")) {
                if (pageRecord != null) {
                    pageRecord.t();
                }
            } else if (pageRecord != null) {
                pageRecord.setNumber(pageChangeDto.getNumber());
                pageRecord.setPath(pageChangeDto.getPath());
                pageRecord.setHash(pageChangeDto.getHash());
                pageRecord.setSize(pageChangeDto.getSize());
            } else {
                // Creating a page requires the book to exist locally, since the page is appended
                // to that book's page list.
                PageRecord pageRecord2 = (PageRecord) yVar.N(PageRecord.class);
                pageRecord2.setId(d2);
                pageRecord2.setServerId(pageChangeDto.getServerId());
                pageRecord2.setNumber(pageChangeDto.getNumber());
                pageRecord2.setLastModified(pageChangeDto.getLastModified());
                pageRecord2.setPath(pageChangeDto.getPath());
                pageRecord2.setHash(pageChangeDto.getHash());
                pageRecord2.setSize(pageChangeDto.getSize());
                bookRecord.getPages().add(pageRecord2);
                d2++;
            }
        }
    }
}
