/*
 * Handles the create-set answer. A 2xx answer with a body is applied in one BookUpdateTransaction,
 * and only after that are the listeners called, the TransactionListener before the Listener. An
 * error status or a null body is passed to onFailure with a null throwable. Server refusals and
 * network errors therefore produce the same two calls.
 */
package app.network.callback;

import app.network.dto.BookSyncDto;
import app.sync.transaction.BookUpdateTransaction;
import app.sync.transaction.SyncSession;
import app.sync.transaction.TransactionListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Writes the server ids of a created set and its cards onto the local ones, then tells the
 * transaction listener (with the set's local id, or -1 when the set was not created) and the listener.
 */
public final class CreateSetCallback implements Callback<BookSyncDto> {

    public interface Listener {
        void onSetCreated(BookSyncDto set);

        void onSetCreationFailed();
    }

    public final Listener listener;
    public final TransactionListener transactionListener;

    public CreateSetCallback(final Listener listener, final TransactionListener transactionListener) {
        this.listener = listener;
        this.transactionListener = transactionListener;
    }

    @Override public void onResponse(final Call<BookSyncDto> call, final Response<BookSyncDto> response) {
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, null);
            return;
        }
        // The body's getId is the set's local id, not its server id; the Listener reads the server
        // id through getServerId.
        SyncSession.getInstance().realm.executeTransaction(new BookUpdateTransaction(response.body()));
        transactionListener.onSuccess(response.body().getId());
        listener.onSetCreated(response.body());
    }

    @Override public void onFailure(final Call<BookSyncDto> call, final Throwable failure) {
        transactionListener.onFailure(-1);
        listener.onSetCreationFailed();
    }

}
