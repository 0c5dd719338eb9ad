/*
 * Bottom-anchored action sheet for one container. It shows the container's level, remark, alias
 * and expiry, and turns each row tap into a screen navigation, a follow-up dialog or a coded
 * callback. Most rows first check a PermissionChecker entry. When that check is refused they show
 * a hint dialog through DialogManager and leave this sheet open. Rows that pass the check branch
 * on container.getStatus(): status 1 hands an integer code to actionListener instead of opening
 * anything, so the owner decides what happens; restart and reset are also rate-limited per
 * container using timestamps read from PrefsStore.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;
import com.hb.zhiwenshouji.permission.PermissionType;
import com.hb.zhiwenshouji.weight.VipLevelView;
import com.hjq.toast.Toaster;

import callback.ActionListener2;

import util.FormatUtils;
import util.PermissionChecker;
import util.ScreenUtils;
import util.SafeClickListener;
import prefs.PrefsStore;

import java.util.List;

public class ContainerSettingDialog extends Dialog {

    /**
     * Used for string lookup, screen width and toasts, and handed to every follow-up dialog this
     * sheet constructs.
     */
    public Context context;
    /**
     * The container the whole sheet acts on; onCreate and every row handler read it, and it is
     * passed on as a serializable extra or to follow-up dialogs.
     */
    public ContainerBean container;
    /**
     * Stays null unless setModelList is called; only the one-click purchase and change-model
     * dialogs receive it.
     */
    public List<ModelBean> modelList;
    /**
     * Receives the integer action codes sent when the container's status is 1 (3, 4 and 6 to 13 in
     * this class), and is passed on to follow-up dialogs so they report through the same listener.
     */
    public ActionListener2 actionListener;


    /**
     * The model list is not taken here; it arrives separately through setModelList.
     */
    public ContainerSettingDialog(@NonNull Context context, ContainerBean bean, ActionListener2 listener) {
        super(context);
        this.context = context;
        this.container = bean;
        this.actionListener = listener;
    }

    /**
     * 复制文字到剪切板
     */
    public void copyToClipboard(Context context, String text) {
        // CLIPBOARD_SERVICE is a static constant on Context, reached here through the instance.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
        // Wraps the text as a plain-text clip, where "label" is only the clip's description, then
        // replaces the primary clip with it and confirms with a success toast.
        ClipData cd = ClipData.newPlainText("label", text);
        clipboardManager.setPrimaryClip(cd);
        Toaster.show(context.getResources().getString(R.string.cphone_copy_success));
    }

    /**
     * Click handler for the proxy/IP row. With status 1 it reports code 9 to the listener;
     * otherwise it opens the change-parameters screen with the container as extra.
     */
    public final void onChangeParametersClick(View view) {
        if (container.getStatus() == 1) {
            actionListener.onAction(9, "");
        } else {
            ARouter.getInstance().build("/cloudphone/activity/ChangeParametersActivity")
                    .withSerializable("change_parameters", container)
                    .navigation();
        }
        // Dismissal follows both branches, so this sheet does not stay behind the new screen or
        // behind whatever the listener does.
        dismiss();
    }

    /**
     * The purchase and model rows read the field at tap time, not in onCreate, so a call made
     * after show still reaches them as long as it comes before the tap.
     */
    public void setModelList(List<ModelBean> modelList) {
        this.modelList = modelList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // All layout and listener setup sits inside this check, so without a window the dialog
        // gets no content at all.
        if (window != null) {
            // 设置软键盘不自动弹出
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Bottom gravity, zero decor padding and a transparent background let the layout's own
            // shape show as an edge-to-edge sheet; the width is then forced to the full screen
            // width.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtils.getScreenWidth(context);
            // Writing lp back with setAttributes is what makes the width change reach the window.
            window.setAttributes(lp);
            setCancelable(true);

            setContentView(R.layout.dialog_phone_setting);

            VipLevelView vipView = findViewById(R.id.vipView);
            TextView tvName = findViewById(R.id.tv_name);
            TextView tvTime = findViewById(R.id.tv_time);
            TextView tvId = findViewById(R.id.tv_id);
            TextView tvConnect = findViewById(R.id.tv_connect);
            TextView tvUpFile = findViewById(R.id.tv_up_file);
            TextView tvRenew = findViewById(R.id.tv_renew);
            TextView tvUpdate = findViewById(R.id.tv_update);
            TextView tvAccredit = findViewById(R.id.tv_accredit);
            TextView tvTransfer = findViewById(R.id.tv_transfer);
            TextView tvPhoneProblemSend = findViewById(R.id.tv_phone_problem_send);
            TextView tvModel = findViewById(R.id.tv_model);
            TextView tvOneClickPurchase = findViewById(R.id.tv_one_click_purchase);
            TextView tvPhoneReset = findViewById(R.id.tv_phone_reset);
            TextView tvPhoneRestart = findViewById(R.id.tv_phone_restart);
            TextView tvChangePhoneName = findViewById(R.id.tv_change_phone_name);
            TextView tvCheckPhoneParameters = findViewById(R.id.tv_check_phone_parameters);
            TextView tvChangeParameters = findViewById(R.id.tv_change_parameters);
            TextView tvSetAgent = findViewById(R.id.tv_set_agent);
            TextView tvSharePhone = findViewById(R.id.tvSharePhone);

            // Connect needs the container_connect permission. Status 1 reports code 6; otherwise
            // the cast-screen activity opens with REORDER_TO_FRONT, so an existing instance in the
            // task is brought forward rather than stacked again.
            tvConnect.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PermissionChecker.getInstance().hasPermission(PermissionType.container_connect.getPermission())){
                        if (container.getStatus() == 1){
                            actionListener.onAction(6,"");
                        }else {
                            ARouter.getInstance().build("/castscreen/activity/ConnectPhoneActivity")
                                    .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                    .withSerializable("connect_phone",container)
                                    .navigation();
                        }
                        // The sheet is dismissed only after a permitted action; on refusal it
                        // stays open behind the hint dialog.
                        dismiss();
                    }else{
                        DialogManager.getInstance().showHintDialog(context, context.getString(R.string.no_connect_permission));
                    }
                }
            }));
            // The upload row has no permission check. Status 1 reports code 7; otherwise the cloud
            // drive screen opens without any container extra.
            tvUpFile.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (container.getStatus() == 1){
                        actionListener.onAction(7,"");
                    }else {
                        ARouter.getInstance().build("/mine/cloud_drive/activity/CloudDriveActivity")
                                .navigation();
                    }
                    dismiss();
                }
            }));
            // Viewing parameters requires container_queryParam; status 1 reports code 8.
            tvCheckPhoneParameters.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PermissionChecker.getInstance().hasPermission(PermissionType.container_queryParam.getPermission())){
                        if (container.getStatus() == 1){
                            actionListener.onAction(8,"");
                        }else {
                            ARouter.getInstance().build("/cloudphone/activity/PhoneParametersActivity")
                                    .withSerializable("phone_parameters",container)
                                    .navigation();
                        }
                        dismiss();
                    }else{
                        DialogManager.getInstance().showHintDialog(context, context.getString(R.string.no_container_queryParam_permission));
                    }
                }
            }));

            // The row label depends on the proxy host. A null or empty host shows the proxy label;
            // any other value shows the change-IP label.
            if (container != null){
                if (TextUtils.isEmpty(container.getCphoneProxyHost())){
                    tvSetAgent.setText(context.getString(R.string.cphone_proxies));
                }else{
                    tvSetAgent.setText(context.getString(R.string.cphone_change_ip));
                }
            }
            // Routes through onChangeParametersClick, so this row carries no permission check of
            // its own.
            tvSetAgent.setOnClickListener(new SafeClickListener(this::onChangeParametersClick));
            // Modifying parameters has no permission check. Status 1 reports code 10; otherwise
            // the modify activity opens with the container.
            tvChangeParameters.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (container.getStatus() == 1){
                        actionListener.onAction(10,"");
                    }else {
                        ARouter.getInstance().build("/cloudphone/activity/ModifyPhoneParameterActivity")
                                .withSerializable("modify_phone_parameter", container)
                                .navigation();
                    }
                    dismiss();
                }
            }));
            // Renaming requires container_update. Status 1 reports code 4; otherwise
            // ChangePhoneNameDialog is shown with the same listener.
            tvChangePhoneName.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PermissionChecker.getInstance().hasPermission(PermissionType.container_update.getPermission())){
                        if (container.getStatus() == 1){
                            actionListener.onAction(4,"");
                        }else {
                            ChangePhoneNameDialog changePhoneNameDialog = new ChangePhoneNameDialog(context, container, actionListener);
                            changePhoneNameDialog.show();
                        }
                        dismiss();
                    }else{
                        DialogManager.getInstance().showHintDialog(context, context.getString(R.string.no_container_update_permission));
                    }
                }
            }));
            tvPhoneRestart.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PermissionChecker.getInstance().hasPermission(PermissionType.container_restart.getPermission())){
                        // The key is suffixed with the container id, so each container has its own
                        // cooldown. A missing key yields 0, making the elapsed time far above the
                        // limit and letting the first restart through.
                        long phone_restart_time = PrefsStore.getLong("phone_restart_time" + container.getCtrId(), 0);
                        // Restarts within 60 000 ms of the stored time are refused with a toast
                        // and the sheet stays open. For example, stored 10 000 and now 50 000
                        // gives 40 000, which is below 60 000. This path has no status branch and
                        // shows PhoneRestartDialog whenever it passes.
                        if ((System.currentTimeMillis() - phone_restart_time) < 60 * 1000) {
                            Toaster.show(context.getResources().getString(R.string.castscreen_restart_often_tip));
                        } else {
                            PhoneRestartDialog phoneRestartDialog = new PhoneRestartDialog(context, container,actionListener);
                            phoneRestartDialog.show();
                            dismiss();
                        }
                    }else{
                        DialogManager.getInstance().showHintDialog(context, context.getString(R.string.no_restart_permission));
                    }
                }
            }));
            tvPhoneReset.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PermissionChecker.getInstance().hasPermission(PermissionType.container_reset.getPermission())){
                        long phone_reset_time = PrefsStore.getLong("phone_reset_time" + container.getCtrId(), 0);
                        // Reset uses a 180 000 ms (3 minute) window under its own per-container
                        // key, separate from the restart cooldown.
                        if ((System.currentTimeMillis() - phone_reset_time) < 3 * 60 * 1000) {
                            Toaster.show(context.getResources().getString(R.string.castscreen_reset_often_tip));
                        } else {
                            if (container.getStatus() == 1){
                                // Unlike the other coded callbacks, reset passes the container id
                                // as the string argument along with code 3.
                                actionListener.onAction(3,container.getCtrId());
                            }else {
                                PhoneResetDialog phoneResetDialog = new PhoneResetDialog(context, container,actionListener);
                                phoneResetDialog.show();
                            }
                            dismiss();
                        }
                    }else{
                        DialogManager.getInstance().showHintDialog(context, context.getString(R.string.no_reset_permission));
                    }
                }
            }));
            // Both this row and the model row check container_quickNew. Each passes modelList,
            // which is null if setModelList was never called.
            tvOneClickPurchase.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PermissionChecker.getInstance().hasPermission(PermissionType.container_quickNew.getPermission())){
                        OneClickPurchaseDialog oneClickPurchaseDialog = new OneClickPurchaseDialog(context, container,modelList,actionListener);
                        oneClickPurchaseDialog.show();
                        dismiss();
                    }else{
                        DialogManager.getInstance().showHintDialog(context, context.getString(R.string.no_quickNew_permission));
                    }
                }
            }));
            // Uses the same permission as the purchase row but shows a different refusal message.
            tvModel.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PermissionChecker.getInstance().hasPermission(PermissionType.container_quickNew.getPermission())){
                        ChangeModelDialog changeModelDialog = new ChangeModelDialog(context, container,modelList, actionListener);
                        changeModelDialog.show();
                        dismiss();
                    }else{
                        DialogManager.getInstance().showHintDialog(context, context.getString(R.string.no_changemodel_permission));
                    }
                }
            }));
            // Problem reporting has no permission or status check; it always opens the report
            // screen with the container.
            tvPhoneProblemSend.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/cloudphone/activity/PhoneProblemSendActivity")
                            .withSerializable("phone_problem_send",container)
                            .navigation();
                    dismiss();
                }
            }));
            // Transfer requires container_transfer; status 1 reports code 11.
            tvTransfer.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PermissionChecker.getInstance().hasPermission(PermissionType.container_transfer.getPermission())){
                        if (container.getStatus() == 1){
                            actionListener.onAction(11,"");
                        }else {
                            ARouter.getInstance().build("/cloudphone/activity/PhoneTransferActivity")
                                    .withSerializable("phone_transfer",container)
                                    .navigation();
                        }

                        dismiss();
                    }else {
                        DialogManager.getInstance().showHintDialog(context, context.getString(R.string.no_container_transfer_permission));

                    }
                }
            }));
            // Authorisation requires container_auth; status 1 reports code 12.
            tvAccredit.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PermissionChecker.getInstance().hasPermission(PermissionType.container_auth.getPermission())){
                        if (container.getStatus() == 1){
                            actionListener.onAction(12,"");
                        }else {
                            ARouter.getInstance().build("/cloudphone/activity/PhoneAccreditActivity")
                                    .withSerializable("phone_accredit",container)
                                    .navigation();
                        }

                        dismiss();
                    }else{
                        DialogManager.getInstance().showHintDialog(context, context.getString(R.string.no_container_auth_permission));
                    }
                }
            }));
            // Renewal requires container_renew and has no status branch; when permitted it always
            // opens package selection with the container.
            tvRenew.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PermissionChecker.getInstance().hasPermission(PermissionType.container_renew.getPermission())){
                        ARouter.getInstance().build("/cloudphonebuy/activity/SelectPackageActivity")
                                .withSerializable("select_package",container)
                                .navigation();
                        dismiss();
                    }else{
                        DialogManager.getInstance().showHintDialog(context, context.getString(R.string.no_container_renew_permission));
                    }
                }
            }));
            // Upgrade has no permission check; status 1 reports code 13.
            tvUpdate.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (container.getStatus() == 1){
                        actionListener.onAction(13,"");
                    }else {
                        ARouter.getInstance().build("/cloudphonebuy/activity/SelectUpgradedActivity")
                                .withSerializable("select_upgrade",container)
                                .navigation();
                    }
                    dismiss();
                }
            }));
            tvId.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the text currently shown in the id row, which is the alias set
                    // further down, with surrounding whitespace trimmed.
                    String id = tvId.getText().toString().trim();
                    copyToClipboard(context, id);
                }
            }));

            // Sharing opens its screen but, unlike the other rows, does not dismiss the sheet.
            tvSharePhone.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/cloudphone/activity/ShareCloudPhoneActivity")
                            .withSerializable("select_upgrade",container)
                            .navigation();
                }
            }));


            // The header is filled from the container: the level view takes level and alias code,
            // the name row shows the remark, and the id row shows the alias that the copy handler
            // reads.
            vipView.updateLevel(container.getLevel(),container.getAliasCode());
            tvName.setText(container.getCtrRemark());
            tvId.setText(container.getCtrAlias());
            // The expiry string from FormatUtils is parsed as HTML in legacy mode, so any markup
            // it contains renders as styled text.
            tvTime.setText(HtmlCompat.fromHtml(FormatUtils.formatExpireTime(container.getExpire(),context),HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

    }

    /**
     * Callback carrying only an action code; the row handlers in this class report through
     * ActionListener2 instead, which also takes a string.
     */
    public interface OnContainerActionListener {
        void onAction(int type);
    }
}
