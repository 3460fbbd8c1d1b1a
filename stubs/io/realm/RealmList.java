package io.realm;

import java.util.ArrayList;

/** Stand-in for the database library's list of model objects. */
public class RealmList<E> extends ArrayList<E> {

    /** A query over the elements of this list. */
    public RealmQuery<E> where() {
        // This works on any list, while the library's where() throws on an unmanaged list.
        return new RealmQuery<>(this);
    }

}
