/*
 * Hands noticeMsg to CommonWarnDialog as its text and passes null as the listener.
 */
package app.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Tells the user a result (a redemption's outcome): the warning dialog with that text.
 */
public class NoticeDialog extends CommonWarnDialog {
    public NoticeDialog(@NonNull Context context, String noticeMsg) {
        super(context, noticeMsg, null);
    }
}
