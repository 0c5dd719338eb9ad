/*
 * Small chooser anchored at the top right that offers four options: one, four, nine and sixteen.
 * Each option writes a value from 1 to 4 to PrefsStore under "phone_show_num", passes the same
 * value to the optional ShowNumListener and dismisses. The saved value is the square root of the
 * option's count, for example 3 for nine.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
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
 * 一屏显示数量
 *
 */
public class PhoneShowNumDialog extends Dialog {

    public Context context;
    /**
     * Null with the one-argument constructor, and then a choice is only saved.
     */
    public ShowNumListener listener;

    public PhoneShowNumDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public PhoneShowNumDialog(@NonNull Context context, ShowNumListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // With the 40% width below, the window sits in the top-right corner rather than the
            // center; a width of 1080 gives 432.
            window.setGravity(Gravity.TOP | Gravity.RIGHT);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.width = (int) (ScreenUtils.getScreenWidth(context) * 0.4);
            window.setAttributes(attrs);
            setCancelable(true);
            setContentView(R.layout.dialog_phone_show_num);

            findViewById(R.id.tv_one).setOnClickListener(this::onOneClick);
            findViewById(R.id.tv_four).setOnClickListener(this::onFourClick);
            findViewById(R.id.tv_nine).setOnClickListener(this::onNineClick);
            findViewById(R.id.tv_sixteen).setOnClickListener(this::onSixteenClick);
        }
    }

    public final void onSixteenClick(View view) {
        // Sixteen maps to 4, since 4 × 4 = 16. The preference is written before the listener runs,
        // so a listener that reads phone_show_num already sees the new value.
        PrefsStore.putInt("phone_show_num", 4);
        if (listener != null) {
            listener.onNumSelected(4);
        }
        dismiss();
    }

    public final void onNineClick(View view) {
        PrefsStore.putInt("phone_show_num", 3);
        if (listener != null) {
            listener.onNumSelected(3);
        }
        dismiss();
    }

    public final void onFourClick(View view) {
        PrefsStore.putInt("phone_show_num", 2);
        if (listener != null) {
            listener.onNumSelected(2);
        }
        dismiss();
    }

    public final void onOneClick(View view) {
        PrefsStore.putInt("phone_show_num", 1);
        if (listener != null) {
            listener.onNumSelected(1);
        }
        dismiss();
    }

    /**
     * Receives 1, 2, 3 or 4, the value just saved, not the option's count.
     */
    public interface ShowNumListener {
        void onNumSelected(int num);
    }
}
