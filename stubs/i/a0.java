package i;

/** Stand-in for the service factory's response: the HTTP code and, on success, the decoded body. */
public final class a0<T> {

    public final int a;
    public final T b;

    public a0(final int code, final T body) {
        this.a = code;
        this.b = body;
    }

    /** Whether the code is 2xx. */
    public boolean c() {
        return a >= 200 && a < 300;
    }

}
