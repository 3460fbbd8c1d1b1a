package retrofit2;

import java.lang.reflect.Type;

/** Stand-in for the service factory's converters: bodies to and from text. */
public interface Converter {

    abstract class Factory {

        /** Whether this factory converts the type. */
        public boolean converts(final Type type) {
            return false;
        }

        public String encode(final Object body) {
            // Throws, where the library's factory returns null for a type it does not convert.
            throw new UnsupportedOperationException();
        }

        public Object decode(final Type type, final String text) {
            throw new UnsupportedOperationException();
        }

    }

}
