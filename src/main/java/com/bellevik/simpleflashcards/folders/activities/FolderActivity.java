/*
 * Shows one folder's sets in setsList and keeps a second list, for the add dialog, of every stored
 * set not yet in the folder. Tapping an offered set adds it to the folder in a transaction and
 * closes the dialog. refresh then rebuilds the offered list and redraws both lists. The folder
 * list's adapter reads the folder's own RealmList, so it only needs a notify after a change.
 */
package com.bellevik.simpleflashcards.folders.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bellevik.simpleflashcards.R;

import app.sync.transaction.SyncSession;
import app.sync.transaction.model.BookRecord;
import app.sync.transaction.model.TagRecord;
import app.util.RealmQueries;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Lists the sets of one folder (Intent extra folderId, a TagRecord id) and adds other sets to it.
 */
public class FolderActivity extends Activity {

  /** The sets not yet in the folder, and the dialog that offers them. */
  public static final class AddSetsDialog {
    public SetsAdapter adapter;
    public AlertDialog dialog;
  }

  public FloatingActionButton addSetsButton;
  public View noSets;
  public RecyclerView setsList;
  public AddSetsDialog addSetsDialog;

  private TagRecord folder;
  private SetsAdapter folderSets;
  private Unbinder binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_folder);
    // Bound before anything touches setsList or noSets, which the binding fills.
    binding = new FolderActivity_ViewBinding(this, getWindow().getDecorView());
    final Realm realm = SyncSession.getInstance().realm;
    folder = (TagRecord) RealmQueries.findById(getIntent().getIntExtra("folderId", -1),
        RealmQueries.where(realm, realm, TagRecord.class), "id");
    // No tap handler, so sets already in the folder are only displayed.
    setsList.setAdapter(folderSets = new SetsAdapter(folder.getBooks(), null));

    addSetsDialog = new AddSetsDialog();
    // Starts with an empty list that refresh fills; the adapter keeps this exact list object.
    addSetsDialog.adapter = new SetsAdapter(new ArrayList<>(), this::addSet);
    final RecyclerView offered = new RecyclerView(this);
    offered.setAdapter(addSetsDialog.adapter);
    addSetsDialog.dialog = new AlertDialog.Builder(this).setTitle(R.string.add_sets).setView(offered).create();
    // Needs both folderSets and addSetsDialog to be built, since refresh uses each.
    refresh();
  }

  @Override
  protected void onDestroy() {
    binding.unbind();
    super.onDestroy();
  }

  private void addSet(final BookRecord set) {
    // Only the folder's list changes; the set record itself is untouched.
    SyncSession.getInstance().realm.executeTransaction(realm -> folder.getBooks().add(set));
    addSetsDialog.dialog.dismiss();
    refresh();
  }

  /** Shows the folder's sets, and offers the others. */
  private void refresh() {
    final Realm realm = SyncSession.getInstance().realm;
    final List<BookRecord> others = addSetsDialog.adapter.sets;
    // Cleared and refilled in place because the adapter holds this same list; for example, sets A,
    // B and C with B in the folder leave A and C offered.
    others.clear();
    for (final BookRecord set : RealmQueries.where(realm, realm, BookRecord.class).findAll())
      if (!folder.getBooks().contains(set)) others.add(set);
    addSetsDialog.adapter.notifyDataSetChanged();
    folderSets.notifyDataSetChanged();
    // The empty-state view shows only when the folder holds no sets.
    noSets.setVisibility(folder.getBooks().isEmpty() ? View.VISIBLE : View.GONE);
  }

  /** Shows sets by name; a tap on one goes to onTap, where there is one. */
  public static final class SetsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<BookRecord> sets;
    public final Consumer<BookRecord> onTap;

    public SetsAdapter(final List<BookRecord> sets, final Consumer<BookRecord> onTap) {
      this.sets = sets;
      this.onTap = onTap;
    }

    @Override
    public int getItemCount() {
      return sets.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // ViewHolder is abstract, so an empty anonymous subclass wraps the row; inflating with
      // attach set to false leaves attaching to the RecyclerView.
      return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
          .inflate(android.R.layout.simple_list_item_1, parent, false)) {
      };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      final BookRecord set = sets.get(position);
      ((TextView) holder.itemView).setText(set.getName());
      // The click listener captures this position's set and replaces any listener left on a
      // recycled row.
      if (onTap != null) holder.itemView.setOnClickListener(view -> onTap.accept(set));
    }
  }
}
