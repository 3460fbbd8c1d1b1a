package io.realm.internal;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the database library's table: the rows of one model class in one realm. */
public final class Table {

    public final Class<?> modelClass;
    public final List<Object> rows = new ArrayList<>();
    public final long nativeTableRefPtr = NativeContext.put(this);
    public final NativeContext context = new NativeContext();

    public Table(final Class<?> modelClass) {
        this.modelClass = modelClass;
    }

    /** A new query over the table at this pointer, as a pointer. */
    public long nativeWhere(final long tablePointer) {
        return NativeContext.put(new RealmQuery<>(((Table) NativeContext.get(tablePointer)).rows));
    }

}
