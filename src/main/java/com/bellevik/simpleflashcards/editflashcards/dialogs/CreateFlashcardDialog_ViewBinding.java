/*
 * Binds the create-flashcard dialog's views to its fields and wires up their listeners. Each of
 * the two text inputs gets a watcher that toggles its voice-entry button and its duplicate
 * warning. Each voice button passes a request code to the activity reached through the dialog's
 * listener. The watchers query the Realm of target.syncSession for a flashcard in the current set
 * with the same trimmed text, ignoring case. unbind clears the target's fields, detaches every
 * listener and may succeed only once per binding.
 */
package com.bellevik.simpleflashcards.editflashcards.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellevik.simpleflashcards.R;
import com.bellevik.simpleflashcards.editflashcards.activities.EditFlashcardsActivity;

import app.sync.transaction.model.BookRecord;
import app.util.RealmQueries;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

public class CreateFlashcardDialog_ViewBinding implements Unbinder {
  public CreateFlashcardDialog target;

  /**
   * These views and watchers are kept so that unbind can detach exactly the listeners attached
   * here.
   */
  public View termInputView;
  public TextWatcher termTextWatcher;
  public View voiceTermEntryView;
  public View definitionInputView;
  public TextWatcher definitionTextWatcher;
  public View voiceDefinitionEntryView;

  public CreateFlashcardDialog_ViewBinding(final CreateFlashcardDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.term_input, "field 'termInput' and method 'onTermInputChanged'");
    target.termInput = Utils.castView(view, R.id.term_input, "field 'termInput'", EditText.class);
    termInputView = view;
    // This watcher reads voiceTermEntry and duplicateTermWarning, which are assigned further down.
    // That works because afterTextChanged only fires on later edits, after the constructor has
    // finished.
    termTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // The voice button shows only while the field is empty, so typing one character hides it
        // and deleting the last one brings it back. The untrimmed length is used, so a field
        // holding only spaces also hides it.
        target.voiceTermEntry.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
        String term = s.toString().trim();
        boolean duplicate = false;
        // Warn when the set already has a flashcard with this term, ignoring case
        if (!term.isEmpty()) {
          // The query runs only over the flashcards of the BookRecord found for
          // target.flashcardSetId, so the same term in another set is not a duplicate.
          Realm realm = target.syncSession.realm;
          RealmQuery query = ((BookRecord) RealmQueries.findById(
              target.flashcardSetId, RealmQueries.where(realm, realm, BookRecord.class), "id"))
              .getFlashcards().where();
          // Matching is exact apart from case: with a card "Apple" in the set, typing " apple "
          // trims to "apple", matches and shows the warning, while "apples" does not.
          query.equalTo("term", term, Case.INSENSITIVE);
          duplicate = query.findFirst() != null;
        }
        // Empty or whitespace-only input skips the query and always hides the warning.
        target.duplicateTermWarning.setVisibility(duplicate ? View.VISIBLE : View.GONE);
      }
    };
    ((TextView) view).addTextChangedListener(termTextWatcher);
    view = Utils.findRequiredView(source, R.id.voice_term_entry, "field 'voiceTermEntry' and method 'onVoiceTermEntry'");
    target.voiceTermEntry = view;
    voiceTermEntryView = view;
    // The debouncing listener drops a click that arrives right after another, so one tap asks for
    // voice input once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Request code 3: spoken term
        ((EditFlashcardsActivity.FlashcardDialogListener) target.listener).activity.requestVoiceInput(3);
      }
    });
    target.duplicateTermWarning = Utils.findRequiredView(source, R.id.duplicate_term_warning, "field 'duplicateTermWarning'");
    view = Utils.findRequiredView(source, R.id.definition_input, "field 'definitionInput' and method 'onDefinitionInputChanged'");
    target.definitionInput = Utils.castView(view, R.id.definition_input, "field 'definitionInput'", EditText.class);
    definitionInputView = view;
    definitionTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.voiceDefinitionEntry.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
        String definition = s.toString().trim();
        boolean duplicate = false;
        // Warn when the set already has a flashcard with this definition, ignoring case
        if (!definition.isEmpty()) {
          // This is the same lookup as for terms but on the "definition" field, so duplicate terms
          // and duplicate definitions are flagged independently.
          Realm realm = target.syncSession.realm;
          RealmQuery query = ((BookRecord) RealmQueries.findById(
              target.flashcardSetId, RealmQueries.where(realm, realm, BookRecord.class), "id"))
              .getFlashcards().where();
          query.equalTo("definition", definition, Case.INSENSITIVE);
          duplicate = query.findFirst() != null;
        }
        target.duplicateDefinitionWarning.setVisibility(duplicate ? View.VISIBLE : View.GONE);
      }
    };
    ((TextView) view).addTextChangedListener(definitionTextWatcher);
    // This view is bound after the watcher is attached, which is fine because the watcher only
    // reads it on later edits.
    target.duplicateDefinitionWarning = Utils.findRequiredView(source, R.id.duplicate_definition_warning, "field 'duplicateDefinitionWarning'");
    view = Utils.findRequiredView(source, R.id.voice_definition_entry, "field 'voiceDefinitionEntry' and method 'onVoiceDefinitionEntry'");
    target.voiceDefinitionEntry = view;
    voiceDefinitionEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Request code 4: spoken definition
        ((EditFlashcardsActivity.FlashcardDialogListener) target.listener).activity.requestVoiceInput(4);
      }
    });
  }

  @Override
  public void unbind() {
    CreateFlashcardDialog target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termInput = null;
    target.voiceTermEntry = null;
    target.duplicateTermWarning = null;
    target.definitionInput = null;
    target.duplicateDefinitionWarning = null;
    target.voiceDefinitionEntry = null;

    ((TextView) termInputView).removeTextChangedListener(termTextWatcher);
    // The watchers are removed through the saved views, not the target's fields, which are already
    // null at this point.
    termTextWatcher = null;
    termInputView = null;
    voiceTermEntryView.setOnClickListener(null);
    voiceTermEntryView = null;
    ((TextView) definitionInputView).removeTextChangedListener(definitionTextWatcher);
    definitionTextWatcher = null;
    definitionInputView = null;
    voiceDefinitionEntryView.setOnClickListener(null);
    voiceDefinitionEntryView = null;
  }
}
