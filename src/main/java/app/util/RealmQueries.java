package app.util;

import f.a.y;

import io.realm.RealmQuery;

public final class RealmQueries {

    /** Checks the realm and starts a query over the model class's stored objects. */
    public static <E> RealmQuery<E> where(final y realm, final y schemaRealm, final Class<E> modelClass) {
        realm.r();
        return new RealmQuery<>((Iterable<E>) schemaRealm.j_2.f(modelClass).c.a);
    }

    /** The first object whose field equals the id, or null. */
    public static Object findById(final int id, final RealmQuery query, final String field) {
        query.b(field, id);
        return query.e();
    }

}
