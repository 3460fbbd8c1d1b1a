package retrofit2.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for the service factory's POST annotation: the path, relative to the base URL. */
@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
public @interface POST {
    /**
     * Required here; the library's value defaults to an empty path.
     */
    String value();
}
