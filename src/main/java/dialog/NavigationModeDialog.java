/*
 * Shows a centred dialog 70% of the screen wide with three choices; a click saves its mode number,
 * tells the listener and closes. The mode number comes from each view's position in the modes
 * array, so the array order fixes which view stores which value.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import callback.ActionListener2;
import prefs.PrefsStore;
import util.ScreenUtils;

/**
 * Picks the cast screen's navigation keys: 1 none, 2 a bottom bar, 3 a side bar. The choice is
 * kept under "navigation_keys_type", which the cast screen reads when it opens, and reported as
 * the action code.
 */
public class NavigationModeDialog extends Dialog {
    public Context context;
    public ActionListener2 listener;

    public NavigationModeDialog(@NonNull Context context, ActionListener2 listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Without a window the layout is never set and no click handlers are attached.
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, on a 1080 px wide screen the dialog is 756 px wide.
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.7);
        window.setAttributes(params);
        setCancelable(true);
        setContentView(R.layout.dialog_navigation_mode);
        int[] modes = {R.id.tv_navigation_none, R.id.tv_navigation_bottom, R.id.tv_navigation_side};
        for (int i = 0; i < modes.length; i++) {
            // i counts from 0, so mode is 1 for none, 2 for bottom and 3 for side; a fresh local
            // is needed because the lambda can capture only an effectively final variable.
            int mode = i + 1;
            findViewById(modes[i]).setOnClickListener(v -> {
                // Saved before the listener runs, so a listener that reads the preference already
                // sees the new value.
                PrefsStore.putInt("navigation_keys_type", mode);
                if (listener != null) {
                    // The second argument is always an empty string; the mode travels only in the
                    // code.
                    listener.onAction(mode, "");
                }
                dismiss();
            });
        }
    }
}
