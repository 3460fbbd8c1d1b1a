package app.sync.transaction;

import app.data.model.BookDetail;
import app.data.model.PageDetail;
import app.sync.transaction.model.BookRecord;
import app.sync.transaction.model.PageRecord;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Objects;

/**
 * Stores one book under the id the caller supplies, with its pages attached as a new list.
 */
public final class InsertBookTransaction implements Realm.Transaction {
    public final SyncSession session;
    public final int id;
    public final BookDetail book;

    public InsertBookTransaction(SyncSession syncSession, int i, BookDetail bookDetail) {
        this.session = syncSession;
        this.id = i;
        this.book = bookDetail;
    }

    @Override
    public final void execute(Realm realm) {
        SyncSession syncSession = this.session;
        int i = this.id;
        BookDetail bookDetail = this.book;
        Objects.requireNonNull(syncSession);
        BookRecord bookRecord = realm.createObject(BookRecord.class);
        bookRecord.setId(i);
        bookRecord.setTitle(bookDetail.title);
        bookRecord.setAuthor(bookDetail.author);
        bookRecord.setDate(bookDetail.date);
        bookRecord.setDescription(bookDetail.description);
        RealmList<PageRecord> d0Var = new RealmList<>();
        // Page ids are consecutive from nextId(): three pages with a start of 10 get 10, 11 and
        // 12.
        int d2 = syncSession.nextId();
        for (PageDetail pageDetail : bookDetail.pages) {
            PageRecord pageRecord = realm.createObject(PageRecord.class);
            pageRecord.setId(d2);
            pageRecord.setNumber(pageDetail.number);
            pageRecord.setPath(pageDetail.path);
            pageRecord.setLastModified(pageDetail.lastModified);
            pageRecord.setOffset(pageDetail.offset);
            d0Var.add(pageRecord);
            d2++;
        }
        bookRecord.setPages(d0Var);
        // The count comes from the pages actually added, so an empty page list gives 0.
        bookRecord.setPageCount(d0Var.size());
    }
}
