/*
 * Handles the server's answer to adding cards. A 2xx answer with a body is a list of id–value
 * pairs, and each pair is applied in its own PageUpdateTransaction. The pair whose id equals the
 * card's local id gives the Card its server id. The listener then hears onSuccess with the list
 * position, even when no pair matched and serverId stays null. An error status or a missing body
 * is sent to onFailure with a null throwable, so every failure reports the position the same way.
 */
package app.network.callback;

import app.network.dto.PageSyncDto;
import app.sync.transaction.PageUpdateTransaction;
import app.sync.transaction.SyncSession;
import app.sync.transaction.TransactionListener;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Writes the server id of each added card onto the local page, gives the Card its server id, and
 * tells the listener with the card's position.
 */
public final class AddFlashcardCallback implements Callback<List<PageSyncDto>> {

    /** The card that was added: its local id, and the server id it gets. */
    public static final class Card {
        public final int id;
        public String serverId;

        public Card(final int id) {
            this.id = id;
        }
    }

    public final Card card;
    public final int position;
    public final TransactionListener listener;

    public AddFlashcardCallback(final Card card, final int position, final TransactionListener listener) {
        this.card = card;
        this.position = position;
        this.listener = listener;
    }

    @Override public void onResponse(final Call<List<PageSyncDto>> call, final Response<List<PageSyncDto>> response) {
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, null);
            return;
        }
        // The realm is read when the answer arrives, so a realm swapped into SyncSession after the
        // call began is the one written.
        final Realm realm = SyncSession.getInstance().realm;
        for (final PageSyncDto result : response.body()) {
            realm.executeTransaction(new PageUpdateTransaction(result));
            if (result.getId() == card.id) card.serverId = result.getValue();
        }
        listener.onSuccess(position);
    }

    @Override public void onFailure(final Call<List<PageSyncDto>> call, final Throwable failure) {
        listener.onFailure(position);
    }

}
