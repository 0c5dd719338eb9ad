/*
 * Builds the reset question from the phone's alias and gives RestartPhoneDialog a callback: its
 * confirm branch stores the time and then reports, while cancel does nothing.
 */
package app.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import callback.ActionListener2;
import prefs.PrefsStore;

/**
 * Asks before resetting a phone (its data is wiped). Confirming keeps the time under
 * "phone_reset_time" + ctrId, which the action sheets read to refuse another reset within three
 * minutes, and reports code 3.
 */
public class PhoneResetDialog extends RestartPhoneDialog {
    public PhoneResetDialog(@NonNull Context context, ContainerBean container, ActionListener2 listener) {
        super(context, context.getString(R.string.cphone_reset_confirm, container.getCtrAlias()), new RestartCallback() {
            @Override
            public void onConfirm() {
                // Keyed per phone, e.g. ctrId "42" gives "phone_reset_time42". The value is epoch
                // milliseconds, stored before the listener runs.
                PrefsStore.putLong("phone_reset_time" + container.getCtrId(), System.currentTimeMillis());
                listener.onAction(3, container.getCtrId());
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
