package retrofit2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/** Stand-in for the service factory's default call adapter: calls whose callbacks run on the executor. */
public final class DefaultCallAdapterFactory extends CallAdapter.Factory {

    public final Executor callbackExecutor;

    public DefaultCallAdapterFactory(final Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override public Executor callbackExecutor(final Type returnType) {
        // A raw Call gives null here, where the library throws for an unparameterized Call.
        return returnType instanceof ParameterizedType && ((ParameterizedType) returnType).getRawType() == Call.class ? callbackExecutor : null;
    }

}
