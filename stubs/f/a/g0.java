package f.a;

import java.lang.reflect.Field;

/**
 * Stand-in for the database library's model base class. Fields of the model classes are the
 * columns, read by name.
 */
public abstract class g0 implements f0 {

    /** The realm that stores this object. */
    public y a;

    /** Deletes this object from its realm and from every list in that realm that holds it. */
    public void t() {
        a.r();
        for (final j0 schema : a.j_2.a.values())
            for (final Object row : schema.c.a)
                for (final Field f : row.getClass().getDeclaredFields())
                    if (f.getType() == d0.class) {
                        final d0<?> list = (d0<?>) value(row, f.getName());
                        if (list != null) list.removeIf(o -> o == this);
                    }
        a.j_2.f(getClass()).c.a.remove(this);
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
