/*
 * Bottom sheet listing app-store batch operations. onCreate builds the list from permission checks
 * and shows it in a RecyclerView. A tap hands the chosen item to selectListener and closes the
 * sheet. setSelectListener can be called before or after show, since the listener is read only at
 * tap time.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.hb.zhiwenshouji.adapter.AppStoreDialogAdapter;
import com.hb.zhiwenshouji.bean.mine.app_store.StoreOperatePopupBean;
import com.hb.zhiwenshouji.permission.PermissionType;
import util.PermissionChecker;
import util.ScreenUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class StoreOperateDialog extends Dialog {

    public Context context;

    /**
     * Created in onCreate, so it is null before the dialog is first shown.
     */
    public AppStoreDialogAdapter storeAdapter;

    /**
     * May stay null; item taps then only dismiss the sheet.
     */
    public OnStoreOperateSelectListener selectListener;

    /**
     * Each constructor stores context, which onCreate and buildOperateList read for screen width,
     * layout manager and labels.
     */
    public StoreOperateDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public StoreOperateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public StoreOperateDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // 设置软键盘不自动弹出
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Uses the same sheet styling as the container settings dialog: bottom gravity, no decor
        // padding, transparent background and full screen width.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context);
        window.setAttributes(lp);
        setCancelable(true);
        setContentView(R.layout.dialog_app_store_operate);

        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        storeAdapter = new AppStoreDialogAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(storeAdapter);

        // The list is built once here. Positions later passed to the item listener index into this
        // same list.
        storeAdapter.setList(buildOperateList());

        storeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (selectListener != null) {
                    // getItem resolves the tapped position against the adapter's data, so the
                    // listener receives the operation bean rather than a position.
                    selectListener.onSelect(storeAdapter.getItem(position));
                }
                // Dismisses whether or not a listener was set.
                dismiss();
            }
        });

    }

    /**
     * Adds one entry per granted permission in fixed order: preinstall management, batch install,
     * uninstall, start, stop. Each entry carries a code from 1 to 5 in that order; for example,
     * with only install and stop granted, the list holds codes 2 and 5. With none granted the list
     * is empty and the sheet shows no rows.
     */
    public final List<StoreOperatePopupBean> buildOperateList() {
        List<StoreOperatePopupBean> list = new ArrayList<>();
        if (PermissionChecker.getInstance().hasPermission(PermissionType.application_preInstall.getPermission())) {
            list.add(new StoreOperatePopupBean(context.getString(R.string.pre_installation_management), 1));
        }
        if (PermissionChecker.getInstance().hasPermission(PermissionType.application_installApp.getPermission())) {
            list.add(new StoreOperatePopupBean(context.getString(R.string.batch_installation), 2));
        }
        if (PermissionChecker.getInstance().hasPermission(PermissionType.application_uninstallApp.getPermission())) {
            list.add(new StoreOperatePopupBean(context.getString(R.string.batch_uninstaller), 3));
        }
        if (PermissionChecker.getInstance().hasPermission(PermissionType.application_startApp.getPermission())) {
            list.add(new StoreOperatePopupBean(context.getString(R.string.batch_start), 4));
        }
        if (PermissionChecker.getInstance().hasPermission(PermissionType.application_stopApp.getPermission())) {
            list.add(new StoreOperatePopupBean(context.getString(R.string.batch_stop), 5));
        }
        return list;
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    public void setSelectListener(OnStoreOperateSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Receives the tapped bean, with the label and code it was built with.
     */
    public interface OnStoreOperateSelectListener {
        void onSelect(StoreOperatePopupBean item);
    }
}
