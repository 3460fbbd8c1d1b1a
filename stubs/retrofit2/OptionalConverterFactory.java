package retrofit2;

/** Stand-in for the service factory's Optional converters; the service declares no Optional type, so it takes none. */
public final class OptionalConverterFactory extends Converter.Factory {

    /**
     * Takes no type, unlike the library's, which takes Optional.
     */
    public static final Converter.Factory INSTANCE = new OptionalConverterFactory();

}
