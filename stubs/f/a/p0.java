package f.a;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the database library's schema: the object schema of each model class of one realm. */
public final class p0 {

    public final Map<Class<?>, j0> a = new LinkedHashMap<>();

    public synchronized j0 f(final Class<?> modelClass) {
        return a.computeIfAbsent(modelClass, c -> new j0(new io.realm.internal.Table(c)));
    }

}
