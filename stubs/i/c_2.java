package i;

import java.lang.reflect.Type;

/** Stand-in for the service factory's built-in converters: a Void answer has no body. */
public final class c_2 extends k {

    @Override public boolean a(final Type type) {
        return type == Void.class;
    }

    @Override public Object c(final Type type, final String text) {
        return null;
    }

}
