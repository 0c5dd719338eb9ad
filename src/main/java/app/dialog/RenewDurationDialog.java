/*
 * Lists the renewal packages passed in as a full-width sheet anchored to the bottom, and reports
 * the tapped package through OnDurationSelectedListener. Selecting a row or pressing cancel closes
 * the dialog. The listener is set separately through setListener and may be left null, in which
 * case a selection only closes the dialog.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.RenewSelectDurationAdapter;
import com.hb.common.cloudphonebuy.PackageVOListBean;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import util.ScreenUtils;

import java.util.List;

/**
 * 续费时长
 */

public class RenewDurationDialog extends Dialog {

    public Context context;
    public List<PackageVOListBean> durations;
    /**
     * Assigned only by setListener. It must be set before a row is tapped to receive the choice.
     */
    public OnDurationSelectedListener listener;

    public interface OnDurationSelectedListener {
        void onSelected(PackageVOListBean item);
    }

    public void setListener(OnDurationSelectedListener listener) {
        this.listener = listener;
    }

    public RenewDurationDialog(@NonNull Context context, List<PackageVOListBean> durations) {
        super(context);
        this.context = context;
        this.durations = durations;
    }

    /**
     * Leaves context and durations unset. onCreate reads both, so they must be assigned before
     * show().
     */
    public RenewDurationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Like the constructor above, this one sets neither context nor durations.
     */
    public RenewDurationDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ScreenUtils.getScreenWidth(context);
        window.setAttributes(wlp);

        setCancelable(true);

        setContentView(R.layout.dialog_renew_select_duration);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        RenewSelectDurationAdapter adapter = new RenewSelectDurationAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // durations must be non-null here, since size() is called on it.
        Log.e("RenewSelectDurationDialog", durations.size() + "");
        // addData appends to the adapter's list. Because onCreate runs once per dialog instance,
        // the list holds just these packages.
        adapter.addData(durations);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                if (listener != null) {
                    // getItem(position) returns the package at that row, such as durations.get(0)
                    // for the first row. The listener gets it before the dialog closes.
                    listener.onSelected(adapter.getItem(position));
                }
                dismiss();
            }
        });

        // Cancel only dismisses. It does not call the listener.
        findViewById(R.id.tvCancel).setOnClickListener(view -> onCancelClick(view));
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

}
