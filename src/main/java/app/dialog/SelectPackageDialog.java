/*
 * Full-width dialog at the bottom of the screen that lists packages in a three-column grid and
 * returns the chosen one through PackageSelectListener. selectedPackage starts as the last package
 * with isDefaultFlag set and is replaced whenever a grid item is tapped. Confirm passes it to the
 * listener and dismisses; with nothing selected it shows a toast and stays open.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.PhoneVipAdapter;
import com.hb.common.cloudphonebuy.PackageVOListBean;
import com.hjq.toast.Toaster;

import util.ScreenUtils;
import util.SafeClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * 挑选套餐
 *
 */
public class SelectPackageDialog extends Dialog {

    public Context context;
    /**
     * Must be non-null, because onCreate iterates it directly after giving it to the adapter.
     */
    public List<PackageVOListBean> packages;
    /**
     * Null until a flagged default is found or an item is tapped.
     */
    public PackageVOListBean selectedPackage;
    public PackageSelectListener listener;

    public SelectPackageDialog(@NonNull Context context, List<PackageVOListBean> packages, PackageSelectListener listener) {
        super(context);
        this.context = context;
        this.packages = packages;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attrs = window.getAttributes();
            // Full screen width with no scaling; BOTTOM gravity docks the window to the lower
            // edge.
            attrs.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(attrs);
            setCancelable(true);
            setContentView(R.layout.dialog_select_package);

            TextView tv_confirm = findViewById(R.id.tv_confirm);
            ImageView iv_close = findViewById(R.id.iv_close);

            iv_close.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
            tv_confirm.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedPackage != null) {
                        if (listener != null) {
                            listener.onPackageSelected(selectedPackage);
                        }
                        dismiss();
                    } else {
                        Toaster.show(context.getResources().getString(R.string.please_choose_a_package));
                    }
                }
            }));

            // 套餐
            RecyclerView recyclerView = findViewById(R.id.recyclerView);
            PhoneVipAdapter vipAdapter = new PhoneVipAdapter();
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(vipAdapter);
            vipAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The tapped item is read from the adapter's data by position, so the
                    // selection follows what the adapter holds.
                    vipAdapter.setDefaultPosition(position);
                    selectedPackage = vipAdapter.getData().get(position);
                }
            });

            vipAdapter.setList(packages);
            // The loop does not stop at the first match, so when several packages are flagged the
            // last one wins. When none is flagged nothing is preselected, and confirm shows the
            // toast until an item is tapped.
            for (PackageVOListBean item : packages) {
                if (item.isDefaultFlag()) {
                    selectedPackage = item;
                }
            }
        }
    }

    /**
     * Called only from confirm, and only with a non-null package.
     */
    public interface PackageSelectListener {
        void onPackageSelected(PackageVOListBean model);
    }
}
