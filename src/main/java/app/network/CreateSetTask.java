/*
 * Looks up a locally stored set by id, copies it and all its cards into an ItemChangeDto, and asks
 * the server to create it in one request. The reply goes to a CreateSetCallback holding both
 * listeners. The set is read from the shared SyncSession at run time, not when the task is built,
 * so the copy reflects any edits made before the task runs.
 */
package app.network;

import app.network.callback.CreateSetCallback;
import app.network.dto.ItemChangeDto;
import app.network.dto.PageChangeDto;
import app.sync.transaction.TransactionListener;
import app.sync.transaction.model.BookRecord;
import app.sync.transaction.model.PageRecord;

import java.util.ArrayList;
import java.util.List;

public final class CreateSetTask implements Runnable {

    public final ApiClient apiClient;
    public final int setId;
    public final CreateSetCallback.Listener listener;
    public final TransactionListener callback;

    public CreateSetTask(final ApiClient apiClient, final int setId, final CreateSetCallback.Listener listener, final TransactionListener callback) {
        this.apiClient = apiClient;
        this.setId = setId;
        this.listener = listener;
        this.callback = callback;
    }

    @Override public final void run() {
        final ItemChangeDto flashcardSet;
        // The lookup happens here on the task's thread, not in the constructor.
        final BookRecord book = apiClient.syncSession.findBook(setId);

        // When no set has this id, nothing is sent and neither listener is ever called.
        if (book != null) {
            flashcardSet = new ItemChangeDto();
            flashcardSet.setId(book.getId());
            flashcardSet.setName(book.getName());
            flashcardSet.setTermsLanguage(book.getTermsLanguage());
            flashcardSet.setDefinitionsLanguage(book.getDefinitionsLanguage());
            flashcardSet.setTimestamp(book.getTimestamp());

            final List<PageChangeDto> flashcards = new ArrayList<>();
            // Cards are copied in the order the record returns them. Only id, term, definition and
            // term image go into each DTO.
            for (final PageRecord pageRecord : book.getFlashcards()) {
                final PageChangeDto dto = new PageChangeDto();
                dto.setId(pageRecord.getId());
                dto.setTerm(pageRecord.getTerm());
                dto.setDefinition(pageRecord.getDefinition());
                dto.setTermImage(pageRecord.getTermImage());
                flashcards.add(dto);
            }

            // An empty set still gets an empty list here, so the request carries a flashcards
            // field.
            flashcardSet.setFlashcards(flashcards);

            // Create the set together with its cards on the server.
            apiClient.service.createFlashcardSet(flashcardSet).enqueue(new CreateSetCallback(listener, callback));
        }
    }

}
