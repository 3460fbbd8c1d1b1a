package f.a;

import io.realm.internal.OsSharedRealm;

import java.lang.reflect.InvocationTargetException;

/**
 * Stand-in for the database library's realm: an in-memory store of model objects, one per
 * instance. Rows are the model objects themselves, kept per class in insertion order.
 */
public class y {

    /** A unit of work run inside a transaction. */
    public interface a_2 {
        void a(y realm);
    }

    /** The schema: one table per model class. */
    public final p0 j_2 = new p0();
    public final OsSharedRealm e = new OsSharedRealm(this);

    /** Checks the instance before use. */
    public void r() {
        if (e.y != this) throw new IllegalStateException("This realm instance is not valid.");
    }

    /** Creates an object of the model class and stores it. */
    public <E> E N(final Class<E> modelClass) {
        r();
        try {
            final E object = modelClass.getDeclaredConstructor().newInstance();
            ((g0) object).a = this;
            j_2.f(modelClass).c.a.add(object);
            return object;
        } catch (InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException ex) {
            throw new IllegalArgumentException("Not a model class: " + modelClass.getName(), ex);
        }
    }

    /** Runs the transaction; one transaction at a time runs on a store. */
    public synchronized void executeTransaction(final a_2 transaction) {
        r();
        transaction.a(this);
    }

}
