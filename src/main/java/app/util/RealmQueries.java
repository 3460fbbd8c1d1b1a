/*
 * Two query helpers used by SyncSession and FolderActivity; every shown caller passes the same
 * realm in both realm parameters.
 */
package app.util;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class RealmQueries {

    /** Checks the realm and starts a query over the model class's stored objects. */
    public static <E> RealmQuery<E> where(final Realm realm, final Realm schemaRealm, final Class<E> modelClass) {
        realm.checkIfValid();
        return new RealmQuery<>((Iterable<E>) schemaRealm.schema.getSchemaForClass(modelClass).table.rows);
    }

    /** The first object whose field equals the id, or null. */
    public static Object findById(final int id, final RealmQuery query, final String field) {
        // The passed query is narrowed in place, so a query object is meant for a single lookup.
        query.equalTo(field, id);
        return query.findFirst();
    }

}
