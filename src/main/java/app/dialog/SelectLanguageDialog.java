/*
 * Shows a bottom sheet of LanguageSelectBean rows where the user picks one, then returns the
 * choice through LanguageSelectListener. The selection state is kept on the beans themselves.
 * Tapping a row clears every flag, sets the tapped one and refreshes the adapter, and
 * getSelectedLanguage scans for the first flagged bean. Confirm does nothing until some bean is
 * flagged, then notifies the listener and dismisses, while close and cancel only dismiss. The
 * caller's list is changed in place, so its flags stay set after the dialog closes.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.ModifyParameterSelectLanguageAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.LanguageSelectBean;

import java.util.List;

import util.SafeClickListener;
import util.ScreenUtils;

public class SelectLanguageDialog extends Dialog {


    public Context context;

    /**
     * Shared with the caller and the adapter, so the flags written by item clicks are visible to
     * both.
     */
    public List<LanguageSelectBean> languages;

    public ModifyParameterSelectLanguageAdapter adapter;

    public LanguageSelectListener listener;

    public SelectLanguageDialog(@NonNull Context context, List<LanguageSelectBean> languages) {
        super(context);
        this.context = context;
        this.languages = languages;
    }

    public SelectLanguageDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public SelectLanguageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE  | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full screen width and 80% of the height. For example, a screen 2400 pixels tall gives
        // 1920.
        wl.width = ScreenUtils.getScreenWidth(context);
        wl.height = (int) (ScreenUtils.getScreenHeight(context) * 0.8);
        window.setAttributes(wl);
        setCancelable(true);
        setContentView(R.layout.dialog_modify_parameter_select_language);
        findViewById(R.id.ivClose).setOnClickListener(new SafeClickListener(this::onCloseClick));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new ModifyParameterSelectLanguageAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // When the list is null, the adapter stays empty and no row click reaches the handler
        // below.
        if (languages != null) {
            adapter.setList(languages);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clearing every flag first leaves exactly one bean selected, even if the caller
                // passed several preselected.
                for (int i = 0; i < languages.size(); i++) {
                    languages.get(i).setSelected(false);
                }
                languages.get(position).setSelected(true);
                // A full refresh redraws every row, because both the old and the new selection
                // change.
                SelectLanguageDialog.this.adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tvCancel).setOnClickListener(new SafeClickListener(this::onCancelClick));
        ((TextView)findViewById(R.id.tvConfirm)).setOnClickListener(new SafeClickListener(this::onConfirmClick));

    }

    public final void onCloseClick(View v) {
        dismiss();
    }


    /**
     * Returns the first selected bean, or null when the list is null, empty or has nothing
     * flagged.
     */
    public final LanguageSelectBean getSelectedLanguage() {
        for (int i = 0 ; languages != null && i< languages.size(); i++) {
            if (languages.get(i).isSelected()) {
                return languages.get(i);
            }
        }
        return null;
    }

    public final void onCancelClick(View v) {
        dismiss();
    }

    public final void onConfirmClick(View v) {
        // With nothing selected, confirm is ignored and the dialog stays open.
        if (getSelectedLanguage() == null) {
            return;
        }
        if (listener != null) {
            // getSelectedLanguage runs a second scan here. Nothing changes the flags in between,
            // so it returns the same bean as the check above.
            listener.onSelect(getSelectedLanguage());
        }
        dismiss();
    }

    public void setSelectListener(LanguageSelectListener listener) {
        this.listener = listener;
    }

    public interface LanguageSelectListener {
        void onSelect(LanguageSelectBean item);
    }

}
