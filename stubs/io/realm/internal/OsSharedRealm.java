package io.realm.internal;

/** Stand-in for the database library's shared realm: the native side of one realm. */
public final class OsSharedRealm {

    public final f.a.y y;
    private final long pointer;

    public OsSharedRealm(final f.a.y realm) {
        this.y = realm;
        this.pointer = NativeContext.put(realm);
    }

    public long getNativePtr() {
        return pointer;
    }

}
