/*
 * Screen for one set. The add button opens CreateFlashcardDialog, and FlashcardDialogListener
 * writes each saved term and definition into the set as a new PageRecord. The languages button
 * opens SetLanguagesDialog. Voice entry goes through the recognizer activity, and its result is
 * routed by request code back to the dialog kept in createFlashcardDialog.
 */
package com.bellevik.simpleflashcards.editflashcards.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;

import com.bellevik.simpleflashcards.R;
import com.bellevik.simpleflashcards.editflashcards.dialogs.CreateFlashcardDialog;
import com.bellevik.simpleflashcards.editflashcards.dialogs.SetLanguagesDialog;

import app.sync.transaction.SyncSession;
import app.sync.transaction.model.PageRecord;

import java.util.List;

/**
 * Edits one set (Intent extra flashcardSetId, a BookRecord id): adds cards and sets its languages.
 */
public class EditFlashcardsActivity extends Activity {

  /** Stores each card that CreateFlashcardDialog creates in the activity's set. */
  public static final class FlashcardDialogListener implements CreateFlashcardDialog.Listener {
    public final EditFlashcardsActivity activity;

    public FlashcardDialogListener(EditFlashcardsActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onFlashcardCreated(final String term, final String definition) {
      final SyncSession session = SyncSession.getInstance();
      session.realm.executeTransaction(realm -> {
        final PageRecord card = realm.createObject(PageRecord.class);
        // nextId runs after createObject, while the new card's id is still the int default 0, so
        // the card gets one past the highest book or page id; for example, a highest book of 1 and
        // a highest page of 3 give 4.
        card.setId(session.nextId());
        card.setTerm(term);
        card.setDefinition(definition);
        // The set is looked up at save time, by the activity's id.
        session.findBook(activity.flashcardSetId).getFlashcards().add(card);
      });
    }
  }

  public int flashcardSetId;
  public CreateFlashcardDialog createFlashcardDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_flashcards);
    // Falls back to -1 when the extra is missing.
    flashcardSetId = getIntent().getIntExtra("flashcardSetId", -1);
  }

  /** The add button's click, set in the layout. */
  public void addFlashcard(View button) {
    // Kept so that onActivityResult can reach the open dialog's fields; each click replaces the
    // previous dialog.
    createFlashcardDialog = new CreateFlashcardDialog(this, flashcardSetId, new FlashcardDialogListener(this));
  }

  /** The languages button's click, set in the layout. */
  public void setLanguages(View button) {
    new SetLanguagesDialog(this, flashcardSetId);
  }

  /** Starts speech recognition; the result goes to the open dialog's term (3) or definition (4). */
  public void requestVoiceInput(int requestCode) {
    startActivityForResult(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM), requestCode);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Ignores cancelled recognition, missing data, and results that arrive when there is no dialog
    // or no term field set.
    if (resultCode != RESULT_OK || data == null || createFlashcardDialog == null || createFlashcardDialog.termInput == null)
      return;
    final List<String> spoken = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
    if (spoken == null || spoken.isEmpty()) return;
    // The recognizer lists candidates best first, so the first one is used.
    if (requestCode == 3) createFlashcardDialog.termInput.setText(spoken.get(0));
    else if (requestCode == 4) createFlashcardDialog.definitionInput.setText(spoken.get(0));
  }
}
