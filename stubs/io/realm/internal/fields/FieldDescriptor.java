package io.realm.internal.fields;

import io.realm.internal.NativeContext;
import io.realm.internal.Table;

/** Stand-in for the database library's field descriptor: the column keys and tables of a field path. */
public final class FieldDescriptor {

    private final long[] columnKeys, tablePointers;

    public FieldDescriptor(final Table table, final String field) {
        // Keeps the whole string as one unchecked column; the library splits dotted paths and
        // rejects unknown fields.
        columnKeys = new long[]{NativeContext.put(field)};
        tablePointers = new long[]{table.nativeTableRefPtr};
    }

    public long[] getColumnKeys() {
        return columnKeys;
    }

    public long[] getNativeTablePointers() {
        return tablePointers;
    }

}
