package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the database library's native context. The "native" pointers of the stand-in are
 * handles into one table of Java objects.
 */
public final class NativeContext {

    private static final List<Object> objects = new ArrayList<>();

    public static synchronized long put(final Object object) {
        // Nothing is ever removed from the table, whereas the library frees native objects once
        // their Java owners are collected.
        objects.add(object);
        return objects.size();
    }

    public static synchronized Object get(final long pointer) {
        return objects.get((int) pointer - 1);
    }

}
