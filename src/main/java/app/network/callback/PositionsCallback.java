/*
 * Reports the outcome of a positions update by set id: a 2xx answer is success, and an error
 * status or a transport failure is failure.
 */
package app.network.callback;

import app.sync.transaction.TransactionListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tells the listener, with the set id, whether the card positions were saved.
 */
public final class PositionsCallback implements Callback<Void> {

    public final int setId;
    public final TransactionListener listener;

    public PositionsCallback(final int setId, final TransactionListener listener) {
        this.setId = setId;
        this.listener = listener;
    }

    @Override public void onResponse(final Call<Void> call, final Response<Void> response) {
        // The body is Void, so only the status is checked; the test's request without the auth
        // token ends in onFailure here.
        if (response.isSuccessful()) listener.onSuccess(setId);
        else listener.onFailure(setId);
    }

    @Override public void onFailure(final Call<Void> call, final Throwable failure) {
        listener.onFailure(setId);
    }

}
