package retrofit2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for the service factory's platform: Android with Java 8 language support. */
public final class Platform {

    /**
     * hasJava8Types is fixed true; the library sets it on Android only from API 24.
     */
    public static final Platform PLATFORM = new Platform();

    /** Whether default methods and Java 8 types are supported. */
    public final boolean hasJava8Types = true;

    /** An executor that runs callbacks on Android's main thread. */
    public Executor defaultCallbackExecutor() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

}
