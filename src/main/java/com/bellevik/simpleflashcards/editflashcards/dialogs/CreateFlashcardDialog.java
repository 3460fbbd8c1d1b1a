/*
 * Builds and shows the add-card dialog in its constructor. The layout is inflated, its views are
 * bound to the public fields, and Save hands the trimmed term and definition to the Listener.
 * Cancel passes nothing on, and any dismissal unbinds the views.
 */
package com.bellevik.simpleflashcards.editflashcards.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.bellevik.simpleflashcards.R;

import app.sync.transaction.SyncSession;

/**
 * Asks for a new card's term and definition, warning of ones the set already has.
 */
public class CreateFlashcardDialog {

  /** Told of the card that the user created. */
  public interface Listener {
    void onFlashcardCreated(String term, String definition);
  }

  public EditText termInput;
  public View voiceTermEntry;
  public View duplicateTermWarning;
  public EditText definitionInput;
  public View duplicateDefinitionWarning;
  public View voiceDefinitionEntry;
  public final SyncSession syncSession = SyncSession.getInstance();
  public final int flashcardSetId;
  public final Listener listener;

  public CreateFlashcardDialog(Activity activity, int flashcardSetId, Listener listener) {
    this.flashcardSetId = flashcardSetId;
    this.listener = listener;
    // The parent is null because the AlertDialog hosts the view through setView.
    final View view = activity.getLayoutInflater().inflate(R.layout.dialog_create_flashcard, null);
    final Unbinder binding = new CreateFlashcardDialog_ViewBinding(this, view);
    // The text is read when Save is pressed and then trimmed, so "  cat " arrives as "cat", and
    // empty input is passed on as an empty string.
    new AlertDialog.Builder(activity).setTitle(R.string.add_flashcard).setView(view)
        .setPositiveButton(R.string.save, (dialog, which) -> listener.onFlashcardCreated(
            termInput.getText().toString().trim(), definitionInput.getText().toString().trim()))
        .setNegativeButton(android.R.string.cancel, null)
        .setOnDismissListener(dialog -> binding.unbind())
        .show();
  }
}
