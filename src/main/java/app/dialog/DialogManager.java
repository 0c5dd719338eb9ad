/*
 * Central entry point for opening dialogs. Each show method builds a new dialog from the caller's
 * context, attaches the given listener where the dialog takes one, and shows it at once. No dialog
 * is stored, so every call creates a fresh one and dismissing it is left to the dialog itself. The
 * only state is the lazily created singleton.
 */
package app.dialog;

import android.content.Context;

import com.hb.common.cloudphonebuy.PackageVOListBean;
import com.hb.zhiwenshouji.bean.cloudphone.CountryListBean;
import com.hb.zhiwenshouji.bean.cloudphone.LanguageSelectBean;
import com.hb.zhiwenshouji.bean.cloudphone.TimeZoneBean;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyBean;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyErrorBean;
import com.hb.zhiwenshouji.bean.mine.MineServiceItem;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;
import com.hb.zhiwenshouji.bean.mine.app_store.AppPageItem;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDriveBean;
import com.hb.zhiwenshouji.bean.mine.setting.VersionInfo;

import java.util.List;

public class DialogManager {

    /**
     * volatile makes the fully constructed instance visible to other threads once assigned, which
     * the double-checked locking in getInstance depends on.
     */
    public static volatile DialogManager instance;

    /**
     * Double-checked locking: the first null test skips the lock once the instance exists. The
     * second test, made under the class lock, stops two threads that both saw null from each
     * creating an instance.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Attaches the selection listener before showing; StoreOperateDialog reads it only when an
     * item is tapped and skips the call if it is null.
     */
    public void showStoreOperateDialog(Context context,StoreOperateDialog.OnStoreOperateSelectListener listener) {
        StoreOperateDialog dialog = new StoreOperateDialog(context);
        dialog.setSelectListener(listener);
        dialog.show();
    }

    public void showAutoRenewalDialog(Context context) {
        new AutoRenewalDialog(context).show();
    }

    /**
     * The order number goes into the constructor and the listener through a setter, both before
     * show.
     */
    public void showCancelOrderDialog(Context context, String orderNo,CancelOrderDialog.CancelListener listener) {
        CancelOrderDialog dialog = new CancelOrderDialog(context, orderNo);
        dialog.setListener(listener);
        dialog.show();
    }

    public void showCancelPreInstallationDialog(Context context, AppPageItem bean, CancelPreInstallationDialog.ConfirmListener listener) {
        CancelPreInstallationDialog dialog = new CancelPreInstallationDialog(context,bean);
        dialog.setListener(listener);
        dialog.show();
    }

    public void showCannotUseCloudDriveDialog(Context context) {
        new CannotUseCloudDriveDialog(context).show();
    }

    /**
     * The cdkey list goes into the constructor and the confirm callback through a setter before
     * the dialog is shown.
     */
    public void showCdkeySelectDialog(Context context, List<CheckCreateCdkeyBean> cdkeyList, CheckCdkeyDialog.CdkeyConfirmListener callback) {
        CheckCdkeyDialog dialog = new CheckCdkeyDialog(context, cdkeyList);
        dialog.setConfirmListener(callback);
        dialog.show();
    }

    public void showCdkeyErrorDialog(Context context,List<CheckCreateCdkeyErrorBean> list) {
        new CdkeyErrorDialog(context,list).show();
    }

    public void showCloudDriveDialog(Context context, CloudDriveBean cloudDriveBean) {
        new CloudDriveExpiredDialog(context, cloudDriveBean).show();
    }

    /**
     * Here the callback goes through the constructor rather than a setter, as it also does for the
     * version dialog.
     */
    public void showConfirmDialog(Context context, ConfirmDialog.ConfirmCallback listener) {
        new ConfirmDialog(context, listener).show();
    }

    public void showExchangeHintDialog(Context context,ExchangeHintDialog.ConfirmListener listener) {
        ExchangeHintDialog dialog = new ExchangeHintDialog(context);
        dialog.setListener(listener);
        dialog.show();
    }

    public void showInsufficientInventoryDialog(Context context, String content,InsufficientInventoryDialog.ConfirmListener callback) {
        InsufficientInventoryDialog dialog = new InsufficientInventoryDialog(context,content);
        dialog.setListener(callback);
        dialog.show();
    }

    public void showSubstationDialog(Context context, SubstationGetInfoBean bean,CustomerServiceDialog.ServiceItemListener listener){
        CustomerServiceDialog dialog = new CustomerServiceDialog(context,bean);
        dialog.setItemClickListener(listener);
        dialog.show();
    }

    public void showCountryDialog(Context context, List<CountryListBean> countries, SelectCountryDialog.CountryCallback callback) {
        SelectCountryDialog dialog = new SelectCountryDialog(context, countries);
        dialog.setCallback(callback);
        dialog.show();
    }

    public void showLanguageDialog(Context context, List<LanguageSelectBean> languageList,SelectLanguageDialog.LanguageSelectListener listener) {
        SelectLanguageDialog dialog = new SelectLanguageDialog(context, languageList);
        dialog.setSelectListener(listener);
        dialog.show();
    }

    public void showTimeZoneDialog(Context context, List<TimeZoneBean> timeZones, TimeZoneDialog.TimeZoneSelectListener selectListener){
        TimeZoneDialog dialog = new TimeZoneDialog(context,timeZones);
        dialog.setListener(selectListener);
        dialog.show();
    }

    /**
     * Shows NoPermissionDialog with the given text as its title; ContainerSettingDialog routes
     * every refused permission through this method.
     */
    public void showHintDialog(Context context, String title) {
        new NoPermissionDialog(context, title).show();
    }

    public void showNoticeDialog(Context context, String noticeMsg) {
        new NoticeDialog(context, noticeMsg).show();
    }

    public void showPreInstallDialog(Context context, AppPageItem items,PreInstallDialog.PreInstallListener listener) {
        PreInstallDialog dialog = new PreInstallDialog(context, items);
        dialog.setListener(listener);
        dialog.show();
    }

    public void showQueryAllPackagesDialog(Context context,QueryAllPackagesDialog.ConfirmListener listener) {
        QueryAllPackagesDialog dialog = new QueryAllPackagesDialog(context);
        dialog.setListener(listener);
        dialog.show();
    }

    /**
     * The package list feeds the duration choices, and the choice is reported through the listener
     * set before show.
     */
    public void showRenewDurationDialog(Context context, List<PackageVOListBean> containerPackageVoItems, RenewDurationDialog.OnDurationSelectedListener listener) {
        RenewDurationDialog dialog = new RenewDurationDialog(context, containerPackageVoItems);
        dialog.setListener(listener);
        dialog.show();
    }

    public void showServiceDialog(Context context, MineServiceItem bean) {
        new ServiceQrCodeDialog(context, bean).show();
    }

    public void showVersionDialog(Context context, VersionInfo versionInfo, UpdateAppDialog.UpdateAppListener listener) {
        new UpdateAppDialog(context, versionInfo, listener).show();
    }


}
