package io.realm.internal;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the database library's native results: a pointer to the rows a query found. */
public class OsResults {

    public final long nativePtr;
    public boolean loaded;

    public OsResults(final OsSharedRealm realm, final Table table, final long pointer) {
        this.nativePtr = pointer;
    }

    /** Runs the query and gives a pointer to its rows. */
    public static long nativeCreateResults(final long realmPointer, final long queryPointer, final long orderingPointer) {
        // Ignores the ordering pointer and copies the rows at once, where the library sorts by the
        // ordering and evaluates lazily.
        return NativeContext.put(new ArrayList<>(((RealmQuery<?>) NativeContext.get(queryPointer)).findAll()));
    }

    /** The rows were evaluated when the results were created; nothing is left to do here. */
    public static void nativeEvaluateQueryIfNeeded(final long pointer, final boolean wantsNotifications) {
    }

    /** Marks the results as loaded. */
    public void notifyChangeListeners(final long pointer) {
        // Calls no listeners, unlike the library, which notifies registered change listeners.
        loaded = true;
    }

    /** Iterates the rows as they were evaluated. */
    public static class Iterator implements java.util.Iterator<Object> {

        private final java.util.Iterator<?> rows;

        public Iterator(final OsResults results) {
            rows = ((List<?>) NativeContext.get(results.nativePtr)).iterator();
        }

        @Override public boolean hasNext() {
            return rows.hasNext();
        }

        @Override public Object next() {
            return rows.next();
        }

    }

}
