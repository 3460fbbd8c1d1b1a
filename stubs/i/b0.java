package i;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Stand-in for the service factory's proxy handler: each call POSTs its body as JSON to base URL + path. */
public final class b0 implements InvocationHandler {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public final c0 a;

    public b0(final c0 factory, final Class<?> service) {
        this.a = factory;
    }

    @Override public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
        final c0.a_2 spec = a.b(method);
        final Object body = spec.body < 0 ? null : args[spec.body];
        final String json = body == null ? "" : a.g(body.getClass()).b(body);
        final Request request = new Request.Builder().url(a.c.resolve(spec.path))
                .post(RequestBody.create(JSON, json)).build();
        return new d_2<>(a.a.newCall(request), spec);
    }

}
