/*
 * Passes null as the text and the callback as the listener to CommonWarnDialog; ConfirmCallback
 * adds no methods to WarnListener.
 */
package app.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * A general confirmation: the warning dialog with its own text and a confirm callback.
 */
public class ConfirmDialog extends CommonWarnDialog {
    public ConfirmDialog(@NonNull Context context, ConfirmCallback callback) {
        super(context, null, callback);
    }

    public interface ConfirmCallback extends WarnListener {
    }
}
