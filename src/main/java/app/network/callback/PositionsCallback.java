package app.network.callback;

import app.sync.transaction.TransactionListener;

import i.a0;
import i.d_2;
import i.f;

/**
 * Tells the listener, with the set id, whether the card positions were saved.
 */
public final class PositionsCallback implements f<Void> {

    public final int setId;
    public final TransactionListener listener;

    public PositionsCallback(final int setId, final TransactionListener listener) {
        this.setId = setId;
        this.listener = listener;
    }

    @Override public void a(final d_2<Void> call, final a0<Void> response) {
        if (response.c()) listener.onSuccess(setId);
        else listener.onFailure(setId);
    }

    @Override public void b(final d_2<Void> call, final Throwable failure) {
        listener.onFailure(setId);
    }

}
