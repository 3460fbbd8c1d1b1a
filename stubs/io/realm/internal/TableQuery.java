package io.realm.internal;

import f.a.g0;
import io.realm.RealmQuery;

/** Stand-in for the database library's table query; its pointer leads to the conditions. */
public final class TableQuery {

    public final Table b;
    public final long c;
    public boolean d = true;

    public TableQuery(final NativeContext context, final Table table, final long pointer) {
        this.b = table;
        this.c = pointer;
    }

    /** Validates the query after conditions were added: it must run over this query's table. */
    public void a() {
        if (!d) {
            if (((RealmQuery<?>) NativeContext.get(c)).a != b.a) throw new IllegalStateException("Query is not over " + b.d);
            d = true;
        }
    }

    /** Adds "field not null"; the field is the last column key of the path. */
    public void nativeIsNotNull(final long pointer, final long[] columnKeys, final long[] tablePointers) {
        final String field = (String) NativeContext.get(columnKeys[columnKeys.length - 1]);
        ((RealmQuery<?>) NativeContext.get(pointer)).d.add(row -> g0.value(row, field) != null);
    }

}
