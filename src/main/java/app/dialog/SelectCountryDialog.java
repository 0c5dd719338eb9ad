/*
 * Shows a bottom sheet as wide as the screen and 80% as tall, listing countries in a RecyclerView.
 * The dialog and the adapter use the caller's list: a tap clears every bean's selected flag and
 * sets the tapped one, and confirm scans that same list for a selected bean. The flags stay on the
 * caller's beans after dismiss.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.ModifyParameterSelectCountryAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.CountryListBean;

import java.util.List;

import util.SafeClickListener;
import util.ScreenUtils;

/**
 * 【修改参数】国家选择: bottom-anchored list for choosing one country; confirm reports the choice
 * to the callback set through setCallback.
 */
public class SelectCountryDialog extends Dialog {
    public Context context;
    /**
     * The list is not copied, so the selected flags are written into the caller's beans.
     */
    public List<CountryListBean> countries;
    public ModifyParameterSelectCountryAdapter adapter;
    /**
     * May stay null, in which case confirm dismisses without reporting.
     */
    public CountryCallback callback;

    public SelectCountryDialog(@NonNull Context context, List<CountryListBean> countries) {
        super(context);
        this.context = context;
        this.countries = countries;
    }

    /**
     * Can be set before or after show; it is read only when confirm finds a selection.
     */
    public void setCallback(CountryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // ADJUST_RESIZE shrinks the window for the keyboard, and STATE_HIDDEN keeps the keyboard
        // closed at first.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.BOTTOM);
        // Clearing the decor padding lets the sheet reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ScreenUtils.getScreenWidth(context);
        // The height is 80% of the screen, truncated, e.g. 2400 px gives 1920.
        wl.height = (int) (ScreenUtils.getScreenHeight(context) * 0.8);
        window.setAttributes(wl);
        setCancelable(true);
        setContentView(R.layout.dialog_modify_parameter_select_country);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new ModifyParameterSelectCountryAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // A null list leaves the adapter without rows.
        if (countries != null) {
            adapter.setList(countries);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Single choice, as in the language and time-zone dialogs.
                for (CountryListBean country : countries) {
                    country.setSelected(false);
                }
                // position indexes countries directly, so the adapter's rows must keep this list's
                // order.
                countries.get(position).setSelected(true);
                // A full rebind covers both the row just cleared and the row just set.
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tvCancel).setOnClickListener(new SafeClickListener(v -> dismiss()));
        findViewById(R.id.tvConfirm).setOnClickListener(new SafeClickListener(this::onConfirmClick));
    }

    /**
     * With nothing selected the tap is ignored and the dialog stays open.
     */
    public final void onConfirmClick(View v) {
        // The first selected bean wins, so a list handed in with several already selected reports
        // the earliest.
        for (CountryListBean country : countries) {
            if (country.isSelected()) {
                if (callback != null) {
                    callback.onCountrySelected(country);
                }
                dismiss();
                return;
            }
        }
    }

    public interface CountryCallback {
        void onCountrySelected(CountryListBean country);
    }
}
