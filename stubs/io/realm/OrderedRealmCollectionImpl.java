package io.realm;

import io.realm.internal.NativeContext;
import io.realm.internal.OsResults;

import java.util.List;

/** Stand-in for the database library's results base: the rows of an evaluated query. */
public abstract class OrderedRealmCollectionImpl {

    public final Realm baseRealm;
    public final OsResults osResults;

    protected OrderedRealmCollectionImpl(final Realm realm, final OsResults results) {
        this.baseRealm = realm;
        this.osResults = results;
    }

    /** The highest value of a number field, or null when there are no rows. */
    public Number max(final String field) {
        return new RealmQuery<>((List<?>) NativeContext.get(osResults.nativePtr)).max(field);
    }

    /** Iterates the rows as they were evaluated. */
    public class RealmCollectionIterator extends OsResults.Iterator {
        public RealmCollectionIterator() {
            super(osResults);
        }
    }

}
