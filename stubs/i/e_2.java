package i;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/** Stand-in for the service factory's call adapters. */
public final class e_2 {

    /** Stand-in for a call adapter factory: the executor for callbacks of a return type, or null if it does not take the type. */
    public abstract static class a_2 {
        public abstract Executor a(Type returnType);
    }

}
