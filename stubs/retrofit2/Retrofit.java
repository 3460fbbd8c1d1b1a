package retrofit2;

import okhttp3.HttpUrl;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Stand-in for the service factory: the client, base URL, converters and call adapters that a
 * service proxy (ServiceInvocationHandler) uses. Callbacks run on the executor of the call adapter
 * that takes a method's return type.
 */
public final class Retrofit {

    public final okhttp3.Call.Factory callFactory;
    public final HttpUrl baseUrl;
    public final List<Converter.Factory> converterFactories;
    public final List<CallAdapter.Factory> callAdapterFactories;
    /** Whether the service's methods are read up front. */
    public final boolean validateEagerly;
    private final Map<Method, ServiceMethod> serviceMethods = new ConcurrentHashMap<>();

    public Retrofit(final okhttp3.Call.Factory callFactory, final HttpUrl baseUrl, final List converterFactories,
                    final List callAdapterFactories, final Executor callbackExecutor, final boolean validateEagerly) {
        this.callFactory = callFactory;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callAdapterFactories = callAdapterFactories;
        // The callback executor argument is dropped, where the library keeps it for its default
        // call adapter.
        this.validateEagerly = validateEagerly;
    }

    /** Reads a service method once and keeps what it found. */
    public ServiceMethod loadServiceMethod(final Method method) {
        return serviceMethods.computeIfAbsent(method, ServiceMethod::new);
    }

    /** The first converter factory that takes the type. */
    public Converter.Factory converterFor(final Type type) {
        for (final Converter.Factory factory : converterFactories)
            if (factory.converts(type)) return factory;
        throw new IllegalArgumentException("No converter for " + type);
    }

    /** A service method: its path, body parameter and answer. */
    public final class ServiceMethod {

        public final String path;
        /** The index of the body parameter, or -1. */
        public final int body;
        public final Type answer;
        public final Converter.Factory converter;
        public final Executor callbackExecutor;

        ServiceMethod(final Method method) {
            final retrofit2.http.POST post = method.getAnnotation(retrofit2.http.POST.class);
            // Only POST methods are read; the library also takes GET, PUT, DELETE and the other
            // HTTP annotations.
            if (post == null) throw new IllegalArgumentException("No POST path on " + method);
            path = post.value();
            int index = -1;
            final Annotation[][] parameters = method.getParameterAnnotations();
            for (int i = 0; i < parameters.length; i++)
                for (final Annotation annotation : parameters[i])
                    if (annotation instanceof retrofit2.http.Body) index = i;
            body = index;
            final Type returnType = method.getGenericReturnType();
            Executor found = null;
            for (final CallAdapter.Factory adapter : callAdapterFactories)
                if (found == null) found = adapter.callbackExecutor(returnType);
            if (found == null) throw new IllegalArgumentException("No call adapter for " + returnType);
            callbackExecutor = found;
            answer = ((ParameterizedType) returnType).getActualTypeArguments()[0];
            converter = converterFor(answer);
        }

    }

}
