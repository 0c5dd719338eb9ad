/*
 * Offers two sort choices in a compact panel in the top-right corner, half the screen wide. It
 * reports 1 for tvUp and 2 for tvDown through SortListener and then dismisses. The one-argument
 * constructor leaves the listener null, in which case both choices only close the panel.
 */
package app.dialog;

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

import util.ScreenUtils;

public class PhoneSortDialog extends Dialog {

    public Context context;

    public SortListener listener;

    public PhoneSortDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public PhoneSortDialog(@NonNull Context context, SortListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // TOP with RIGHT places the window in the upper right corner instead of the center.
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        // 0.5F halves the width. For example, a 1080-pixel-wide screen gives 540 pixels.
        wl.width = (int) (ScreenUtils.getScreenWidth(context) * 0.5F);
        window.setAttributes(wl);
        setCancelable(true);
        setContentView(R.layout.dialog_phone_sort);
        // Plain lambdas: these rows are not wrapped in SafeClickListener the way other dialogs'
        // buttons are.
        findViewById(R.id.tvUp).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSortSelect(1);
            }
            dismiss();
        });
        findViewById(R.id.tvDown).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSortSelect(2);
            }
            dismiss();
        });

    }


    /**
     * Receives only the values 1 and 2, one for each row of the panel.
     */
    public interface SortListener {
        void onSortSelect(int sort);
    }
}
