/*
 * Shows a full-width bottom sheet listing the languages from LanguageConfig, with the current one
 * pre-marked, and reports the user's choice through ActionListener2. Tapping a row records its
 * languageType in selectedLanguageType and asks the adapter to mark that row alone; nothing is
 * applied until OK. OK dismisses and then calls onAction with the chosen type and an empty string.
 * Close and cancel dismiss without calling back. Cancel and OK sit in a footer view added to the
 * adapter, so they come after the last language row.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.common.language.LanguageBean;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.LanguageAdapter;

import callback.ActionListener2;
import language.LanguageConfig;
import util.SafeClickListener;
import util.ScreenUtils;

import java.util.List;

public class LanguageSettingDialog extends Dialog {

    public Context context;
    public ActionListener2 listener;
    public LanguageAdapter adapter;
    /**
     * Starts at the current language and changes only when a row is tapped, so confirming without
     * a tap keeps it.
     */
    public int selectedLanguageType = LanguageConfig.getInstance().getLanguageType();

    public LanguageSettingDialog(@NonNull Context context, ActionListener2 listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // All setup, including setContentView, runs only when a window exists.
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // The sheet uses the full screen width rather than the 90% used by the centered
            // dialogs, so it spans edge to edge at the bottom.
            lp.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(lp);
            setCancelable(true);
            setContentView(R.layout.dialog_language_setting);

            ImageView ivClose = findViewById(R.id.iv_close);
            ivClose.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            }));

            RecyclerView recyclerView = findViewById(R.id.recycler_view);

            adapter = new LanguageAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            // FootView
            View footView = LayoutInflater.from(context).inflate(R.layout.footview_language, null);
            TextView cancelButton = footView.findViewById(R.id.tv_cancel);
            TextView okButton = footView.findViewById(R.id.tv_confirm);
            cancelButton.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            }));
            okButton.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismiss comes before the callback here, the reverse order of the confirm
                    // dialogs. The value passed is the last tapped language, or the starting one
                    // if no row was tapped.
                    dismiss();
                    if (listener != null) {
                        listener.onAction(selectedLanguageType, "");
                    }
                }
            }));
            adapter.addFooterView(footView);

            // 设置适配器的点击事件
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // The type is read from the tapped bean at position i in the adapter's data,
                    // then setSingleSelected updates which row shows as marked.
                    selectedLanguageType = adapter.getData().get(i).languageType;
                    adapter.setSingleSelected(i);
                }
            });

            // 填充数据
            int languageType = LanguageConfig.getInstance().getLanguageType();
            List<LanguageBean> dataList = LanguageConfig.getInstance().getLanguageList();
            // Flags the bean matching the current language so its row starts selected. Beans that
            // don't match are not changed by this loop.
            for (LanguageBean bean : dataList) {
                if (bean.languageType == languageType) {
                    bean.isSelect = true;
                }
            }
            adapter.setList(dataList);
        }
    }
}
