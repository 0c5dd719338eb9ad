/*
 * Adapts ScreenConnectErrorDialog to a two-action listener, with the permission-denied message as
 * its text: the parent's cancel goes to onCancel and its confirm goes to onRetry. The listener is
 * called without a null check, so it must not be null.
 */
package dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import app.dialog.ScreenConnectErrorDialog;

/**
 * Tells that the camera permission was refused, in the connection error dialog: retry asks again,
 * cancel leaves.
 */
public class PermissionDeniedDialog extends ScreenConnectErrorDialog {
    public PermissionDeniedDialog(@NonNull Context context, OnActionListener listener) {
        super(context, context.getString(R.string.castscreen_permission_denied), new ConnectErrorListener() {
            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onConfirm() {
                listener.onRetry();
            }
        });
    }

    public interface OnActionListener {
        void onRetry();

        void onCancel();
    }
}
