/*
 * Builds a bottom sheet, 80% of the screen tall, for a connected cloud phone, with two tabs: a
 * settings panel and a list of the user's other phones. The constructor only stores the container,
 * starting delay, clarity level, model list and callback. onCreate inflates the layout, wires
 * every row and fills the header, so setWifiSpeed and setPhoneList reach the views only after it
 * has run. Most rows report an integer action code to the shared ActionListener2, or open a routed
 * screen or a follow-up dialog, and then dismiss this one. Reconnect, restart and reset are
 * rate-limited by timestamps kept in PrefsStore per container id.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.ScreenPhoneAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;
import com.hb.zhiwenshouji.permission.PermissionType;
import com.hb.zhiwenshouji.weight.VipLevelView;
import com.hjq.toast.Toaster;

import callback.ActionListener2;
import util.PermissionChecker;
import util.SafeClickListener;
import util.ScreenUtils;
import manager.SubstationManager;
import web.WebPreloader;
import log.Logger;
import prefs.PrefsStore;

import java.util.ArrayList;
import java.util.List;

public class ConnectPhoneSettingDialog extends Dialog {
    public Context context;
    /**
     * Created in onCreate and null until then, which is why setPhoneList checks it before use.
     */
    public ScreenPhoneAdapter phoneAdapter;
    /**
     * Assigned in onCreate; setWifiSpeed writes to it, so that method must run after the dialog
     * has been created.
     */
    public TextView wifi_speed_tv;
    public ContainerBean container;
    public ActionListener2 callback;
    /**
     * Delay in milliseconds shown in the speed label when the dialog is built; later values go
     * through setWifiSpeed.
     */
    public int delayTime;
    /**
     * Picture quality level: 1 to 4 pre-check fluency, standard, high or super, and any other
     * value leaves no button checked.
     */
    public int clarity;
    /**
     * Passed on unchanged to OneClickPurchaseDialog and ChangeModelDialog.
     */
    public List<ModelBean> models;

    /**
     * Only stores the arguments; no view exists until onCreate, and the listeners wired there read
     * these fields when tapped.
     */
    public ConnectPhoneSettingDialog(@NonNull Context context, ContainerBean container, int delayTime, int clarity, List<ModelBean> models, ActionListener2 callback) {
        super(context);
        this.context = context;
        this.container = container;
        this.callback = callback;
        this.delayTime = delayTime;
        this.clarity = clarity;
        this.models = models;

    }

    /**
     * 复制到剪贴板
     */
    public void copyToClipboard(Context mContext, String text) {
        // Puts the text on the system clipboard as plain text under a fixed label, then shows the
        // copy-success toast; empty text is not checked for.
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("label", text));

        Toaster.show(mContext.getResources().getString(R.string.cphone_copy_success));
    }

    public void setWifiSpeed(int delay) {
        // Appends the unit to the raw number, so 35 becomes "35ms".
        wifi_speed_tv.setText(delay + "ms");
    }

    /**
     * Builds the tab list with the current container first, followed by each input container whose
     * sid differs from it. Example: current sid A and input [A, B, C] gives [current, B, C]. When
     * the current container is null or its sid is empty, no input item passes the test and the
     * list holds only that first entry. Before onCreate phoneAdapter is null and the list is
     * dropped.
     */
    public void setPhoneList(List<ContainerBean> containers) {
        List<ContainerBean> data = new ArrayList<>();
        data.add(container);
        for (ContainerBean item : containers) {
            if (container != null && !TextUtils.isEmpty(container.getSid()) &&
                    !container.getSid().equals(item.getSid())) {
                data.add(item);
            }
        }

        if (phoneAdapter != null) {
            phoneAdapter.setList(data);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // All setup, including setContentView and every listener, happens only when the dialog has
        // a window; without one nothing below runs.
        if (window != null) {
            //软键盘设置
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.BOTTOM);//设置弹窗在底部
            window.getDecorView().setPadding(0, 0, 0, 0);
            //背景透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //宽度占满
            WindowManager.LayoutParams params = window.getAttributes();
            // Full screen width and 80% of screen height; for example a 2000 px tall screen gives
            // a 1600 px sheet, with the int cast truncating any fraction.
            params.width = ScreenUtils.getScreenWidth(context);
            params.height = (int) (ScreenUtils.getScreenHeight(context) * 0.8);
            window.setAttributes(params);
            this.setCancelable(true);
            // The content is set after the window attributes, and every findViewById below depends
            // on this layout.
            this.setContentView(R.layout.dialog_connect_phone_setting);
            ImageView iv_close = findViewById(R.id.iv_close);
            LinearLayout ll_setting = findViewById(R.id.ll_setting);
            RadioGroup rg_phone = findViewById(R.id.rg_phone);
            RadioButton rb_setting = findViewById(R.id.rb_setting);
            RadioButton rb_list = findViewById(R.id.rb_list);
            TextView tv_wifi_state = findViewById(R.id.tv_wifi_state);
            wifi_speed_tv = findViewById(R.id.tv_wifi_speed);
            TextView tv_name = findViewById(R.id.tv_name);
            TextView tv_id = findViewById(R.id.tv_id);
            RadioGroup rg_ultra = findViewById(R.id.rg_ultra);
            RadioButton rb_fluency = findViewById(R.id.rb_fluency);
            RadioButton rb_standard = findViewById(R.id.rb_standard);
            RadioButton rb_high = findViewById(R.id.rb_high);
            RadioButton rb_super = findViewById(R.id.rb_super);
            LinearLayout ll_file_send = findViewById(R.id.ll_file_send);
            LinearLayout ll_one_click_purchase = findViewById(R.id.ll_one_click_purchase);
            LinearLayout ll_input = findViewById(R.id.ll_input);
            LinearLayout ll_float_view = findViewById(R.id.ll_float_view);
            LinearLayout ll_reconnect_disconnection = findViewById(R.id.ll_reconnect_disconnection);
            LinearLayout ll_restart = findViewById(R.id.ll_restart);
            LinearLayout ll_reset = findViewById(R.id.ll_reset);
            LinearLayout ll_equipment_support = findViewById(R.id.ll_equipment_support);
            LinearLayout ll_exit = findViewById(R.id.ll_exit);
            LinearLayout ll_transfer = findViewById(R.id.ll_transfer);
            LinearLayout ll_copy = findViewById(R.id.ll_copy);
            RecyclerView recycler_view = findViewById(R.id.recycler_view);
            VipLevelView vipView = findViewById(R.id.vipView);
            LinearLayout ll_renew = findViewById(R.id.ll_renew);
            LinearLayout ll_update = findViewById(R.id.ll_update);
            LinearLayout ll_accredit = findViewById(R.id.ll_accredit);
            LinearLayout ll_model = findViewById(R.id.ll_model);
            LinearLayout ll_kefu = findViewById(R.id.ll_kefu);

            iv_close.setOnClickListener(new SafeClickListener(v -> {
                dismiss();
            }));
            ll_file_send.setOnClickListener(new SafeClickListener(v -> {
                // Opens the cloud drive screen by route without passing the container.
                ARouter.getInstance().build("/mine/cloud_drive/activity/CloudDriveActivity").navigation();
                dismiss();
            }));

            ll_one_click_purchase.setOnClickListener(new SafeClickListener(v -> {
                // Hands the container, models and callback to the purchase dialog, then closes
                // this one.
                new OneClickPurchaseDialog(context, container, models, callback).show();
                dismiss();
            }));
            ll_input.setOnClickListener(new SafeClickListener(v -> {
                if (callback != null) {
                    // Reports action code 7 with an empty payload; the caller decides what the
                    // code does, and other rows follow the same report-then-dismiss pattern with
                    // their own codes.
                    callback.onAction(7, "");
                }
                dismiss();
            }));
            ll_float_view.setOnClickListener(new SafeClickListener(v -> {
                if (callback != null) {
                    callback.onAction(12, "");
                }
                dismiss();
            }));
            ll_reconnect_disconnection.setOnClickListener(new SafeClickListener(v -> {
                // Allows one reconnect per container per 60 s. The last tap time is kept under
                // phone_reconnect_time plus the container id, and a missing key reads as 0, so the
                // first tap passes. Example: last tap at t and a new tap at t+45000 ms gives 45000
                // < 60000, so only the tip is shown.
                long currentTime = System.currentTimeMillis();
                long oldTime = PrefsStore.getLong("phone_reconnect_time" +
                        container.getCtrId(), 0L);
                if ((currentTime - oldTime) < 60 * 1000) {
                    Toaster.show(context.getResources().getString(R.string.castscreen_restart_often_tip));
                    return;
                }

                // The timestamp is saved only after the check passes, so blocked taps don't extend
                // the wait.
                PrefsStore.putLong("phone_reconnect_time" + container.getCtrId(), currentTime);
                if (callback != null) {
                    callback.onAction(5, "");
                }
                dismiss();
            }));
            ll_restart.setOnClickListener(new SafeClickListener(v -> {
                // Same 60 s window as reconnect, keyed by phone_restart_time. This handler only
                // reads the key and leaves confirmation to PhoneRestartDialog.
                long currentTime = System.currentTimeMillis();
                long oldTime = PrefsStore.getLong("phone_restart_time" +
                        container.getCtrId(), 0L);
                if ((currentTime - oldTime) < 60 * 1000) {
                    Toaster.show(context.getResources().getString(R.string.castscreen_restart_often_tip));
                    return;
                }
                new PhoneRestartDialog(context, container, callback).show();
                dismiss();
            }));
            ll_reset.setOnClickListener(new SafeClickListener(v -> {
                // Longer 180 s window keyed by phone_reset_time, with its own tip text; the reset
                // itself is left to PhoneResetDialog.
                long currentTime = System.currentTimeMillis();
                long oldTime = PrefsStore.getLong("phone_reset_time" +
                        container.getCtrId(), 0L);
                if ((currentTime - oldTime) < 180 * 1000) {
                    Toaster.show(context.getResources().getString(R.string.castscreen_reset_often_tip));
                    return;
                }
                new PhoneResetDialog(context, container, callback).show();
                dismiss();
            }));
            ll_equipment_support.setOnClickListener(new SafeClickListener(v -> {
                // Sends the whole container to the problem-report screen as a Serializable extra.
                ARouter.getInstance().build("/cloudphone/activity/PhoneProblemSendActivity").
                        withSerializable("phone_problem_send", container).navigation();
                dismiss();
            }));
            ll_transfer.setOnClickListener(new SafeClickListener(v -> {
                // Without the transfer permission the sheet stays open and only a hint dialog
                // appears; the renew, accredit and model rows below behave the same way.
                if (PermissionChecker.getInstance().hasPermission(PermissionType.container_transfer.getPermission())) {
                    ARouter.getInstance().build("/cloudphone/activity/PhoneTransferActivity").
                            withSerializable("phone_transfer", container).navigation();
                    dismiss();
                } else {
                    DialogManager.getInstance().showHintDialog(context, context.getString(R.string.no_container_transfer_permission));
                }
            }));
            ll_copy.setOnClickListener(new SafeClickListener(v -> {
                new CopyContentDialog(context, callback).show();
                dismiss();
            }));
            ll_exit.setOnClickListener(new SafeClickListener(v -> {
                // Dismisses before reporting code 6, the reverse order of the other rows that
                // report a code.
                dismiss();
                //退出投屏
                if (callback != null) {
                    callback.onAction(6, "");
                }
            }));
            ll_renew.setOnClickListener(new SafeClickListener(v -> {
                if (PermissionChecker.getInstance().hasPermission(PermissionType.container_renew.getPermission())) {
                    ARouter.getInstance().build("/cloudphonebuy/activity/SelectPackageActivity").
                            withSerializable("select_package", container).navigation();
                    dismiss();
                } else {
                    DialogManager.getInstance().showHintDialog(context, context.getString(R.string.no_container_renew_permission));
                }
            }));
            ll_update.setOnClickListener(new SafeClickListener(v -> {
                // Opens the upgrade screen with no permission check.
                ARouter.getInstance().build("/cloudphonebuy/activity/SelectUpgradedActivity").
                        withSerializable("select_upgrade", container).navigation();

                dismiss();
            }));

            ll_accredit.setOnClickListener(new SafeClickListener(v -> {
                // Uses the same transfer permission, route and extra key as the transfer row.
                if (PermissionChecker.getInstance().hasPermission(PermissionType.container_transfer.getPermission())) {
                    ARouter.getInstance().build("/cloudphone/activity/PhoneTransferActivity").
                            withSerializable("phone_transfer", container).navigation();
                    dismiss();
                } else {
                    DialogManager.getInstance().showHintDialog(context, context.getString(R.string.no_container_transfer_permission));
                }
            }));

            ll_model.setOnClickListener(new SafeClickListener(v -> {
                // Gated by the quick-new permission; the model dialog receives the models list
                // given to the constructor.
                if (PermissionChecker.getInstance().hasPermission(PermissionType.container_quickNew.getPermission())) {
                    new ChangeModelDialog(context, container, models, callback).show();
                    dismiss();
                } else {
                    DialogManager.getInstance().showHintDialog(context, context.getString(R.string.no_changemodel_permission));
                }
            }));
            ll_kefu.setOnClickListener(new SafeClickListener(v -> {
                // Shows the no-service toast when the substation info is missing, or when all
                // eight contact channels are empty; otherwise it lets the user pick a channel.
                SubstationGetInfoBean info = SubstationManager.getInstance().getSubstationInfo();

                if (info != null) {
                    if (TextUtils.isEmpty(info.getOnlineCustomerService())
                            && TextUtils.isEmpty(info.getServiceEmail())
                            && TextUtils.isEmpty(info.getServiceDiscorsd())
                            && TextUtils.isEmpty(info.getServiceFacebook())
                            && TextUtils.isEmpty(info.getServiceTelegram())
                            && TextUtils.isEmpty(info.getServiceQq())
                            && TextUtils.isEmpty(info.getServiceWeixinQrcode())
                            && TextUtils.isEmpty(info.getServiceWhatsappQrcode())
                    ) {
                        Toaster.show(context.getResources().getString(R.string.no_service));
                        return;
                    }

                    // Only types 3 and 1 are handled; any other picked type leaves this sheet open
                    // and does nothing.
                    DialogManager.getInstance().showSubstationDialog(context, info, (item) -> {
                        if (item.getType() == 3) {
                            // Type 3 items open the service dialog for that item and close the
                            // sheet.
                            DialogManager.getInstance().showServiceDialog(context, item);
                            dismiss();
                            return;
                        }
                        if (item.getType() == 1) {
                            // Type 1 needs an online service address, which is passed to
                            // WebPreloader before the chat screen opens; an empty address shows
                            // the no-service toast instead.
                            if (!TextUtils.isEmpty(info.getOnlineCustomerService())) {
                                WebPreloader.preload(context, info.getOnlineCustomerService());
                                ARouter.getInstance().build("/mine/kefu/activity/KefuActivity").navigation();
                                dismiss();
                            } else {
                                Toaster.show(context.getResources().getString(R.string.no_service));
                                return;
                            }
                        }
                    });
                } else {
                    Toaster.show(context.getResources().getString(R.string.no_service));
                }
            }));


            tv_id.setOnClickListener(new SafeClickListener(v -> {
                // Copies the label as shown, so the "ID：" prefix set below is included; alias X1
                // copies "ID：X1". trim only strips surrounding whitespace.
                String copy_txt = tv_id.getText().toString().trim();
                copyToClipboard(context, copy_txt);
            }));
            //默认选择设置
            rb_setting.setChecked(true);
            rg_phone.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Logger.debug("cccccc", "rgLoginType--------------->");
                    // Switches between the settings panel and the phone list, so only one of them
                    // is visible at a time.
                    if (checkedId == rb_setting.getId()) {
                        recycler_view.setVisibility(View.GONE);
                        ll_setting.setVisibility(View.VISIBLE);
                    }
                    if (checkedId == rb_list.getId()) {
                        recycler_view.setVisibility(View.VISIBLE);
                        ll_setting.setVisibility(View.GONE);
                    }
                }
            });
            Logger.debug("cccccc", "清晰度--------------->" + clarity);

            // Pre-selected before rg_ultra gets its listener, so restoring the current clarity
            // doesn't send codes 8 to 11 back to the caller.
            switch (clarity) {
                case 1:
                    rb_fluency.setChecked(true);
                    break;
                case 2:
                    rb_standard.setChecked(true);
                    break;
                case 3:
                    rb_high.setChecked(true);
                    break;
                case 4:
                    rb_super.setChecked(true);
                    break;
            }
            rg_ultra.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Logger.debug("cccccc", "rgLoginType--------------->");
                    // Each quality button maps to one code: fluency 8, standard 9, high 10, super
                    // 11. The sheet stays open after a change.
                    if (checkedId == rb_fluency.getId()) {
                        if (callback != null) {
                            callback.onAction(8, "");
                        }
                    }
                    if (checkedId == rb_standard.getId()) {
                        if (callback != null) {
                            callback.onAction(9, "");
                        }
                    }
                    if (checkedId == rb_high.getId()) {
                        if (callback != null) {
                            callback.onAction(10, "");
                        }
                    }
                    if (checkedId ==rb_super.getId()) {
                        if (callback != null) {
                            callback.onAction(11, "");
                        }
                    }
                }
            });


            // The adapter is given the current container, and the empty view shows until
            // setPhoneList supplies items.
            phoneAdapter = new ScreenPhoneAdapter(container);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(phoneAdapter);
            phoneAdapter.setEmptyView(R.layout.no_data_phone);
            phoneAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    ContainerBean item = phoneAdapter.getData().get(position);
                    long currentTime = System.currentTimeMillis();
                    // expire is compared with the clock in epoch milliseconds. A difference of
                    // zero or less counts as expired and opens the package screen for that phone
                    // instead of connecting.
                    if (item.getExpire() - currentTime <= 0) {
                        ARouter.getInstance().build("/cloudphonebuy/activity/SelectPackageActivity").
                                withSerializable("select_package", item).navigation();
                        return;
                    }

                    // Only status 7 allows a switch, confirmed through ChangeConnectConfirmDialog;
                    // any other status shows the wait toast.
                    if (item.getStatus() == 7) {
                        new ChangeConnectConfirmDialog(context, item, callback).show();
                    } else {
                        Toaster.show(context.getString(R.string.connect_wait));
                    }
                }
            });

            // The header reads container directly, so container must be non-null by the time the
            // dialog is shown.
            tv_name.setText(container.getCtrRemark());
            tv_id.setText("ID：" + container.getCtrAlias());
            wifi_speed_tv.setText(delayTime + "ms");
            vipView.updateLevel(container.getLevel(), container.getAliasCode());
        }

    }
}
