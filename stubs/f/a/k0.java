package f.a;

import io.realm.internal.OsResults;

/** Stand-in for the database library's results of one model class; the rows are the model objects. */
public class k0<E> extends w {

    public k0(final y realm, final OsResults results, final Class<E> modelClass) {
        super(realm, results);
    }

}
