package io.realm.internal;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the database library's table: the rows of one model class in one realm. */
public final class Table {

    public final Class<?> d;
    public final List<Object> a = new ArrayList<>();
    public final long b = NativeContext.put(this);
    public final NativeContext c = new NativeContext();

    public Table(final Class<?> modelClass) {
        this.d = modelClass;
    }

    /** A new query over the table at this pointer, as a pointer. */
    public long nativeWhere(final long tablePointer) {
        return NativeContext.put(new RealmQuery<>(((Table) NativeContext.get(tablePointer)).a));
    }

}
