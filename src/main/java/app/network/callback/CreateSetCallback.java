package app.network.callback;

import app.network.dto.BookSyncDto;
import app.sync.transaction.BookUpdateTransaction;
import app.sync.transaction.SyncSession;
import app.sync.transaction.TransactionListener;

import i.a0;
import i.d_2;
import i.f;

/**
 * Writes the server ids of a created set and its cards onto the local ones, then tells the
 * transaction listener (with the set's local id, or -1 when the set was not created) and the listener.
 */
public final class CreateSetCallback implements f<BookSyncDto> {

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

    @Override public void a(final d_2<BookSyncDto> call, final a0<BookSyncDto> response) {
        if (!response.c() || response.b == null) {
            b(call, null);
            return;
        }
        SyncSession.getInstance().realm.executeTransaction(new BookUpdateTransaction(response.b));
        transactionListener.onSuccess(response.b.getId());
        listener.onSetCreated(response.b);
    }

    @Override public void b(final d_2<BookSyncDto> call, final Throwable failure) {
        transactionListener.onFailure(-1);
        listener.onSetCreationFailed();
    }

}
