/*
 * Lets the user pick one of three server environments. Each button stores a code under the
 * preference key "environment" (1 test, 2 beta, 3 online), tells the optional listener and
 * dismisses. The dialog is not cancelable, so back and outside touches leave it open and only
 * these three handlers close it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import prefs.PrefsStore;
import util.ScreenUtils;

/**
 * 环境切换
 */
public class EnvironmentDialog extends Dialog {

    public Activity activity;
    public EnvironmentListener listener;

    /**
     * Leaves listener null: a choice is still saved, but nobody is told.
     */
    public EnvironmentDialog(@NonNull Activity context) {
        super(context);
        this.activity = context;
    }

    public EnvironmentDialog(@NonNull Activity context, EnvironmentListener listener) {
        super(context);
        this.activity = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // E.g. 1080 px wide becomes 972 px.
            lp.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.9);
            window.setAttributes(lp);
            this.setCancelable(false);
            this.setContentView(R.layout.dialog_environment_choose);

            findViewById(R.id.tv_test).setOnClickListener(this::onTestClicked);
            findViewById(R.id.tv_beta).setOnClickListener(this::onBetaClicked);
            findViewById(R.id.tv_online).setOnClickListener(this::onOnlineClicked);
        }

    }

    public interface EnvironmentListener {
        void onEnvironmentChosen();
    }


    /**
     * The value is written before the listener runs, so the listener can already read the new
     * environment.
     */
    public final void onTestClicked(View view) {
        PrefsStore.putInt("environment", 1);
        if (listener != null) {
            listener.onEnvironmentChosen();
        }
        dismiss();
    }


    /**
     * Same order as the test choice, storing 2.
     */
    public final void onBetaClicked(View view) {
        PrefsStore.putInt("environment", 2);
        if (listener != null) {
            listener.onEnvironmentChosen();
        }
        dismiss();
    }


    /**
     * Same order again, storing 3.
     */
    public final void onOnlineClicked(View view) {
        PrefsStore.putInt("environment", 3);
        if (listener != null) {
            listener.onEnvironmentChosen();
        }
        dismiss();
    }
}
