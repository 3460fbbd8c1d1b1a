package io.realm.internal.core;

/** Stand-in for the database library's sort and distinct descriptors; the stand-in keeps insertion order. */
public final class DescriptorOrdering {

    /**
     * Fixed at 0, where the library allocates a native ordering.
     */
    public final long nativePtr = 0;

}
