/*
 * Shows a full-width bottom sheet with two sort choices. Ascending reports 1 and descending
 * reports 2 to the optional listener, and either choice closes the sheet first.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import util.SafeClickListener;
import util.ScreenUtils;

/**
 * 手机时间排序
 */
public class SortTimeDialog extends Dialog {

    public Context context;
    /**
     * Null when the one-argument constructor is used, in which case a choice only closes the
     * sheet.
     */
    public SortListener listener;

    public interface SortListener {
        /**
         * Receives 1 for ascending or 2 for descending; no other value is sent here.
         */
        void onSortSelected(int type);
    }

    public SortTimeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public SortTimeDialog(@NonNull Context context, SortListener sortListener) {
        super(context);
        this.context = context;
        this.listener = sortListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // The full screen width, unlike the 90% dialogs elsewhere in this package.
            lp.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(lp);
            this.setCancelable(true);
            this.setContentView(R.layout.dialog_phone_sort_time);

            TextView tvSortUp = findViewById(R.id.tv_sort_up);
            TextView tvSortDown = findViewById(R.id.tv_sort_down);

            tvSortUp.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before notifying, so the listener runs with the sheet already
                    // closing.
                    dismiss();
                    if (listener != null) {//上升
                        listener.onSortSelected(1);
                    }
                }
            }));
            tvSortDown.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same order as the ascending choice, reporting 2.
                    dismiss();
                    if (listener != null) {//下降
                        listener.onSortSelected(2);
                    }
                }
            }));
        }
    }
}
