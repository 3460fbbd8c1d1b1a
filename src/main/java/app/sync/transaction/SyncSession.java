/*
 * Holds one shared database handle and derives fresh record ids from the highest stored ones. The
 * realm field is public and mutable, so callers read it when they use it. The test replaces it
 * before each case.
 */
package app.sync.transaction;

import app.sync.transaction.model.BookRecord;
import app.sync.transaction.model.PageRecord;
import app.sync.transaction.model.TagRecord;
import app.util.RealmQueries;

import io.realm.Realm;

/**
 * The process's database and the ids it gives out.
 */
public final class SyncSession {

    private static final SyncSession instance = new SyncSession();

    public Realm realm = new Realm();

    public static SyncSession getInstance() {
        return instance;
    }

    public BookRecord findBook(final int id) {
        return (BookRecord) RealmQueries.findById(id, RealmQueries.where(realm, realm, BookRecord.class), "id");
    }

    /** 1 + the highest book or page id; books and pages share these ids. */
    public int nextId() {
        // For example, books 1 and 4 with pages 2 and 7 give 8; empty tables give 1 + max(0, 0) =
        // 1.
        return 1 + Math.max(highestId(BookRecord.class), highestId(PageRecord.class));
    }

    /** 1 + the highest tag id. */
    public int nextTagId() {
        return 1 + highestId(TagRecord.class);
    }

    private int highestId(final Class<?> modelClass) {
        final Number id = RealmQueries.where(realm, realm, modelClass).max("id");
        return id == null ? 0 : id.intValue();
    }

}
