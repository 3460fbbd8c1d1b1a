package retrofit2;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/** Stand-in for the service factory's call adapters. */
public interface CallAdapter {

    /** Stand-in for a call adapter factory: the executor for callbacks of a return type, or null if it does not take the type. */
    abstract class Factory {
        /**
         * Gives an executor, where the library's factories return a call adapter.
         */
        public abstract Executor callbackExecutor(Type returnType);
    }

}
