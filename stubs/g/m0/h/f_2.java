package g.m0.h;

import g.d0;
import g.h0;
import g.x;
import okhttp3.Interceptor;

import java.io.IOException;

/** Stand-in for the HTTP client library's interceptor chain; it hands on to okhttp3's. */
public final class f_2 implements x.a_2 {

    public final Interceptor.Chain a;
    public final d0 e;

    public f_2(final Interceptor.Chain chain) {
        this.a = chain;
        this.e = new d0(chain.request());
    }

    /** Sends the request on. */
    public h0 a(final d0 request) throws IOException {
        return new h0(a.proceed(request.a));
    }

}
