/*
 * Shows a list of ModelBean entries in a centred, cancelable dialog 70% of the screen wide.
 * onCreate builds a ChooseModelAdapter, registers an item click handler and then fills the adapter
 * with the given list. Tapping a row passes that model to the listener and closes the dialog.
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
import com.hb.zhiwenshouji.adapter.ChooseModelAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;

import java.util.List;

import util.ScreenUtils;

/**
 * 机型选择
 */
public class ModelPickerDialog extends Dialog {
    public List<ModelBean> models;
    public Context context;
    /**
     * May be null; a tap still dismisses the dialog.
     */
    public ModelSelectListener listener;

    public interface ModelSelectListener {
        void onModelSelected(ModelBean bean);
    }

    public ModelPickerDialog(@NonNull Context context, List<ModelBean> models, ModelSelectListener listener) {
        super(context);
        this.context = context;
        this.models = models;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams lp = window.getAttributes();
            // E.g. 1080 px wide gives 756 px after truncation.
            lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.7);
            window.setAttributes(lp);
            this.setCancelable(true);
            this.setContentView(R.layout.dialog_choose_model);
            RecyclerView recyclerView = findViewById(R.id.recyclerView);
            ChooseModelAdapter adapter = new ChooseModelAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);

            // Registered before the data is set; the handler only runs on taps, so this order is
            // not required.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> quickAdapter, @androidx.annotation.NonNull View view, int position) {
                    // Reads from the enclosing adapter local rather than the quickAdapter
                    // parameter; position indexes its current data list.
                    ModelBean model = (ModelBean) adapter.getData().get(position);
                    if (listener != null) {
                        listener.onModelSelected(model);
                    }
                    // Closes even when no listener is set, so any tap ends the dialog.
                    dismiss();
                }
            });

            // The list is handed over as given; an empty list shows no rows.
            adapter.setList(models);
        }
    }
}
