package i;

/** Stand-in for the service factory's Optional converters; the service declares no Optional type, so it takes none. */
public final class t {

    public static final k a = new k() {
    };

}
