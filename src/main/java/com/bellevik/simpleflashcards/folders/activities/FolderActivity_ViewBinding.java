/*
 * Binds the folder screen's add button, empty-state view and sets list to the activity's fields,
 * and attaches a click handler to the add button. The handler either opens the add-sets dialog or
 * shows a toast. unbind detaches the handler and clears the fields, and works only once.
 */
package com.bellevik.simpleflashcards.folders.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bellevik.simpleflashcards.R;

import app.ui.common.util.UiUtils;

public class FolderActivity_ViewBinding implements Unbinder {
  public FolderActivity target;

  public View addSetsView;

  public FolderActivity_ViewBinding(final FolderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_sets, "field 'addSetsButton' and method 'addFlashcardSets'");
    target.addSetsButton = Utils.castView(view, R.id.add_sets, "field 'addSetsButton'", FloatingActionButton.class);
    addSetsView = view;
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only offer the picker when there are sets left to add
        if (target.addSetsDialog.adapter.getItemCount() > 0) {
          target.addSetsDialog.dialog.show();
        } else {
          // This branch runs when getItemCount() is zero, so the user gets the no_sets_to_add
          // message instead of an empty dialog.
          UiUtils.showToast(R.string.no_sets_to_add, target);
        }
      }
    });
    target.noSets = Utils.findRequiredView(source, R.id.no_sets, "field 'noSets'");
    target.setsList = Utils.castView(Utils.findRequiredView(source, R.id.flashcard_sets, "field 'setsList'"), R.id.flashcard_sets, "field 'setsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FolderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addSetsButton = null;
    target.noSets = null;
    target.setsList = null;

    // The listener is removed through the saved view because target.addSetsButton was nulled
    // above.
    addSetsView.setOnClickListener(null);
    addSetsView = null;
  }
}
