/*
 * Sends the full ordering of a set's cards: each element of terms is paired with its index as the
 * new position. The reply goes to a PositionsCallback that carries the set id and the transaction
 * listener.
 */
package app.network;

import app.network.callback.PositionsCallback;
import app.network.dto.ItemPositionDto;
import app.sync.transaction.TransactionListener;

import java.util.ArrayList;
import java.util.List;

public final class UpdatePositionsTask implements Runnable {

    public final ApiClient apiClient;
    /**
     * Raw list whose elements must be Strings; the cast in run throws ClassCastException
     * otherwise.
     */
    public final List terms;
    public final int setId;
    public final TransactionListener listener;

    public UpdatePositionsTask(final ApiClient apiClient, final List terms, final int setId, final TransactionListener listener) {
        this.apiClient = apiClient;
        this.terms = terms;
        this.setId = setId;
        this.listener = listener;
    }

    @Override public final void run() {
        // Update the positions of the changed cards in the server-side.
        final List<ItemPositionDto> flashcardPositionChanges = new ArrayList<>();

        // Positions are list indexes starting at 0. For example, ["a", "b", "c"] becomes (a,0),
        // (b,1), (c,2); an empty list sends an empty array.
        for (int i = 0; i < terms.size(); i++)
            flashcardPositionChanges.add(new ItemPositionDto((String) terms.get(i), i));

        apiClient.service.updatePositions(flashcardPositionChanges).enqueue(new PositionsCallback(setId, listener));
    }

}
