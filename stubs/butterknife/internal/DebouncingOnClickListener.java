package butterknife.internal;

import android.view.View;

/** Stand-in for the view binding library's click listener. */
public abstract class DebouncingOnClickListener implements View.OnClickListener {

    @Override public final void onClick(final View view) {
        // Every click gets through; the library drops clicks until the main thread re-enables it.
        doClick(view);
    }

    public abstract void doClick(View view);

}
