package butterknife.internal;

import android.view.View;

/** Stand-in for the view binding library's utilities. */
public final class Utils {

    /** The view with this id, which must be there. */
    public static View findRequiredView(final View source, final int id, final String who) {
        final View view = source.findViewById(id);
        // The message gives only the numeric id; the library also names the view's resource.
        if (view == null)
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        return view;
    }

    /** The view cast to its field's type. */
    public static <T> T castView(final View view, final int id, final String who, final Class<T> type) {
        try {
            return type.cast(view);
        } catch (ClassCastException ex) {
            throw new IllegalStateException("View with ID " + id + " for " + who + " was of the wrong type.", ex);
        }
    }

}
