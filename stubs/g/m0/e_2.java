package g.m0;

import java.util.concurrent.TimeUnit;

/** Stand-in for the HTTP client library's utilities. */
public final class e_2 {

    /** The duration in milliseconds, checked to fit a timeout. */
    public static int b(final String name, final long duration, final TimeUnit unit) {
        if (duration < 0) throw new IllegalArgumentException(name + " < 0");
        final long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException(name + " too large.");
        if (millis == 0 && duration > 0) throw new IllegalArgumentException(name + " too small.");
        return (int) millis;
    }

}
