/*
 * Dialog for changing a container's phone model. It shows the container's free and paid refresh
 * counts and current model, lets the user pick another model through ModelPickerDialog, and on
 * confirm reports action code 14 with the chosen model's id through ActionListener2. The choice is
 * kept in selectedModel, which starts as the first entry of models and is replaced by each picker
 * selection. Confirm needs the free and paid counts together to be positive; otherwise it shows a
 * toast and stays open. The buy button routes to the one-click purchase screen only when the user
 * holds the matching permission.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;
import com.hb.zhiwenshouji.permission.PermissionType;
import com.hjq.toast.Toaster;

import callback.ActionListener2;
import util.PermissionChecker;
import util.ScreenUtils;
import util.SafeClickListener;

import java.util.List;

/**
 * 一键换机器型号
 *
 */
public class ChangeModelDialog extends Dialog {

    public Context context;
    /**
     * Must be non-null, because onCreate reads its counts and model unconditionally and the click
     * handlers read it again later.
     */
    public ContainerBean container;
    public List<ModelBean> models;
    public ActionListener2 callback;
    /**
     * Null until onCreate takes models.get(0). It stays null when models is null or empty, and
     * confirm then dismisses without calling back.
     */
    public ModelBean selectedModel;

    public ChangeModelDialog(@NonNull Context context, ContainerBean container, List<ModelBean> models, ActionListener2 callback) {
        super(context);
        this.context = context;
        this.container = container;
        this.models = models;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(attrs);
            setCancelable(true);
            setContentView(R.layout.dialog_change_model);

            ImageView iv_close = findViewById(R.id.iv_close);
            LinearLayout llFree = findViewById(R.id.llFree);
            TextView tvFreeNum = findViewById(R.id.tvFreeNum);
            TextView tvPayNum = findViewById(R.id.tvPayNum);
            TextView tvBuy = findViewById(R.id.tvBuy);
            TextView tv_model = findViewById(R.id.tv_model);
            FrameLayout flChooseModel = findViewById(R.id.flChooseModel);
            TextView tvModel = findViewById(R.id.tvModel);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);

            iv_close.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
            llFree.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Formats the message with the container's monthly gift count.
                    Toaster.show(context.getResources().getString(R.string.cphone_phone_limited_ten_times, container.getMonthlyGiftCount()));
                }
            }));
            // Checked once while the dialog is built, so a permission change while it is open is
            // not seen.
            boolean canBuy = PermissionChecker.getInstance().hasPermission(PermissionType.container_quickNew.getPermission());
            tvBuy.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canBuy){
                        // Passes the container as a Serializable extra; the dialog closes only on
                        // this permitted path.
                        ARouter.getInstance().build("/cloudphonebuy/activity/BuyOneClickDeviceActivity")
                                .withSerializable("buy_oneclick_device", container)
                                .navigation();
                        dismiss();
                    }else {
                        Toaster.show(context.getString(R.string.no_container_buy_one_click_purchase_permission));
                    }

                }
            }));
            flChooseModel.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each tap opens a new picker. The chosen model replaces selectedModel and its
                    // name is shown in tvModel, so confirm sends whichever model was picked last.
                    new ModelPickerDialog(context, models, new ModelPickerDialog.ModelSelectListener() {
                        @Override
                        public void onModelSelected(ModelBean model) {
                            selectedModel = model;
                            tvModel.setText(model.getModelName());
                        }
                    }).show();

                }
            }));
            tv_cancel.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
            tv_confirm.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The two counts are added, so 0 free and 2 paid gives 2 and the change goes
                    // ahead, while 0 and 0 shows the buy-time toast and keeps the dialog open.
                    if (container.getRefreshCount() + container.getPayRefreshCount() > 0) {
                        if (callback != null && selectedModel != null) {
                            // Both null checks guard the callback, but dismiss still runs when
                            // either value is null.
                            callback.onAction(14, selectedModel.getId());
                        }
                        dismiss();
                    } else {
                        Toaster.show(context.getResources().getString(R.string.cphone_please_buy_time));
                    }
                }
            }));
            // Appending "" turns the int into a String; passing the int alone would call
            // TextView.setText(int), which treats it as a resource id.
            tvFreeNum.setText(container.getRefreshCount() + "");
            tvPayNum.setText(container.getPayRefreshCount() + "");
            tv_model.setText(container.getCtrMobileModel());
            // Runs before any click can reach the listeners, so confirming without picking uses
            // the first model.
            if (models != null && models.size() > 0) {
                selectedModel = models.get(0);
            }
        }
    }

}
