package i;

/** Stand-in for the service factory's callback, called on the callback executor. */
public interface f<T> {

    /** An answer came, successful or not. */
    void a(d_2<T> call, a0<T> response);

    /** No answer came, or the call was cancelled. */
    void b(d_2<T> call, Throwable failure);

}
