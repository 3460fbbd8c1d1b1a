package i;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/** Stand-in for the service factory's default call adapter: calls whose callbacks run on the executor. */
public final class i_2 extends e_2.a_2 {

    public final Executor b;

    public i_2(final Executor executor) {
        this.b = executor;
    }

    @Override public Executor a(final Type returnType) {
        return returnType instanceof ParameterizedType && ((ParameterizedType) returnType).getRawType() == d_2.class ? b : null;
    }

}
