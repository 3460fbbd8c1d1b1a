package app.sync.transaction;

import app.data.model.BookDetail;
import app.data.model.BookItem;
import app.data.model.PageDetail;
import app.sync.transaction.model.BookRecord;
import app.sync.transaction.model.PageRecord;

import f.a.d0;
import f.a.f0;
import f.a.k0;
import f.a.w;
import f.a.y;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.List;

/**
 * Inserts several books with their pages, giving ids above the current highest ones, and appends a
 * BookItem for each book to the caller's list.
 */
public final class InsertPagesTransaction implements y.a_2 {
    public final List books;
    public final ArrayList items;

    public InsertPagesTransaction(List<BookDetail> list, ArrayList arrayList) {
        this.books = list;
        this.items = arrayList;
    }

    @Override // f.a.y.a_2
    public final void a(y yVar) {
        List<BookDetail> list = this.books;
        ArrayList arrayList = this.items;
        // This block queries every BookRecord row to find the highest stored book id.
        yVar.r();
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
        TableQuery tableQuery;
        if (!f0.class.isAssignableFrom(BookRecord.class)) {
            tableQuery = null;
        } else {
            Table table = yVar.j_2.f(BookRecord.class).c;
            long nativeWhere = table.nativeWhere(table.b);
            tableQuery = new TableQuery(table.c, table, nativeWhere);
        }
        yVar.r();
        OsSharedRealm sharedRealm = yVar.e;
        int mode = OsResults.j;
        tableQuery.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.c, descriptorOrdering.b);
        OsResults results = new OsResults(sharedRealm, tableQuery.b, nativeCreateResults);
        w bookResults = new k0<>(yVar, results, BookRecord.class);
        bookResults.b.r();
        OsResults osResults = bookResults.e;
        // The query is evaluated here so that the maximum read below reflects the rows present
        // now.
        if (!osResults.f) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.b, false);
            osResults.notifyChangeListeners(0L);
        }
        Number h1 = bookResults.h("id");
        // With no rows the maximum is null and ids start at 1; with a highest id of 41 the first
        // new book gets 42.
        int intValue = h1 == null ? 1 : h1.intValue() + 1;
        yVar.r();
        DescriptorOrdering descriptorOrdering2 = new DescriptorOrdering();
        TableQuery tableQuery2;
        if (!f0.class.isAssignableFrom(PageRecord.class)) {
            tableQuery2 = null;
        } else {
            Table table2 = yVar.j_2.f(PageRecord.class).c;
            long nativeWhere2 = table2.nativeWhere(table2.b);
            tableQuery2 = new TableQuery(table2.c, table2, nativeWhere2);
        }
        yVar.r();
        OsSharedRealm sharedRealm2 = yVar.e;
        tableQuery2.a();
        long nativeCreateResults2 = OsResults.nativeCreateResults(sharedRealm2.getNativePtr(), tableQuery2.c, descriptorOrdering2.b);
        OsResults results2 = new OsResults(sharedRealm2, tableQuery2.b, nativeCreateResults2);
        w pageResults = new k0<>(yVar, results2, PageRecord.class);
        pageResults.b.r();
        OsResults osResults2 = pageResults.e;
        if (!osResults2.f) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.b, false);
            osResults2.notifyChangeListeners(0L);
        }
        // Page ids are derived the same way, independently of book ids.
        Number h12 = pageResults.h("id");
        int intValue2 = h12 == null ? 1 : h12.intValue() + 1;
        for (BookDetail bookDetail : list) {
            // The detail's id is overwritten so that the BookItem built below carries the stored
            // id.
            bookDetail.id = intValue;
            BookRecord bookRecord = (BookRecord) yVar.N(BookRecord.class);
            bookRecord.setId(intValue);
            bookRecord.setAuthor(bookDetail.author);
            bookRecord.setTitle(bookDetail.title);
            d0<PageRecord> d0Var = new d0<>();
            for (PageDetail pageDetail : bookDetail.pages) {
                PageRecord pageRecord = (PageRecord) yVar.N(PageRecord.class);
                pageRecord.setId(intValue2);
                pageRecord.setNumber(pageDetail.number);
                pageRecord.setPath(pageDetail.path);
                pageRecord.setLastModified(pageDetail.lastModified);
                pageRecord.setSize(pageDetail.size);
                d0Var.add(pageRecord);
                // Page ids keep counting across books, so they stay distinct for the whole batch.
                intValue2++;
            }
            bookRecord.setPages(d0Var);
            intValue++;
            // Items are appended in input order to the caller's list, which is modified in place.
            arrayList.add(new BookItem(bookDetail));
        }
    }
}
