/*
 * Hands the title to CommonWarnDialog as its text and passes null as the listener.
 */
package app.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Tells the user that an action needs a permission they lack: the warning dialog with that text.
 */
public class NoPermissionDialog extends CommonWarnDialog {
    public NoPermissionDialog(@NonNull Context context, String title) {
        super(context, title, null);
    }
}
