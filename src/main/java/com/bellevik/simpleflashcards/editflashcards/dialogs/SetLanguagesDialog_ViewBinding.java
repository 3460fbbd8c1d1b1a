/*
 * Binds the languages dialog's two spinners to its termOptions and definitionOptions fields,
 * failing at bind time if either view is missing or is not a Spinner; unbind nulls both fields and
 * throws if called twice.
 */
package com.bellevik.simpleflashcards.editflashcards.dialogs;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellevik.simpleflashcards.R;

public class SetLanguagesDialog_ViewBinding implements Unbinder {
  public SetLanguagesDialog target;

  public SetLanguagesDialog_ViewBinding(SetLanguagesDialog target, View source) {
    this.target = target;

    target.termOptions = Utils.castView(Utils.findRequiredView(source, R.id.term_language_options, "field 'termOptions'"), R.id.term_language_options, "field 'termOptions'", Spinner.class);
    target.definitionOptions = Utils.castView(Utils.findRequiredView(source, R.id.definition_language_options, "field 'definitionOptions'"), R.id.definition_language_options, "field 'definitionOptions'", Spinner.class);
  }

  @Override
  public void unbind() {
    SetLanguagesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.termOptions = null;
    target.definitionOptions = null;
  }
}
