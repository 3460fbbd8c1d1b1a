/*
 * Bulk-inserts books and their pages, choosing new local ids as one above the current maximum in
 * each table. A full-table query is built for books, then for pages, and max("id") gives the
 * starting point. Each book then gets the next book id, which is also written back into the
 * caller's BookDetail, and its pages take page ids that keep rising across all books. A BookItem
 * for each inserted book is appended to the caller's items list, in input order.
 */
package app.sync.transaction;

import app.data.model.BookDetail;
import app.data.model.BookItem;
import app.data.model.PageDetail;
import app.sync.transaction.model.BookRecord;
import app.sync.transaction.model.PageRecord;

import io.realm.OrderedRealmCollectionImpl;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.List;

public final class InsertPagesTransaction implements Realm.Transaction {
    public final List<BookDetail> books;
    /**
     * Output list owned by the caller; it gains one BookItem per inserted book.
     */
    public final ArrayList items;

    public InsertPagesTransaction(List<BookDetail> books, ArrayList items) {
        this.books = books;
        this.items = items;
    }

    @Override
    public final void execute(Realm realm) {
        realm.checkIfValid();
        // No sort order is needed, since the results are only used for max.
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
        TableQuery tableQuery;
        if (!RealmModel.class.isAssignableFrom(BookRecord.class)) {
            tableQuery = null;
        } else {
            Table table = realm.schema.getSchemaForClass(BookRecord.class).table;
            // No condition is added, so the query covers every book row.
            long nativeWhere = table.nativeWhere(table.nativeTableRefPtr);
            tableQuery = new TableQuery(table.context, table, nativeWhere);
        }
        realm.checkIfValid();
        OsSharedRealm sharedRealm = realm.sharedRealm;
        tableQuery.validateQuery();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.nativePtr, descriptorOrdering.nativePtr);
        OsResults results = new OsResults(sharedRealm, tableQuery.table, nativeCreateResults);
        OrderedRealmCollectionImpl bookResults = new RealmResults<>(realm, results, BookRecord.class);
        bookResults.baseRealm.checkIfValid();
        OsResults osResults = bookResults.osResults;
        // Forces the lazy results to evaluate before max reads them.
        if (!osResults.loaded) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.nativePtr, false);
            osResults.notifyChangeListeners(0L);
        }
        Number maxBookId = bookResults.max("id");
        // max returns null for an empty table, so ids start at 1; a maximum of 12 gives a first
        // new id of 13.
        int bookId = maxBookId == null ? 1 : maxBookId.intValue() + 1;
        realm.checkIfValid();
        // Repeats the same full-table query for pages to find the next free page id.
        DescriptorOrdering descriptorOrdering2 = new DescriptorOrdering();
        TableQuery tableQuery2;
        if (!RealmModel.class.isAssignableFrom(PageRecord.class)) {
            tableQuery2 = null;
        } else {
            Table table2 = realm.schema.getSchemaForClass(PageRecord.class).table;
            long nativeWhere2 = table2.nativeWhere(table2.nativeTableRefPtr);
            tableQuery2 = new TableQuery(table2.context, table2, nativeWhere2);
        }
        realm.checkIfValid();
        OsSharedRealm sharedRealm2 = realm.sharedRealm;
        tableQuery2.validateQuery();
        long nativeCreateResults2 = OsResults.nativeCreateResults(sharedRealm2.getNativePtr(), tableQuery2.nativePtr, descriptorOrdering2.nativePtr);
        OsResults results2 = new OsResults(sharedRealm2, tableQuery2.table, nativeCreateResults2);
        OrderedRealmCollectionImpl pageResults = new RealmResults<>(realm, results2, PageRecord.class);
        pageResults.baseRealm.checkIfValid();
        OsResults osResults2 = pageResults.osResults;
        if (!osResults2.loaded) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.nativePtr, false);
            osResults2.notifyChangeListeners(0L);
        }
        Number maxPageId = pageResults.max("id");
        // Page ids are not reset for each book: with a maximum of 100, a two-page book gets 101
        // and 102, and the next book starts at 103.
        int pageId = maxPageId == null ? 1 : maxPageId.intValue() + 1;
        for (BookDetail bookDetail : books) {
            // Writing the id back lets the BookItem built below carry the stored id.
            bookDetail.id = bookId;
            BookRecord bookRecord = realm.createObject(BookRecord.class);
            bookRecord.setId(bookId);
            bookRecord.setAuthor(bookDetail.author);
            bookRecord.setTitle(bookDetail.title);
            RealmList<PageRecord> pages = new RealmList<>();
            for (PageDetail pageDetail : bookDetail.pages) {
                PageRecord pageRecord = realm.createObject(PageRecord.class);
                pageRecord.setId(pageId);
                pageRecord.setNumber(pageDetail.number);
                pageRecord.setPath(pageDetail.path);
                pageRecord.setLastModified(pageDetail.lastModified);
                pageRecord.setSize(pageDetail.size);
                pages.add(pageRecord);
                pageId++;
            }
            bookRecord.setPages(pages);
            // Advanced after each book, so books in the batch get consecutive ids.
            bookId++;
            items.add(new BookItem(bookDetail));
        }
    }
}
