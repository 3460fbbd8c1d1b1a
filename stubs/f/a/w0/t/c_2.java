package f.a.w0.t;

import io.realm.internal.NativeContext;
import io.realm.internal.Table;

/** Stand-in for the database library's field descriptor: the column keys and tables of a field path. */
public final class c_2 {

    public final long[] columnKeys, tablePointers;

    public c_2(final Table table, final String field) {
        columnKeys = new long[]{NativeContext.put(field)};
        tablePointers = new long[]{table.b};
    }

    public long[] d() {
        return columnKeys;
    }

    public long[] e() {
        return tablePointers;
    }

}
