package g;

import okhttp3.Headers;
import okhttp3.Request;

/** Stand-in for the HTTP client library's request; it hands on to okhttp3. */
public final class d0 {

    public final Request a;

    public d0(final Request request) {
        this.a = request;
    }

    /** Builds a changed copy of a request. */
    public static final class a_2 {

        public final Request.Builder b;
        public final b_2 c;

        public a_2(final d0 request) {
            b = request.a.newBuilder();
            c = new b_2(request.a.headers().newBuilder());
        }

        public d0 a() {
            return new d0(b.headers(c.b.build()).build());
        }

    }

    /** Builds headers. */
    public static final class b_2 {

        public final Headers.Builder b;

        public b_2(final Headers.Builder headers) {
            this.b = headers;
        }

        /** Adds a header. */
        public b_2 a(final String name, final String value) {
            b.add(name, value);
            return this;
        }

    }

}
