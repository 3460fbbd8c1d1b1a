package io.realm;

import io.realm.internal.Table;
import io.realm.internal.fields.FieldDescriptor;

/** Stand-in for the database library's object schema of one model class. */
public final class RealmObjectSchema {

    public final Table table;

    public RealmObjectSchema(final Table table) {
        this.table = table;
    }

    /** The descriptor of one field, by name. */
    public FieldDescriptor getFieldDescriptors(final String field) {
        RealmObject.field(table.modelClass, field);
        return new FieldDescriptor(table, field);
    }

}
