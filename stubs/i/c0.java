package i;

import okhttp3.Call;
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
 * service proxy (b0) uses. Callbacks run on the executor of the call adapter that takes a method's
 * return type.
 */
public final class c0 {

    public final Call.Factory a;
    public final HttpUrl c;
    public final List<k> d;
    public final List<e_2.a_2> e;
    /** Whether the service's methods are read up front. */
    public final boolean f;
    private final Map<Method, a_2> methods = new ConcurrentHashMap<>();

    public c0(final Call.Factory client, final HttpUrl baseUrl, final List converters, final List callAdapters, final Executor executor,
              final boolean validateEagerly) {
        this.a = client;
        this.c = baseUrl;
        this.d = converters;
        this.e = callAdapters;
        this.f = validateEagerly;
    }

    /** Reads a service method once and keeps what it found. */
    public a_2 b(final Method method) {
        return methods.computeIfAbsent(method, a_2::new);
    }

    /** The first converter that takes the type. */
    public k g(final Type type) {
        for (final k converter : d)
            if (converter.a(type)) return converter;
        throw new IllegalArgumentException("No converter for " + type);
    }

    /** A service method: its path, body parameter and answer. */
    public final class a_2 {

        public final String path;
        /** The index of the body parameter, or -1. */
        public final int body;
        public final Type answer;
        public final k converter;
        public final Executor executor;

        a_2(final Method method) {
            final i.i0.o post = method.getAnnotation(i.i0.o.class);
            if (post == null) throw new IllegalArgumentException("No POST path on " + method);
            path = post.value();
            int index = -1;
            final Annotation[][] parameters = method.getParameterAnnotations();
            for (int i = 0; i < parameters.length; i++)
                for (final Annotation annotation : parameters[i])
                    if (annotation instanceof i.i0.a_2) index = i;
            body = index;
            final Type returnType = method.getGenericReturnType();
            Executor found = null;
            for (final e_2.a_2 adapter : e)
                if (found == null) found = adapter.a(returnType);
            if (found == null) throw new IllegalArgumentException("No call adapter for " + returnType);
            executor = found;
            answer = ((ParameterizedType) returnType).getActualTypeArguments()[0];
            converter = g(answer);
        }

    }

}
