package f.a;

import io.realm.RealmQuery;
import io.realm.internal.NativeContext;
import io.realm.internal.OsResults;

import java.util.List;

/** Stand-in for the database library's results base: the rows of an evaluated query. */
public abstract class w {

    public final y b;
    public final OsResults e;

    protected w(final y realm, final OsResults results) {
        this.b = realm;
        this.e = results;
    }

    /** The highest value of a number field, or null when there are no rows. */
    public Number h(final String field) {
        return new RealmQuery<>((List<?>) NativeContext.get(e.b)).max(field);
    }

    /** Iterates the rows as they were evaluated. */
    public class a_2 extends OsResults.a_2 {
        public a_2() {
            super(e);
        }
    }

}
