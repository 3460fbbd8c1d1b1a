/*
 * Inserts one book with a caller-chosen local id, along with a new record for each of its pages.
 * Page ids are consecutive, starting from the session's next id. The page records are linked to
 * the book in input order, and the book's page count is set to how many were created.
 */
package app.sync.transaction;

import app.data.model.BookDetail;
import app.data.model.PageDetail;
import app.sync.transaction.model.BookRecord;
import app.sync.transaction.model.PageRecord;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Objects;

public final class InsertBookTransaction implements Realm.Transaction {
    public final SyncSession session;
    public final int id;
    public final BookDetail book;

    public InsertBookTransaction(SyncSession session, int id, BookDetail book) {
        this.session = session;
        this.id = id;
        this.book = book;
    }

    @Override
    public final void execute(Realm realm) {
        // Fails before any object is created if the session is missing.
        Objects.requireNonNull(session);
        BookRecord bookRecord = realm.createObject(BookRecord.class);
        bookRecord.setId(id);
        bookRecord.setTitle(book.title);
        bookRecord.setAuthor(book.author);
        bookRecord.setDate(book.date);
        bookRecord.setDescription(book.description);
        RealmList<PageRecord> pages = new RealmList<>();
        // With a next id of 40 and three pages, the pages get 40, 41 and 42.
        int pageId = session.nextId();
        for (PageDetail pageDetail : book.pages) {
            PageRecord pageRecord = realm.createObject(PageRecord.class);
            pageRecord.setId(pageId);
            pageRecord.setNumber(pageDetail.number);
            pageRecord.setPath(pageDetail.path);
            pageRecord.setLastModified(pageDetail.lastModified);
            pageRecord.setOffset(pageDetail.offset);
            pages.add(pageRecord);
            pageId++;
        }
        bookRecord.setPages(pages);
        // Counts the records created, so an empty page list stores a count of 0.
        bookRecord.setPageCount(pages.size());
    }
}
