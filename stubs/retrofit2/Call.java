package retrofit2;

import okhttp3.ResponseBody;

import java.io.IOException;

/** Stand-in for the service factory's call: one request, sent once, that can be cancelled. */
public final class Call<T> {

    public final okhttp3.Call rawCall;
    public final Retrofit.ServiceMethod serviceMethod;

    public Call(final okhttp3.Call rawCall, final Retrofit.ServiceMethod serviceMethod) {
        this.rawCall = rawCall;
        this.serviceMethod = serviceMethod;
    }

    /** Sends the request; the callback runs on the method's executor, and hears of a cancelled call as a failure. */
    public void enqueue(final Callback<T> callback) {
        final Retrofit.ServiceMethod method = serviceMethod;
        // Sending twice is not checked here, where the library throws IllegalStateException for an
        // already executed call.
        rawCall.enqueue(new okhttp3.Callback() {
            @Override public void onFailure(final okhttp3.Call call, final IOException failure) {
                method.callbackExecutor.execute(() -> callback.onFailure(Call.this, failure));
            }

            @Override @SuppressWarnings("unchecked")
            public void onResponse(final okhttp3.Call call, final okhttp3.Response response) {
                final T body;
                try (ResponseBody text = response.body()) {
                    // A failed code gets a null body and its text is lost; the library keeps it as
                    // the error body.
                    body = response.isSuccessful() ? (T) method.converter.decode(method.answer, text.string()) : null;
                } catch (IOException | RuntimeException failure) {
                    onFailure(call, failure instanceof IOException ? (IOException) failure : new IOException(failure));
                    return;
                }
                final Response<T> answer = new Response<>(response.code(), body);
                method.callbackExecutor.execute(() -> {
                    if (rawCall.isCanceled()) callback.onFailure(Call.this, new IOException("Canceled"));
                    else callback.onResponse(Call.this, answer);
                });
            }
        });
    }

    public void cancel() {
        rawCall.cancel();
    }

    public boolean isCanceled() {
        return rawCall.isCanceled();
    }

}
