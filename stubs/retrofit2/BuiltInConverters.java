package retrofit2;

import java.lang.reflect.Type;

/** Stand-in for the service factory's built-in converters: a Void answer has no body. */
public final class BuiltInConverters extends Converter.Factory {

    @Override public boolean converts(final Type type) {
        // Takes only Void; the library also takes ResponseBody and RequestBody.
        return type == Void.class;
    }

    @Override public Object decode(final Type type, final String text) {
        return null;
    }

}
