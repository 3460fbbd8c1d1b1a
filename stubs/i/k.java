package i;

import java.lang.reflect.Type;

/** Stand-in for the service factory's converter factory: bodies to and from text. */
public abstract class k {

    /** Whether this factory converts the type. */
    public boolean a(final Type type) {
        return false;
    }

    public String b(final Object body) {
        throw new UnsupportedOperationException();
    }

    public Object c(final Type type, final String text) {
        throw new UnsupportedOperationException();
    }

}
