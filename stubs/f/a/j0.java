package f.a;

import io.realm.internal.Table;

/** Stand-in for the database library's object schema of one model class. */
public final class j0 {

    public final Table c;

    public j0(final Table table) {
        this.c = table;
    }

    /** The descriptor of one field, by name. */
    public f.a.w0.t.c_2 g(final String field) {
        g0.field(c.d, field);
        return new f.a.w0.t.c_2(c, field);
    }

}
