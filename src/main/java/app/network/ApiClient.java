/*
 * Builds the Retrofit-backed ApiService proxy once, over an OkHttp client that stamps every
 * request with the stored auth token and allows 60 seconds to connect and to read. The constructor
 * also starts a background HandlerThread, and tasks posted to handler run one at a time on it.
 * submitOnboardingEmail shows the pattern: a Runnable task gets this client, builds a DTO, calls
 * service and enqueues a callback. The pendingCall field is the shared state that
 * SendOnboardingEmailTask reads and replaces on that thread.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;

import app.model.OnboardingResponse;
import app.network.callback.SendEmailCallback;
import app.sync.transaction.SyncSession;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.BuiltInConverters;
import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.OptionalConverterFactory;
import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.ServiceInvocationHandler;
import retrofit2.converter.gson.GsonConverterFactory;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    public ApiService service;
    /**
     * Latest onboarding call, kept so the next onboarding task can cancel it before sending its
     * own.
     */
    public retrofit2.Call<OnboardingResponse> pendingCall;

    public SyncSession syncSession;
    /**
     * Bound to the looper of the thread started at the end of the constructor, so posted tasks run
     * off the caller's thread.
     */
    public Handler handler;

    public ApiClient(final Context context) {
        this.syncSession = SyncSession.getInstance();

        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Added as an application interceptor, so the header is added before any network-level
        // handling.
        httpClient.interceptors().add(new AuthInterceptor(context));
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        final OkHttpClient okHttpClient = httpClient.build();

        final Platform platform = Platform.PLATFORM;
        final List converterFactories = new ArrayList<>();
        final ArrayList callAdapterFactories = new ArrayList<>();

        // The base URL comes from the default shared preferences and falls back to a built-in
        // default; HttpUrl.get throws on a malformed value.
        final HttpUrl baseUrl = HttpUrl.get(PreferenceManager.getDefaultSharedPreferences(context).getString("apiBaseUrl", "https://api.example/"));
        final List<String> pathSegments = baseUrl.pathSegments();
        // Relative endpoint paths only append to the base path when it ends in '/'. For example, a
        // base ending ".../api" has segments ["api"] and is rejected, while ".../api/" has ["api",
        // ""] and passes.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1)))
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);

        final Gson gson = new Gson();
        converterFactories.add(new GsonConverterFactory(gson));

        final Executor executor = platform.defaultCallbackExecutor();
        final ArrayList callAdapters = new ArrayList<>(callAdapterFactories);
        final DefaultCallAdapterFactory defaultCallAdapterFactory = new DefaultCallAdapterFactory(executor);
        // Java 8 platforms get the CompletableFuture adapter ahead of the default one; otherwise
        // only the default adapter is used, and it delivers callbacks on the platform executor.
        callAdapters.addAll(platform.hasJava8Types ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.INSTANCE, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));

        // The capacity counts BuiltInConverters, the Gson factory and the optional Optional
        // converter. BuiltInConverters goes first so it is consulted before Gson.
        final ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0));
        converters.add(new BuiltInConverters());
        converters.addAll(converterFactories);
        converters.addAll(platform.hasJava8Types ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());

        final Retrofit retrofit = new Retrofit(okHttpClient, baseUrl, Collections.unmodifiableList(converters),
                Collections.unmodifiableList(callAdapters), executor, false);

        // Validate the service interface and its super-interfaces before creating the proxy.
        if (!ApiService.class.isInterface())
            throw new IllegalArgumentException("API declarations must be interfaces.");
        // Breadth-first walk over ApiService and every super-interface, rejecting any one that
        // declares type parameters. The error names the offending interface and, when it is not
        // ApiService itself, says that it is one of its interfaces.
        final ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(ApiService.class);
        while (!deque.isEmpty()) {
            final Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                final StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != ApiService.class) {
                    message.append(" which is an interface of ");
                    message.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }

        // With eager validation on, each declared method that is neither static nor a Java 8
        // default is parsed now, so bad annotations fail in this constructor instead of on first
        // use.
        if (retrofit.validateEagerly) {
            final Platform methodPlatform = Platform.PLATFORM;
            for (final Method method : ApiService.class.getDeclaredMethods()) {
                if (!(methodPlatform.hasJava8Types && method.isDefault()) && !Modifier.isStatic(method.getModifiers()))
                    retrofit.loadServiceMethod(method);
            }
        }

        // Each call on the proxy goes to ServiceInvocationHandler, which turns the interface
        // method into an HTTP call against this Retrofit instance.
        service = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class},
                new ServiceInvocationHandler(retrofit, ApiService.class));

        final HandlerThread thread = new HandlerThread("");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public void submitOnboardingEmail(final String emailAddress, final String displayName, final String authToken,
                                      final String languageCode, final SendEmailCallback.Listener callback) {
        // Only posts the task; the request is built and enqueued later on the handler thread.
        handler.post(new SendOnboardingEmailTask(this, emailAddress, displayName, authToken, languageCode, callback));
    }

}
