/*
 * Sends one add-flashcards request for a set and routes the reply to an AddFlashcardCallback built
 * from the card, position and transaction listener held here. Running the task only enqueues the
 * call, so run returns at once and the callback handles the result later.
 */
package app.network;

import app.network.callback.AddFlashcardCallback;
import app.network.dto.ItemChangeDto;
import app.sync.transaction.TransactionListener;

public final class AddFlashcardsTask implements Runnable {

    public final ApiClient apiClient;
    public final ItemChangeDto flashcardSet;
    public final AddFlashcardCallback.Card card;
    /**
     * Handed unchanged to the callback; this class never checks its range.
     */
    public final int position;
    public final TransactionListener listener;

    public AddFlashcardsTask(final ApiClient apiClient, final ItemChangeDto flashcardSet, final AddFlashcardCallback.Card card,
                       final int position, final TransactionListener listener) {
        this.apiClient = apiClient;
        this.flashcardSet = flashcardSet;
        this.card = card;
        this.position = position;
        this.listener = listener;
    }

    @Override public final void run() {
        apiClient.service.addFlashcards(flashcardSet).enqueue(new AddFlashcardCallback(card, position, listener));
    }

}
