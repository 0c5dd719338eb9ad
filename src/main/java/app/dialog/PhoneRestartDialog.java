/*
 * Builds the restart question from the phone's alias and gives RestartPhoneDialog a callback: its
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
 * Asks before restarting a phone. Confirming keeps the time under "phone_restart_time" + ctrId,
 * which the action sheets read to refuse another restart within a minute, and reports code 2.
 */
public class PhoneRestartDialog extends RestartPhoneDialog {
    public PhoneRestartDialog(@NonNull Context context, ContainerBean container, ActionListener2 listener) {
        super(context, context.getString(R.string.cphone_restart_confirm, container.getCtrAlias()), new RestartCallback() {
            @Override
            public void onConfirm() {
                // The key prefix differs from the reset one, so restart and reset times are kept
                // apart; e.g. ctrId "42" gives "phone_restart_time42".
                PrefsStore.putLong("phone_restart_time" + container.getCtrId(), System.currentTimeMillis());
                listener.onAction(2, container.getCtrId());
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
