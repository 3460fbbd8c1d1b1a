/*
 * Runs each sync transaction on a fresh in-memory Realm that the shared SyncSession holds, then
 * queries the stored records to check their ids, server ids and list links. The helpers build the
 * fixtures: book and page create rows directly, and json turns single-quoted text into DTOs with
 * Gson. find looks up one record by a field, sending integers through RealmQueries.findById and
 * strings through a case-sensitive equalTo. Each test builds its rows, hands one transaction to
 * executeTransaction and asserts on what the store then holds.
 */
package app.sync.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.data.model.BookDetail;
import app.data.model.BookItem;
import app.network.dto.BookSyncDto;
import app.network.dto.ItemChangeDto;
import app.network.dto.PageChangeDto;
import app.network.dto.PageSyncDto;
import app.network.dto.SyncBatchDto;
import app.network.dto.TagSyncDto;
import app.sync.transaction.model.BookRecord;
import app.sync.transaction.model.PageRecord;
import app.sync.transaction.model.TagRecord;
import app.util.RealmQueries;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Each transaction is run as the database runs it, on the session's realm. */
public class SyncTransactionsTest {

    /**
     * The session is a singleton shared by every test, so each test's realm has to be set on it
     * rather than kept only here.
     */
    private final SyncSession session = SyncSession.getInstance();
    private Realm realm;

    @Before public void freshDatabase() {
        // The test and the transaction must see the same store, and a new Realm starts with no
        // rows, so nothing carries over from one test to the next.
        realm = session.realm = new Realm();
    }

    private static <T> T json(final String text, final java.lang.reflect.Type type) {
        // Single quotes become double quotes so that JSON can sit in Java strings without escapes,
        // for example {'id':2} becomes {"id":2}; a value containing an apostrophe would be changed
        // too.
        return new Gson().fromJson(text.replace('\'', '"'), type);
    }

    private BookRecord book(final int id, final String serverId) {
        final BookRecord book = realm.createObject(BookRecord.class);
        book.setId(id);
        book.setServerId(serverId);
        return book;
    }

    private PageRecord page(final int id, final String serverId, final BookRecord book) {
        final PageRecord page = realm.createObject(PageRecord.class);
        page.setId(id);
        page.setServerId(serverId);
        // A null book leaves the page unattached, which the tests use when the transaction itself
        // decides where pages go.
        if (book != null) book.getPages().add(page);
        return page;
    }

    private <E> E find(final Class<E> type, final String field, final Object value) {
        // The lookup is chosen by the value's type: an Integer goes through findById, and anything
        // else is cast to String, so passing a Long here would throw ClassCastException.
        return (E) (value instanceof Integer ? RealmQueries.findById((Integer) value, RealmQueries.where(realm, realm, type), field)
                : RealmQueries.where(realm, realm, type).equalTo(field, (String) value, Case.SENSITIVE).findFirst());
    }

    private int count(final Class<?> type) {
        return RealmQueries.where(realm, realm, type).findAll().size();
    }

    /**
     * Tag 2 carries a server id and tag 4 has none. The test expects the server tag to be
     * replaced, the local-only tag to survive as the same object, and the new tags to be linked
     * only to books that resolve.
     */
    @Test public void deleteMissingReplacesServerTagsAndResolvesTheirBooks() throws Exception {
        final BookRecord known = book(1, "b1");
        final TagRecord synced = realm.createObject(TagRecord.class), local = realm.createObject(TagRecord.class);
        synced.setId(2);
        // The server id is written by reflection on the declared field, so no setter is involved.
        RealmObject.field(TagRecord.class, "serverId").set(synced, "t2");
        local.setId(4);
        realm.executeTransaction(new DeleteMissingTransaction(session, List.of(
                json("{'name':'Verbs','position':1,'bookIds':['missing','b1']}", TagSyncDto.class),
                json("{'name':'Nouns','position':2,'bookIds':[]}", TagSyncDto.class))));
        assertNull(find(TagRecord.class, "id", 2));
        assertSame(local, find(TagRecord.class, "id", 4));
        // The unknown server id "missing" is dropped, and only b1 resolves to a stored book.
        assertEquals(List.of(known), find(TagRecord.class, "name", "Verbs").getBooks());
        // New tags are numbered from the highest stored id, 4: Verbs gets 5 and Nouns gets 6, in
        // list order.
        assertSame(find(TagRecord.class, "name", "Verbs"), find(TagRecord.class, "id", 5));
        assertSame(find(TagRecord.class, "name", "Nouns"), find(TagRecord.class, "id", 6));
    }

    @Test public void insertBookNumbersItsPagesFromNextId() {
        // Page 9 is the highest stored id before the insert, yet the pages get 21 and 22 rather
        // than 10 and 11.
        page(9, null, book(4, null));
        // The new book takes part in nextId(): its pages follow its id 20.
        realm.executeTransaction(new InsertBookTransaction(session, 20,
                json("{'title':'T','pages':[{'number':1},{'number':2}]}", BookDetail.class)));
        final BookRecord book = find(BookRecord.class, "id", 20);
        assertEquals(List.of(find(PageRecord.class, "id", 21), find(PageRecord.class, "id", 22)), book.getPages());
        // pageCount is expected to equal the number of pages inserted, here 2.
        assertSame(book, find(BookRecord.class, "pageCount", 2));
        assertSame(book, find(BookRecord.class, "title", "T"));
    }

    /**
     * Books and pages are numbered separately, each above its own highest id: books 42 and 43
     * follow 41, and pages 8, 9 and 10 follow 7.
     */
    @Test public void insertPagesGivesIdsAboveTheHighestAndListsEachBook() {
        book(41, null);
        page(7, null, null);
        final ArrayList<BookItem> items = new ArrayList<>();
        // No session is passed here; the transaction fills the caller's items list, one entry per
        // book in input order.
        realm.executeTransaction(new InsertPagesTransaction(json(
                "[{'title':'A','pages':[{'path':'a1'},{'path':'a2'}]},{'title':'B','pages':[{'path':'b1'}]}]",
                new TypeToken<List<BookDetail>>() {}.getType()), items));
        assertEquals(List.of(find(PageRecord.class, "id", 8), find(PageRecord.class, "id", 9)), find(BookRecord.class, "id", 42).getPages());
        assertEquals(List.of(find(PageRecord.class, "path", "b1")), find(BookRecord.class, "id", 43).getPages());
        assertSame(find(PageRecord.class, "id", 10), find(PageRecord.class, "path", "b1"));
        assertEquals(2, items.size());
        // The second item is book B, so its id is 43.
        assertEquals(43, items.get(1).book.id);
    }

    /**
     * Book "a" should be updated in place, "b" deleted, the deletion of the unknown "zz" ignored,
     * and "c" added as id 6, one above the highest id, 5.
     */
    @Test public void listMergeUpdatesInsertsAndDeletesByServerId() {
        final BookRecord kept = book(5, "a");
        book(3, "b");
        realm.executeTransaction(new ListMergeTransaction(session, json("[{'serverId':'a','action':'updated','title':'New'},"
                + "{'serverId':'b','action':'deleted'},{'serverId':'zz','action':'deleted'},{'serverId':'c','action':'added','title':'C'}]",
                new TypeToken<List<ItemChangeDto>>() {}.getType())));
        assertSame(kept, find(BookRecord.class, "title", "New"));
        assertNull(find(BookRecord.class, "serverId", "b"));
        assertSame(find(BookRecord.class, "serverId", "c"), find(BookRecord.class, "id", 6));
        // Two rows remain: the updated "a" and the added "c".
        assertEquals(2, count(BookRecord.class));
    }

    @Test public void mergePagesUpdatesCreatesAndDeletesPagesOfTheBook() {
        final BookRecord book = book(1, null);
        final PageRecord updated = page(2, "p2", book);
        page(3, "p3", book);
        // The changes apply to the pages of book 1. p2 is updated in place, p3 is removed from the
        // store and from the book's list, the unknown p9 is ignored, and p4 gets id 4 (highest 3 +
        // 1) and is appended after p2.
        realm.executeTransaction(new MergePagesTransaction(session, 1, json("[{'serverId':'p2','action':'updated','path':'x'},"
                + "{'serverId':'p3','action':'deleted'},{'serverId':'p9','action':'deleted'},{'serverId':'p4','action':'added','number':4}]",
                new TypeToken<List<PageChangeDto>>() {}.getType())));
        assertSame(updated, find(PageRecord.class, "path", "x"));
        assertEquals(List.of(updated, find(PageRecord.class, "id", 4)), book.getPages());
        assertSame(find(PageRecord.class, "number", 4), find(PageRecord.class, "serverId", "p4"));
        // Only p2 and p4 remain in the store.
        assertEquals(2, count(PageRecord.class));
    }

    @Test public void batchUpdateWritesServerIdsAndTagNames() {
        page(2, null, book(1, null));
        realm.createObject(TagRecord.class).setId(3);
        // Every entry is matched by local id: book 1 and page 2 receive their server ids, and tag
        // 3 takes its value as its name.
        realm.executeTransaction(new BatchUpdateTransaction(json(
                "{'books':[{'id':1,'serverId':'B','pages':[{'id':2,'value':'P'}]}],'tags':[{'id':3,'value':'Folder'}]}", SyncBatchDto.class)));
        assertNotNull(find(BookRecord.class, "serverId", "B"));
        assertNotNull(find(PageRecord.class, "serverId", "P"));
        assertNotNull(find(TagRecord.class, "name", "Folder"));
    }

    @Test public void bookUpdateWritesServerIdsOfTheBookAndItsPages() {
        final BookRecord book = book(1, null);
        page(2, null, book);
        realm.executeTransaction(new BookUpdateTransaction(json("{'id':1,'serverId':'B','pages':[{'id':2,'value':'P'}]}", BookSyncDto.class)));
        assertSame(book, find(BookRecord.class, "serverId", "B"));
        // updatedAt has no getter in use here and is read by reflection; any positive stamp
        // passes.
        assertTrue((Long) RealmObject.value(book, "updatedAt") > 0);
        assertSame(find(PageRecord.class, "id", 2), find(PageRecord.class, "serverId", "P"));
    }

    /**
     * A page and a tag both have id 2, but each transaction changes only its own table.
     */
    @Test public void pageAndTagUpdatesWriteTheValueByLocalId() {
        page(2, null, null);
        realm.createObject(TagRecord.class).setId(2);
        realm.executeTransaction(new PageUpdateTransaction(json("{'id':2,'value':'P'}", PageSyncDto.class)));
        realm.executeTransaction(new TagUpdateTransaction(json("{'id':2,'value':'Name'}", PageSyncDto.class)));
        // Id 9 matches no page, and the check at the end expects this update to neither create a
        // row nor throw.
        realm.executeTransaction(new PageUpdateTransaction(json("{'id':9,'value':'X'}", PageSyncDto.class)));
        assertSame(find(PageRecord.class, "id", 2), find(PageRecord.class, "serverId", "P"));
        assertSame(find(TagRecord.class, "id", 2), find(TagRecord.class, "name", "Name"));
        assertNull(find(PageRecord.class, "serverId", "X"));
    }

}
