package io.realm;

import io.realm.internal.OsResults;

/** Stand-in for the database library's results of one model class; the rows are the model objects. */
public class RealmResults<E> extends OrderedRealmCollectionImpl {

    public RealmResults(final Realm realm, final OsResults results, final Class<E> modelClass) {
        // Drops the model class, which the library's results keep.
        super(realm, results);
    }

}
