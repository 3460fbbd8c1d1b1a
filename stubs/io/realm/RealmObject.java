package io.realm;

import java.lang.reflect.Field;

/**
 * Stand-in for the database library's model base class. Fields of the model classes are the
 * columns, read by name.
 */
public abstract class RealmObject implements RealmModel {

    /** The realm that stores this object. */
    public Realm realm;

    /** Deletes this object from its realm and from every list in that realm that holds it. */
    public void deleteFromRealm() {
        // No transaction is checked here; the library throws IllegalStateException for a delete
        // outside one.
        realm.checkIfValid();
        for (final RealmObjectSchema schema : realm.schema.classToSchema.values())
            for (final Object row : schema.table.rows)
                for (final Field f : row.getClass().getDeclaredFields())
                    if (f.getType() == RealmList.class) {
                        final RealmList<?> list = (RealmList<?>) value(row, f.getName());
                        if (list != null) list.removeIf(o -> o == this);
                    }
        realm.schema.getSchemaForClass(getClass()).table.rows.remove(this);
    }

    public static Field field(final Class<?> type, final String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                final Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("No field '" + name + "' in " + type.getName());
    }

    public static Object value(final Object row, final String name) {
        try {
            return field(row.getClass(), name).get(row);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

}
