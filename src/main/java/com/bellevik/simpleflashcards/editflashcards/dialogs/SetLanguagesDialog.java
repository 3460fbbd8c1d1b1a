/*
 * Looks up the set once and preselects its stored languages in two spinners. On Save it writes
 * both spinner choices back in one transaction. Cancel changes nothing, and any dismissal unbinds
 * the views.
 */
package com.bellevik.simpleflashcards.editflashcards.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.bellevik.simpleflashcards.R;

import app.sync.transaction.SyncSession;
import app.sync.transaction.model.BookRecord;

import java.util.Arrays;
import java.util.List;

/**
 * Sets the languages of a set's terms and definitions, from the languages string array.
 */
public class SetLanguagesDialog {

  public Spinner termOptions;
  public Spinner definitionOptions;

  public SetLanguagesDialog(Activity activity, int flashcardSetId) {
    final View view = activity.getLayoutInflater().inflate(R.layout.dialog_set_languages, null);
    final Unbinder binding = new SetLanguagesDialog_ViewBinding(this, view);
    final BookRecord set = SyncSession.getInstance().findBook(flashcardSetId);
    final List<String> languages = Arrays.asList(activity.getResources().getStringArray(R.array.languages));
    // indexOf gives -1 for a null or unlisted language, and Math.max turns that into 0, the
    // array's first entry; with [English, French], a stored German shows English.
    termOptions.setSelection(Math.max(0, languages.indexOf(set.getTermsLanguage())));
    definitionOptions.setSelection(Math.max(0, languages.indexOf(set.getDefinitionsLanguage())));
    new AlertDialog.Builder(activity).setTitle(R.string.set_languages).setView(view)
        .setPositiveButton(R.string.save, (dialog, which) -> SyncSession.getInstance().realm.executeTransaction(realm -> {
          set.setTermsLanguage(termOptions.getSelectedItem().toString());
          set.setDefinitionsLanguage(definitionOptions.getSelectedItem().toString());
        }))
        .setNegativeButton(android.R.string.cancel, null)
        .setOnDismissListener(dialog -> binding.unbind())
        .show();
  }
}
