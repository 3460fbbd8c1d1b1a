package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the database library's schema: the object schema of each model class of one realm. */
public final class RealmSchema {

    public final Map<Class<?>, RealmObjectSchema> classToSchema = new LinkedHashMap<>();

    public synchronized RealmObjectSchema getSchemaForClass(final Class<?> modelClass) {
        // Builds a schema for any class, even one the realm lacks, where the library throws.
        return classToSchema.computeIfAbsent(modelClass, c -> new RealmObjectSchema(new io.realm.internal.Table(c)));
    }

}
