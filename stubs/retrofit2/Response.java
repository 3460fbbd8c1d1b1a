package retrofit2;

/** Stand-in for the service factory's response: the HTTP code and, on success, the decoded body. */
public final class Response<T> {

    private final int code;
    private final T body;

    /**
     * Keeps no headers, message or error body, which the library's response carries.
     */
    public Response(final int code, final T body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public T body() {
        return body;
    }

    /** Whether the code is 2xx. */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

}
