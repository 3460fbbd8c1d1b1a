package retrofit2;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Stand-in for the service factory's proxy handler: each call POSTs its body as JSON to base URL + path. */
public final class ServiceInvocationHandler implements InvocationHandler {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public final Retrofit retrofit;

    public ServiceInvocationHandler(final Retrofit retrofit, final Class<?> service) {
        this.retrofit = retrofit;
    }

    @Override public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
        final Retrofit.ServiceMethod serviceMethod = retrofit.loadServiceMethod(method);
        final Object body = serviceMethod.body < 0 ? null : args[serviceMethod.body];
        // Picks the converter by the body's runtime class, not the declared parameter type as the
        // library does.
        final String json = body == null ? "" : retrofit.converterFor(body.getClass()).encode(body);
        final Request request = new Request.Builder().url(retrofit.baseUrl.resolve(serviceMethod.path))
                .post(RequestBody.create(JSON, json)).build();
        return new Call<>(retrofit.callFactory.newCall(request), serviceMethod);
    }

}
