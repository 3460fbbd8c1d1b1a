package i;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

/** Stand-in for the service factory's call: one request, sent once, that can be cancelled. */
public final class d_2<T> {

    public final Call a;
    public final c0.a_2 b;

    public d_2(final Call call, final c0.a_2 method) {
        this.a = call;
        this.b = method;
    }

    /** Sends the request; the callback runs on the method's executor, and hears of a cancelled call as a failure. */
    public void v(final f<T> callback) {
        a.enqueue(new Callback() {
            @Override public void onFailure(final Call call, final IOException failure) {
                b.executor.execute(() -> callback.b(d_2.this, failure));
            }

            @Override @SuppressWarnings("unchecked")
            public void onResponse(final Call call, final Response response) {
                final T body;
                try (ResponseBody text = response.body()) {
                    body = response.isSuccessful() ? (T) b.converter.c(b.answer, text.string()) : null;
                } catch (IOException | RuntimeException failure) {
                    onFailure(call, failure instanceof IOException ? (IOException) failure : new IOException(failure));
                    return;
                }
                final a0<T> answer = new a0<>(response.code(), body);
                b.executor.execute(() -> {
                    if (a.isCanceled()) callback.b(d_2.this, new IOException("Canceled"));
                    else callback.a(d_2.this, answer);
                });
            }
        });
    }

    public void cancel() {
        a.cancel();
    }

    public boolean isCanceled() {
        return a.isCanceled();
    }

}
