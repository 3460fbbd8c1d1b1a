package f.a;

import io.realm.RealmQuery;

import java.util.ArrayList;

/** Stand-in for the database library's list of model objects. */
public class d0<E> extends ArrayList<E> {

    /** A query over the elements of this list. */
    public RealmQuery<E> v() {
        return new RealmQuery<>(this);
    }

}
