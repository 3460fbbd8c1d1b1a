package retrofit2;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/** Stand-in for the service factory's future call adapter; the service returns no futures, so it takes no type. */
public final class CompletableFutureCallAdapterFactory extends CallAdapter.Factory {

    public static final CallAdapter.Factory INSTANCE = new CompletableFutureCallAdapterFactory();

    @Override public Executor callbackExecutor(final Type returnType) {
        // Takes no type; the library's factory takes CompletableFuture return types.
        return null;
    }

}
