/*
 * Backs the redemption-code screens by calling CdKeyApi with the current token. It looks up a
 * single code, redeems a batch, pages through records, checks and generates codes, and loads the
 * package and SKU resources used when generating. Each request posts its decoded result to a
 * dedicated SingleLiveData. Most failures are toasted, the two check requests hand failures to the
 * screen, and loadSkuResourceList only logs. Only redeemCdKeys and checkCreateCdKey open a
 * WaitDialog, yet most callbacks dismiss one, so a dialog the caller shows before a call closes
 * when that call finishes.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.common.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageResult;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyBean;
import com.hb.zhiwenshouji.bean.redemption_code.CdKeyDetailBean;
import com.hb.zhiwenshouji.bean.redemption_code.CdKeyRecordResult;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.api.CdKeyApi;

import util.PermissionChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ResultCallback;
import network.RequestBodyUtils;

import log.Logger;

/**
 * 兑换码
 */
public class RedemptionCodeViewModel extends BaseViewModel<CdKeyApi> {
    /**
     * errorMessage is shared by checkCdKeys and checkCreateCdKey, so a posted message does not say
     * which request failed.
     */
    public SingleLiveData<List<SkuResourceListBean>> skuResourceList = new SingleLiveData<>();
    /**
     * Response text from redeemCdKeys, set only on success.
     */
    public SingleLiveData<String> redeemResult = new SingleLiveData<>();
    /**
     * Holds one page per loadCdKeyRecords call. Each new page replaces the previous value rather
     * than being appended.
     */
    public SingleLiveData<CdKeyRecordResult> cdKeyRecords = new SingleLiveData<>();
    public SingleLiveData<CdKeyDetailBean> cdKeyDetail = new SingleLiveData<>();
    /**
     * Set by generateCdKeys on success only.
     */
    public SingleLiveData<String> createCdkeyResult = new SingleLiveData<>();
    /**
     * List of per-code results from checkCdKeys.
     */
    public SingleLiveData<List<CheckCreateCdkeyBean>> checkResults = new SingleLiveData<>();
    public SingleLiveData<String> errorMessage = new SingleLiveData<>();
    /**
     * Set by loadContainerPackageByCode, whose failures are only toasted.
     */
    public SingleLiveData<ContainerPackageResult> containerPackageResult = new SingleLiveData<>();
    /**
     * Single result from checkCreateCdKey, unlike checkResults, which holds a list.
     */
    public SingleLiveData<CheckCreateCdkeyBean> createCdkeyBean = new SingleLiveData<>();
    public SingleLiveData<String> message = new SingleLiveData<>();

    public RedemptionCodeViewModel(@NonNull Application application) {
        super(application);
        model = new CdKeyApi();
    }

    /**
     * cdkey is passed straight to getCdKeyDetail instead of in a body. Both outcomes dismiss a
     * WaitDialog that this method never shows.
     */
    public void loadCdKeyDetail(String cdkey) {
        String token = PermissionChecker.getInstance().getToken();
        model.getCdKeyDetail(token, cdkey)
                .subscribe(new ResultCallback<CdKeyDetailBean>() {
                    @Override
                    public void onFailError(int code, String error) {
                        WaitDialog.dismiss();
                        Toaster.show(error);
                    }

                    @Override
                    public void onSuccessResult(CdKeyDetailBean bean) {
                        WaitDialog.dismiss();
                        cdKeyDetail.setValue(bean);
                    }
                });
    }

    /**
     * The dialog opens before the request, and each callback dismisses it. The codes are sent
     * as-is under cdkList.
     */
    public void redeemCdKeys(List<String> cdkList) {
        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        map.put("cdkList", cdkList);
        String token = PermissionChecker.getInstance().getToken();
        model.redeemCdKey(token, RequestBodyUtils.toRequestBody(map))
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onFailError(int code, String error) {
                        WaitDialog.dismiss();
                        Toaster.show(error);
                    }

                    @Override
                    public void onSuccessResult(String data) {
                        WaitDialog.dismiss();
                        redeemResult.setValue(data);
                    }
                });
    }

    /**
     * pageNo and pageSize are passed through unchanged. This class keeps no paging state, so the
     * caller must track which page comes next.
     */
    public void loadCdKeyRecords(int pageNo, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        String token = PermissionChecker.getInstance().getToken();
        model.getCdKeyRecords(token, RequestBodyUtils.toRequestBody(map))
                .subscribe(new ResultCallback<CdKeyRecordResult>() {
                    @Override
                    public void onFailError(int code, String error) {
                        WaitDialog.dismiss();
                        Toaster.show(error);
                    }

                    @Override
                    public void onSuccessResult(CdKeyRecordResult result) {
                        WaitDialog.dismiss();
                        cdKeyRecords.setValue(result);
                    }
                });

    }

    /**
     * This takes the same four fields as checkCreateCdKey, but sends them through
     * model.createCdKey, shows no dialog, and posts a String to createCdkeyResult.
     */
    public void generateCdKeys(List<String> cdkList, List<String> containerSids, String skuCode, int period) {
        // Both lists go into the map as List objects, and period is sent as an int. A failure is
        // toasted, and the dismiss on both paths only closes a dialog the caller opened.
        Map<String, Object> map = new HashMap<>();
        map.put("cdkList", cdkList);
        map.put("containerSids", containerSids);
        map.put("skuCode", skuCode);
        map.put("period", period);
        String token = PermissionChecker.getInstance().getToken();

        model.createCdKey(token, RequestBodyUtils.toRequestBody(map))
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onFailError(int code, String error) {
                        WaitDialog.dismiss();
                        Toaster.show(error);
                    }

                    @Override
                    public void onSuccessResult(String result) {
                        WaitDialog.dismiss();
                        createCdkeyResult.setValue(result);
                    }
                });
    }

    /**
     * Opens no WaitDialog of its own. A failure is posted rather than toasted, so the screen
     * decides how to show it.
     */
    public void checkCdKeys(List<String> cdkList) {
        Map<String, Object> map = new HashMap<>();
        map.put("cdkList", cdkList);
        String token = PermissionChecker.getInstance().getToken();
        model.getCheckCreateCdkeys(token, RequestBodyUtils.toRequestBody(map))
                .subscribe(new ResultCallback<List<CheckCreateCdkeyBean>>() {
                    @Override
                    public void onFailError(int code, String error) {
                        WaitDialog.dismiss();
                        errorMessage.setValue(error);
                    }

                    @Override
                    public void onSuccessResult(List<CheckCreateCdkeyBean> data) {
                        WaitDialog.dismiss();
                        checkResults.setValue(data);
                    }
                });
    }

    /**
     * This shows a dialog, sends through model.checkCreateCdkey and posts a single
     * CheckCreateCdkeyBean. A failure goes to the shared errorMessage.
     */
    public void checkCreateCdKey(List<String> cdkList, List<String> containerSids, String skuCode, int period) {
        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        map.put("cdkList", cdkList);
        map.put("containerSids", containerSids);
        map.put("skuCode", skuCode);
        map.put("period", period);
        String token = PermissionChecker.getInstance().getToken();
        model.checkCreateCdkey(token, RequestBodyUtils.toRequestBody(map))
                .subscribe(new ResultCallback<CheckCreateCdkeyBean>() {
                    @Override
                    public void onFailError(int code, String error) {
                        WaitDialog.dismiss();
                        errorMessage.setValue(error);
                    }

                    @Override
                    public void onSuccessResult(CheckCreateCdkeyBean data) {
                        WaitDialog.dismiss();
                        createCdkeyBean.setValue(data);
                    }
                });

    }
    /**
     * Goes through CdKeyApi.getCdKeyPackage, and neither callback touches a WaitDialog.
     */
    public void loadContainerPackageByCode(String code) {
        // 创建请求参数
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);

        // 获取当前登录用户的token
        String token = PermissionChecker.getInstance().getToken();

        // 发送请求获取套餐详情
        model.getCdKeyPackage(token, RequestBodyUtils.toRequestBody(map))
                .subscribe(new ResultCallback<ContainerPackageResult>() {
                    @Override
                    public void onFailError(int code, String error) {
                        // 请求失败，显示错误信息
                        Toaster.show(error);
                    }

                    @Override
                    public void onSuccessResult(ContainerPackageResult result) {
                        // 请求成功，更新LiveData
                        containerPackageResult.setValue(result);
                    }
                });
    }
    /**
     * Failure is only logged, so skuResourceList keeps its previous value and observers get no
     * signal.
     */
    public void loadSkuResourceList() {
        String token = PermissionChecker.getInstance().getToken();
        model.getCdKeySkuResources(token)
                .subscribe(new ResultCallback<List<SkuResourceListBean>>() {
                    @Override
                    public void onFailError(int code, String error) {
                        Logger.debug("cccccc", "skuResourceList-onFailError-------------->" + error);
                    }

                    @Override
                    public void onSuccessResult(List<SkuResourceListBean> bean) {
                        Logger.debug("cccccc", "skuResourceList-onSuccessResult-------------->");
                        skuResourceList.setValue(bean);
                    }
                });
    }

}
