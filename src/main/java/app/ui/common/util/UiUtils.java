/*
 * Shows a string resource as a short Toast, built and shown at once.
 */
package app.ui.common.util;

import android.content.Context;
import android.widget.Toast;

public final class UiUtils {

    public static void showToast(final int messageId, final Context context) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }

}
