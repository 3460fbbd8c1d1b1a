package g;

import okhttp3.Response;

/** Stand-in for the HTTP client library's response; it hands on to okhttp3. */
public final class h0 {

    public final Response a;

    public h0(final Response response) {
        this.a = response;
    }

}
