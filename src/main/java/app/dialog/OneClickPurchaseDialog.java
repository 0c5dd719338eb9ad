/*
 * Builds a centred dialog 90% of the screen wide that shows the phone's current model and a
 * chooser for the new one. selectedModel is the state everything shares: onCreate seeds it from
 * the first model, the ModelPickerDialog callback replaces it, and confirm reads it together with
 * the keep-proxy box.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;

import java.util.List;

import callback.ActionListener2;
import util.SafeClickListener;
import util.ScreenUtils;

/**
 * One-click new phone: the phone is remade as a new device of the chosen model (the first by
 * default), keeping its proxy if checked. Confirming reports code 1 with the model id and the
 * option; with no model to choose it only closes.
 */
public class OneClickPurchaseDialog extends Dialog {
    public Context context;
    public ContainerBean container;
    public List<ModelBean> models;
    public ActionListener2 listener;
    /**
     * Stays null until onCreate finds a non-empty list or the picker returns a choice.
     */
    public ModelBean selectedModel;

    public OneClickPurchaseDialog(@NonNull Context context, ContainerBean container, List<ModelBean> models, ActionListener2 listener) {
        super(context);
        this.context = context;
        this.container = container;
        this.models = models;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        getWindow().setAttributes(lp);
        setContentView(R.layout.dialog_one_click_purchase);
        TextView tvModel = findViewById(R.id.tvModel);
        CheckBox cbKeepProxy = findViewById(R.id.cbKeepProxy);
        ((TextView) findViewById(R.id.tv_model)).setText(container.getCtrMobileModel());
        // With a null or empty list, selectedModel stays null and tvModel keeps its layout text.
        if (models != null && models.size() > 0) {
            selectedModel = models.get(0);
            tvModel.setText(selectedModel.getModelName());
        }
        findViewById(R.id.flChooseModel).setOnClickListener(new SafeClickListener(v ->
                new ModelPickerDialog(context, models, model -> {
                    selectedModel = model;
                    tvModel.setText(model.getModelName());
                }).show()));
        findViewById(R.id.iv_close).setOnClickListener(new SafeClickListener(v -> dismiss()));
        findViewById(R.id.tv_cancel).setOnClickListener(new SafeClickListener(v -> dismiss()));
        findViewById(R.id.tv_confirm).setOnClickListener(new SafeClickListener(v -> {
            if (selectedModel != null) {
                // The value is the model id and checked is the keep-proxy box. onActionChecked has
                // an empty default in ActionListener2, so the receiver must override it or the
                // choice is lost.
                listener.onActionChecked(1, selectedModel.getId(), cbKeepProxy.isChecked());
            }
            // Dismisses either way, so with no model confirm acts like cancel.
            dismiss();
        }));
    }
}
