/*
 * Shows a bottom sheet with two two-column grids, one of payment types and one of areas, and
 * reports the user's area choice. Each constructor creates the area adapter, so setAreaList can
 * fill it before the dialog is shown; the payment adapter is built locally in onCreate. Tapping an
 * area updates the selection and notifies AreaListener at once. The confirm button reports the
 * first selected area to FilterResultListener, cancel reports null, and the close icon reports
 * nothing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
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
import com.hb.zhiwenshouji.adapter.PayTypeFilterAdapter;
import com.hb.zhiwenshouji.bean.cloudphonebuy.AreaBean;

import util.ScreenUtils;
import util.SafeClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class PayTypeFilterDialog extends Dialog {
    public Context context;
    /**
     * Notified on every area tap, independent of confirm or cancel.
     */
    public AreaListener areaListener;

    /**
     * Assigned by both constructors; holds the area list that findSelectedArea scans.
     */
    public PayTypeFilterAdapter areaAdapter;

    public FilterResultListener resultListener;


    public PayTypeFilterDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        areaAdapter = new PayTypeFilterAdapter();

    }


    /**
     * Returns the first selected item in list order, or null when nothing is selected.
     */
    public final AreaBean findSelectedArea() {
        if (areaAdapter != null) {
            for (int i = 0; i < areaAdapter.getData().size(); i++) {
                if (areaAdapter.getData().get(i).isSelect()) {
                    return areaAdapter.getData().get(i);
                }
            }
        }
        return null;
    }


    /**
     * Replaces the current list with areaList.
     */
    public void setAreaList(List<AreaBean> areaList) {
        Log.e("setData", (areaAdapter != null) + "");
        if (areaAdapter != null) {
            // Clears the adapter's list before adding, so repeated calls replace the items instead
            // of appending, and an empty areaList leaves the grid empty. This works before or
            // after onCreate because the adapter exists from construction.
            areaAdapter.getData().clear();
            areaAdapter.addData(areaList);
            areaAdapter.notifyDataSetChanged();
        }
    }

    public void setAreaListener(AreaListener areaListener) {
        this.areaListener = areaListener;
    }

    public interface AreaListener {
        void onAreaSelected(AreaBean areaBean);
    }

    /**
     * 设置结果监听器
     */
    public void setResultListener(FilterResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            //软键盘设置
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.BOTTOM);//设置弹窗在底部
            window.getDecorView().setPadding(0, 0, 0, 0);
            //背景透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //宽度占满
            WindowManager.LayoutParams params = window.getAttributes();
            // Only the width is forced to the screen width; the height keeps whatever the window
            // attributes already held.
            params.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(params);
            this.setCancelable(true);
            this.setContentView(R.layout.dialog_pay_type_filter);
            ImageView iv_close = findViewById(R.id.iv_close);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);
            // Closing by the icon dismisses without calling resultListener.
            iv_close.setOnClickListener(new SafeClickListener(v -> {
                dismiss();
            }));

            tv_cancel.setOnClickListener(new SafeClickListener(v -> {
                //取消按钮，传递null表示取消筛选
                if (resultListener != null) {
                    resultListener.onFilterResult(null);
                }
                dismiss();
            }));

            tv_confirm.setOnClickListener(new SafeClickListener(v -> {
                //获取当前选中的地区
                AreaBean selectedArea = findSelectedArea();
                // Confirming with nothing selected also reports null, so the listener sees the
                // same value it gets on cancel.
                if (resultListener != null) {
                    resultListener.onFilterResult(selectedArea);
                }
                dismiss();
            }));

            RecyclerView recyclerPay = findViewById(R.id.recycler_view_pay);
            // A fresh adapter on each onCreate, held only in this local variable; confirm doesn't
            // read its selection.
            PayTypeFilterAdapter payAdapter = new PayTypeFilterAdapter();
            recyclerPay.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerPay.setAdapter(payAdapter);
            payAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    payAdapter.selectItem(position);
                }
            });

            RecyclerView recyclerArea = findViewById(R.id.recycler_view_country);
            recyclerArea.setLayoutManager(new GridLayoutManager(context, 2));
            // Both constructors assign areaAdapter, so this check fails only if the public field
            // was cleared.
            if (areaAdapter != null) {
                recyclerArea.setAdapter(areaAdapter);
                areaAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // selectItem runs before the listener is called with the tapped item at
                        // that position.
                        areaAdapter.selectItem(position);
                        if (areaListener != null) {
                            areaListener.onAreaSelected(areaAdapter.getData().get(position));
                        }
                    }
                });
            }
        }
    }

    /**
     * As the one-argument constructor, and areaListener hears each area picked.
     */
    public PayTypeFilterDialog(@NonNull Context context, AreaListener areaListener) {
        super(context);
        this.context = context;
        this.areaListener = areaListener;
        areaAdapter = new PayTypeFilterAdapter();
    }

    /**
     * 筛选结果监听器
     */
    public interface FilterResultListener {
        /**
         * Receives null both on cancel and on confirm with no area selected.
         */
        void onFilterResult(AreaBean areaBean);
    }
}
