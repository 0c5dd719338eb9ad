/*
 * Serves the buy, renew and upgrade flows for cloud phones. It calls PackageApi with the token
 * from PermissionChecker and posts each decoded result to its own SingleLiveData. The load methods
 * fetch package lists, SKU lists and SKU resources, and the three price methods send the user's
 * selection and get a computed price back. Failures take one of three paths: logged only, so no
 * observer hears of them; logged and toasted; or posted to a dedicated error field so the screen
 * decides how to show them. The renewal and upgrade calculations open a WaitDialog themselves and
 * close it on either outcome, while calculatePrice only closes it.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.common.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PhoneRenewPriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PriceCalcBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.RefreshCountPackageListBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.RenewalPriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.UpgradePriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.containerAllPackageListBean;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.api.PackageApi;

import util.PermissionChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ResultCallback;
import network.RequestBodyUtils;

import log.Logger;

public class PhoneVipViewModel extends BaseViewModel<PackageApi> {
    /**
     * Set by loadContainerSkuList on success only.
     */
    public SingleLiveData<ContainerSkuListResult> skuListResult =  new SingleLiveData<>();
    public SingleLiveData<ContainerPackageResult> packageResult =  new SingleLiveData<>();
    public SingleLiveData<PriceCalcBean> priceCalc = new SingleLiveData<>();
    public SingleLiveData<RefreshCountPackageListBean> refreshCountPackageList = new SingleLiveData<>();
    /**
     * Filled by loadAllPackageList. It keeps its previous value when that request fails, because
     * the failure is only logged.
     */
    public SingleLiveData<List<containerAllPackageListBean>> allPackageList = new SingleLiveData<>();
    public SingleLiveData<PhoneRenewPriceBean> renewPrice = new SingleLiveData<>();
    /**
     * Failure counterpart of renewPrice, holding the server's error text instead of a toast.
     */
    public SingleLiveData<String> renewError = new SingleLiveData<>();
    public SingleLiveData<UpgradePriceBean> upgradePrice = new SingleLiveData<>();
    /**
     * Failure counterpart of upgradePrice, set with the server's error text.
     */
    public SingleLiveData<String> upgradeError = new SingleLiveData<>();
    /**
     * Written by both loadNoExpireSkuResources and loadSkuResources. If both run, observers end up
     * with whichever response arrived last.
     */
    public SingleLiveData<ArrayList<SkuResourceListBean>> skuResourceList = new SingleLiveData<>();

    public PhoneVipViewModel(@NonNull Application application) {
        super(application);
        model = new PackageApi();
    }


    /**
     * Sends only the token. A failure is logged and nothing is posted, so observers of
     * allPackageList get no signal.
     */
    public void loadAllPackageList() {
        String token = PermissionChecker.getInstance().getToken();
        model.getContainerAllPackageList(token)
                .subscribe(new ResultCallback<List<containerAllPackageListBean>>() {
                    @Override
                    public void onFailError(int code, String error) {
                        Logger.debug("cccccc", "containerAllPackageList-onFailError-------------->" + error);
                    }

                    @Override
                    public void onSuccessResult(List<containerAllPackageListBean> bean) {
                        Logger.debug("cccccc", "containerAllPackageList-onSuccessResult-------------->");
                        allPackageList.setValue(bean);
                    }
                });
    }

    /**
     * code selects the package set on the server. Failures are toasted rather than posted, so
     * packageResult only ever carries successful results.
     */
    public void loadContainerPackages(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        String token = PermissionChecker.getInstance().getToken();
        model.getContainerPackage(token, RequestBodyUtils.toRequestBody(map))
                .subscribe(new ResultCallback<ContainerPackageResult>() {
                    @Override
                    public void onFailError(int code, String error) {
                        Logger.debug("cccccc", "containerPackageList-onFailError-------------->" + error);
                        Toaster.show(error);
                    }

                    @Override
                    public void onSuccessResult(ContainerPackageResult bean) {
                        Logger.debug("cccccc", "containerPackageList-onSuccessResult-------------->");
                        packageResult.setValue(bean);
                    }
                });
    }

    /**
     * Failures are toasted and never posted, so observers of skuListResult must not wait for an
     * error value.
     */
    public void loadContainerSkuList() {
        String token = PermissionChecker.getInstance().getToken();
        model.getContainerSkuList(token)
                .subscribe(new ResultCallback<ContainerSkuListResult>() {
                    @Override
                    public void onFailError(int code, String error) {
                        Logger.debug("cccccc", "containerSkuList-onFailError-------------->" + error);
                        Toaster.show(error);
                    }

                    @Override
                    public void onSuccessResult(ContainerSkuListResult bean) {
                        Logger.debug("cccccc", "containerSkuList-onSuccessResult-------------->");
                        skuListResult.setValue(bean);
                    }
                });
    }

    /**
     * Uses getSkuResourceList, while loadSkuResources uses getSkuResourceListById. Both feed
     * skuResourceList, and a failure here is only logged.
     */
    public void loadNoExpireSkuResources() {
        String token = PermissionChecker.getInstance().getToken();
        model.getSkuResourceList(token)
                .subscribe(new ResultCallback<ArrayList<SkuResourceListBean>>() {
                    @Override
                    public void onFailError(int code, String error) {
                        Logger.debug("cccccc", "noExpireSkuResourceList-onFailError-------------->" + error);
                    }

                    @Override
                    public void onSuccessResult(ArrayList<SkuResourceListBean> bean) {
                        Logger.debug("cccccc", "noExpireSkuResourceList-onSuccessResult-------------->");
                        skuResourceList.setValue(bean);
                    }
                });
    }

    /**
     * All four selection values go into one request, with quantity sent as an int.
     */
    public void calculatePrice(String productCode, String skuCode, String packageCode, int quantity) {
        Map<String, Object> map = new HashMap<>();
        map.put("productCode", productCode);
        map.put("skuCode", skuCode);
        map.put("packageCode", packageCode);
        map.put("quantity", quantity);
        String token = PermissionChecker.getInstance().getToken();
        model.calculatePrice(token, RequestBodyUtils.toRequestBody(map))
                .subscribe(new ResultCallback<PriceCalcBean>() {
                    @Override
                    public void onFailError(int code, String error) {
                        Logger.debug("cccccc", "priceCalc-onFailError-------------->" + error);
                        // WaitDialog is dismissed on both outcomes but never shown by this method,
                        // so a dialog the caller opened before the call is closed here.
                        WaitDialog.dismiss();
                        Toaster.show(error);
                    }

                    @Override
                    public void onSuccessResult(PriceCalcBean bean) {
                        Logger.debug("cccccc", "priceCalc-onSuccessResult-------------->");
                        WaitDialog.dismiss();
                        priceCalc.setValue(bean);
                    }
                });
    }

    /**
     * Failure is only logged and refreshCountPackageList is left unchanged.
     */
    public void refreshCountPackages() {
        String token = PermissionChecker.getInstance().getToken();
        model.getRefreshCountPackageList(token)
                .subscribe(new ResultCallback<RefreshCountPackageListBean>() {
                    @Override
                    public void onFailError(int code, String error) {
                        Logger.debug("cccccc", "refreshCountPackageList-onFailError-------------->" + error);
                    }

                    @Override
                    public void onSuccessResult(RefreshCountPackageListBean bean) {
                        Logger.debug("cccccc", "refreshCountPackageList-onSuccessResult-------------->");
                        refreshCountPackageList.setValue(bean);
                    }
                });
    }

    /**
     * 手机续费价格计算
     */
    public void calculateRenewalPrice(List<RenewalPriceBean> renewalPriceBeanList) {
        // Opened before the request and dismissed in both callbacks, so each call pairs one show
        // with one dismiss.
        WaitDialog.show("");
        String token = PermissionChecker.getInstance().getToken();
        // The list itself becomes the request body, not a map with named fields as in the other
        // requests.
        model.getPhoneRenewPrice(token, RequestBodyUtils.toRequestBody(renewalPriceBeanList))
                .subscribe(new ResultCallback<PhoneRenewPriceBean>() {
                    @Override
                    public void onFailError(int code, String error) {
                        Logger.debug("cccccc", "renewalPrice-onFailError-------------->" + error);
                        WaitDialog.dismiss();
                        // Posted to renewError instead of toasted, so the screen chooses how to
                        // present the failure.
                        renewError.setValue(error);
                    }

                    @Override
                    public void onSuccessResult(PhoneRenewPriceBean bean) {
                        Logger.debug("cccccc", "renewalPrice-onSuccessResult-------------->");
                        WaitDialog.dismiss();
                        renewPrice.setValue(bean);
                    }
                });
    }

    /**
     * Same posting target and log-only failure as loadNoExpireSkuResources, but it goes through
     * getSkuResourceListById.
     */
    public void loadSkuResources() {
        String token = PermissionChecker.getInstance().getToken();
        model.getSkuResourceListById(token)
                .subscribe(new ResultCallback<ArrayList<SkuResourceListBean>>() {
                    @Override
                    public void onFailError(int code, String error) {
                        Logger.debug("cccccc", "skuResourceList-onFailError-------------->" + error);
                    }

                    @Override
                    public void onSuccessResult(ArrayList<SkuResourceListBean> bean) {
                        Logger.debug("cccccc", "skuResourceList-onSuccessResult-------------->");
                        skuResourceList.setValue(bean);
                    }
                });
    }

    /**
     * 手机升级价格计算
     */
    public void calculateUpgradePrice(List<RenewalPriceBean> listBeans) {
        // Follows the same show-then-dismiss pattern as calculateRenewalPrice and also sends
        // RenewalPriceBean items as the body. Its results go to upgradePrice, and its failures go
        // to upgradeError.
        WaitDialog.show("");
        String token = PermissionChecker.getInstance().getToken();
        model.getUpgradePrice(token, RequestBodyUtils.toRequestBody(listBeans))
                .subscribe(new ResultCallback<UpgradePriceBean>() {
                    @Override
                    public void onFailError(int code, String error) {
                        Logger.debug("cccccc", "upgradePrice-onFailError-------------->" + error);
                        WaitDialog.dismiss();
                        upgradeError.setValue(error);
                    }

                    @Override
                    public void onSuccessResult(UpgradePriceBean bean) {
                        Logger.debug("cccccc", "upgradePrice-onSuccessResult-------------->");
                        WaitDialog.dismiss();
                        upgradePrice.setValue(bean);
                    }
                });
    }
}
