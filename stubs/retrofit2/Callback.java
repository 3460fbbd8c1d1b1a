package retrofit2;

/** Stand-in for the service factory's callback, called on the callback executor. */
public interface Callback<T> {

    /** An answer came, successful or not. */
    void onResponse(Call<T> call, Response<T> response);

    /** No answer came, or the call was cancelled. */
    void onFailure(Call<T> call, Throwable failure);

}
