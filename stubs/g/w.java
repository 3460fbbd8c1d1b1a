package g;

import okhttp3.HttpUrl;

import java.util.List;

/** Stand-in for the HTTP client library's URL; it hands on to okhttp3. */
public final class w {

    public final HttpUrl a;
    /** The path segments. */
    public final List<String> f;

    public w(final HttpUrl url) {
        this.a = url;
        this.f = url.pathSegments();
    }

    @Override public String toString() {
        return a.toString();
    }

    /** Parses a URL. */
    public static final class a_2 {

        private HttpUrl url;
        private String input;

        /** Parses url, relative to base where base is not null. */
        public a_2 c(final w base, final String url) {
            this.input = url;
            this.url = base == null ? HttpUrl.parse(url) : base.a.resolve(url);
            return this;
        }

        public w a() {
            if (url == null) throw new IllegalArgumentException("Invalid URL: " + input);
            return new w(url);
        }

    }

}
