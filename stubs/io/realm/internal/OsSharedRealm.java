package io.realm.internal;

/** Stand-in for the database library's shared realm: the native side of one realm. */
public final class OsSharedRealm {

    public final io.realm.Realm realm;
    private final long pointer;

    public OsSharedRealm(final io.realm.Realm realm) {
        this.realm = realm;
        this.pointer = NativeContext.put(realm);
    }

    public long getNativePtr() {
        return pointer;
    }

}
