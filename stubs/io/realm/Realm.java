package io.realm;

import io.realm.internal.OsSharedRealm;

import java.lang.reflect.InvocationTargetException;

/**
 * Stand-in for the database library's realm: an in-memory store of model objects, one per
 * instance. Rows are the model objects themselves, kept per class in insertion order.
 */
public class Realm {

    /** A unit of work run inside a transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    /** The schema: one table per model class. */
    public final RealmSchema schema = new RealmSchema();
    public final OsSharedRealm sharedRealm = new OsSharedRealm(this);

    /** Checks the instance before use. */
    public void checkIfValid() {
        if (sharedRealm.realm != this) throw new IllegalStateException("This realm instance is not valid.");
    }

    /** Creates an object of the model class and stores it. */
    public <E> E createObject(final Class<E> modelClass) {
        // Creating objects outside a transaction works here; the library throws
        // IllegalStateException.
        checkIfValid();
        try {
            final E object = modelClass.getDeclaredConstructor().newInstance();
            ((RealmObject) object).realm = this;
            schema.getSchemaForClass(modelClass).table.rows.add(object);
            return object;
        } catch (InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException ex) {
            throw new IllegalArgumentException("Not a model class: " + modelClass.getName(), ex);
        }
    }

    /** Runs the transaction; one transaction at a time runs on a store. */
    public synchronized void executeTransaction(final Transaction transaction) {
        checkIfValid();
        // A throwing transaction leaves its changes in place; the library cancels it and rolls
        // them back.
        transaction.execute(this);
    }

}
