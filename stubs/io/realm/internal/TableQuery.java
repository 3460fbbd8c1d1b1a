package io.realm.internal;

import io.realm.RealmObject;
import io.realm.RealmQuery;

/** Stand-in for the database library's table query; its pointer leads to the conditions. */
public final class TableQuery {

    public final Table table;
    public final long nativePtr;
    public boolean queryValidated = true;

    public TableQuery(final NativeContext context, final Table table, final long pointer) {
        this.table = table;
        this.nativePtr = pointer;
    }

    /** Validates the query after conditions were added: it must run over this query's table. */
    public void validateQuery() {
        if (!queryValidated) {
            // Throws IllegalStateException; the library throws UnsupportedOperationException with
            // the core's message.
            if (((RealmQuery<?>) NativeContext.get(nativePtr)).rows != table.rows) throw new IllegalStateException("Query is not over " + table.modelClass);
            queryValidated = true;
        }
    }

    /** Adds "field not null"; the field is the last column key of the path. */
    public void nativeIsNotNull(final long pointer, final long[] columnKeys, final long[] tablePointers) {
        // Reads only the last key and ignores the table pointers, so links in a path are not
        // followed.
        final String field = (String) NativeContext.get(columnKeys[columnKeys.length - 1]);
        ((RealmQuery<?>) NativeContext.get(pointer)).conditions.add(row -> RealmObject.value(row, field) != null);
    }

}
