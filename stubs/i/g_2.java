package i;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/** Stand-in for the service factory's future call adapter; the service returns no futures, so it takes no type. */
public final class g_2 extends e_2.a_2 {

    public static final e_2.a_2 a = new g_2();

    @Override public Executor a(final Type returnType) {
        return null;
    }

}
