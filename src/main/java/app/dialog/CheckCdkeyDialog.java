/*
 * Shows a list of CheckCreateCdkeyBean items in a centered, cancelable dialog and tells the caller
 * when the user confirms. The list from the two-argument constructor goes to a
 * DialogCheckCdkeyAdapter in onCreate. The confirm text calls the optional CdkeyConfirmListener
 * set through setConfirmListener and then dismisses, while the close icon only dismisses. onCreate
 * reads both context and cdkeys, so both must be non-null by the time the dialog is shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.DialogCheckCdkeyAdapter;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyBean;

import java.util.List;

import util.SafeClickListener;
import util.ScreenUtils;

public class CheckCdkeyDialog extends Dialog {

    public Context context;
    /**
     * Optional. While it is null, confirming only closes the dialog.
     */
    public CdkeyConfirmListener listener;
    /**
     * Passed to the adapter as-is in onCreate. Its size is also read there, so it must not be
     * null.
     */
    public List<CheckCreateCdkeyBean> cdkeys;

    public CheckCdkeyDialog(@NonNull Context context, List<CheckCreateCdkeyBean> cdkeys) {
        super(context);
        this.context = context;
        this.cdkeys = cdkeys;
    }

    public CheckCdkeyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CheckCdkeyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE  | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        // For example, a 720-pixel-wide screen gives 648 pixels.
        wl.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(wl);
        setCancelable(true);
        setContentView(R.layout.dialog_check_cdkey);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView confirmView = findViewById(R.id.tv_confirm);
        BaseQuickAdapter<CheckCreateCdkeyBean, BaseViewHolder> myAdapter = new DialogCheckCdkeyAdapter();
        // A LinearLayoutManager lays the entries out as one vertical column.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(myAdapter);
        // Logs the entry count at error level under the class-name tag, then hands the same list
        // to the adapter.
        Log.e("CheckCdkeyDialog", cdkeys.size() + "");
        myAdapter.setList(cdkeys);
        findViewById(R.id.iv_close).setOnClickListener(new SafeClickListener(this::onCloseClick));
        confirmView.setOnClickListener(new SafeClickListener(this::onConfirmClick));
    }

    public final void onCloseClick(View v) {
        dismiss();
    }

    /**
     * The listener runs before dismiss, so it still sees the dialog showing.
     */
    public final void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    /**
     * This can be called before or after show(), because onConfirmClick reads the field at click
     * time.
     */
    public void setConfirmListener(CdkeyConfirmListener listener) {
        this.listener = listener;
    }

    public interface CdkeyConfirmListener {
        void onConfirm();
    }

}
