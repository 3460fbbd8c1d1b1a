/*
 * PositionsCallback and CreateSetCallback pass a set id, with -1 for a failed create;
 * AddFlashcardCallback passes a position.
 */
package app.sync.transaction;

/**
 * Told, on the main thread, whether a sync job's answer was applied. The id says what the job was
 * about: a set id or a card position, as the job's callback documents.
 */
public interface TransactionListener {

    void onSuccess(int id);

    void onFailure(int id);

}
