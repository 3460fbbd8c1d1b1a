package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Stand-in for the list view library's RecyclerView: a vertical list with one row per item of its adapter. */
public class RecyclerView extends LinearLayout {

    private Adapter adapter;

    public RecyclerView(final Context context) {
        this(context, null);
    }

    public RecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(final Adapter adapter) {
        this.adapter = adapter;
        adapter.list = this;
        showRows();
    }

    @SuppressWarnings("unchecked")
    void showRows() {
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Rows are all built at once with view type 0 and rebuilt on every change; the library
            // asks getItemViewType and binds only visible rows.
            final ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        RecyclerView list;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (list != null) list.showRows();
        }

    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(final View itemView) {
            this.itemView = itemView;
        }

    }

}
