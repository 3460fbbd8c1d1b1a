package g;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Stand-in for the HTTP client library's client; it hands on to okhttp3. */
public final class a0 {

    public final OkHttpClient a;

    public a0(final b_2 builder) {
        final OkHttpClient.Builder b = new OkHttpClient.Builder()
                .connectTimeout(builder.t, TimeUnit.MILLISECONDS)
                .readTimeout(builder.u, TimeUnit.MILLISECONDS);
        for (final x interceptor : builder.d)
            b.addInterceptor(chain -> interceptor.a(new g.m0.h.f_2(chain)).a);
        a = b.build();
    }

    /** The client's settings: interceptors, and timeouts in milliseconds. */
    public static final class b_2 {
        public final List<x> d = new ArrayList<>();
        public int t = 10_000, u = 10_000;
    }

}
