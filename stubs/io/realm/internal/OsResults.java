package io.realm.internal;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Stand-in for the database library's native results: a pointer to the rows a query found. */
public class OsResults {

    /** The results mode of a query. */
    public static final int j = 0;

    public final long b;
    public boolean f;

    public OsResults(final OsSharedRealm realm, final Table table, final long pointer) {
        this.b = pointer;
    }

    /** Runs the query and gives a pointer to its rows. */
    public static long nativeCreateResults(final long realmPointer, final long queryPointer, final long orderingPointer) {
        return NativeContext.put(new ArrayList<>(((RealmQuery<?>) NativeContext.get(queryPointer)).f()));
    }

    /** The rows were evaluated when the results were created; nothing is left to do here. */
    public static void nativeEvaluateQueryIfNeeded(final long pointer, final boolean wantsNotifications) {
    }

    /** Marks the results as loaded. */
    public void notifyChangeListeners(final long pointer) {
        f = true;
    }

    /** Iterates the rows as they were evaluated. */
    public static class a_2 implements Iterator<Object> {

        private final Iterator<?> rows;

        public a_2(final OsResults results) {
            rows = ((List<?>) NativeContext.get(results.b)).iterator();
        }

        @Override public boolean hasNext() {
            return rows.hasNext();
        }

        @Override public Object next() {
            return rows.next();
        }

    }

}
