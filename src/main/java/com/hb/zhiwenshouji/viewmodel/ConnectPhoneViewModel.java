/*
 * Drives the cloud-phone connection screen. Each public method reads the login token from
 * PermissionChecker, puts its arguments into a map, turns the map into a request body with
 * RequestBodyUtils and calls the matching ConnectPhoneApi method. The result is then pushed into
 * one SingleLiveData field for observers. The methods share no state besides model and these
 * output fields. loadConnectConfig and the container actions take a ContainerBean, such as one
 * published through containers. Failure handling differs by method: some publish the message to an
 * error field, some show it as a toast, and the rest only log it.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.bean.cloudphone.PhoneReStartBean;
import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.castscreen.ConnectConfigBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapBean;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapParam;
import com.hjq.toast.Toaster;

import api.ConnectPhoneApi;

import util.PermissionChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ResultCallback;
import network.RequestBodyUtils;

import log.Logger;

/**
 * @description 连接云手机
 */
public class ConnectPhoneViewModel extends BaseViewModel<ConnectPhoneApi> {


    /**
     * Set only when a config load succeeds; a failure goes to connectConfigError instead, so
     * observers need both fields to learn the outcome of one call.
     */
    public SingleLiveData<ConnectConfigBean> connectConfig = new SingleLiveData<>();
    public SingleLiveData<String> connectConfigError = new SingleLiveData<>();
    /**
     * Filled only by loadContainers on success; a failed call leaves it untouched and only logs,
     * so observers get no signal that loading failed.
     */
    public SingleLiveData<List<ContainerBean>> containers = new SingleLiveData<>();
    /**
     * restartResult, resetPhoneResult, quickNewResult and resetModelResult each take the server's
     * list for one action. Their failure paths either toast or log and never set these fields.
     */
    public SingleLiveData<List<PhoneReStartBean>> restartResult = new SingleLiveData<>();
    public SingleLiveData<List<PhoneReStartBean>> resetPhoneResult = new SingleLiveData<>();

    public SingleLiveData<List<PhoneReStartBean>> quickNewResult = new SingleLiveData<>();
    public SingleLiveData<List<ModelBean>> models = new SingleLiveData<>();
    /**
     * screenCap and screenCapError are fed only by loadScreenCap: success sets screenCap, failure
     * sets screenCapError with the message.
     */
    public SingleLiveData<ScreenCapBean> screenCap = new SingleLiveData<>();
    public SingleLiveData<String> screenCapError = new SingleLiveData<>();
    public SingleLiveData<List<PhoneReStartBean>> resetModelResult = new SingleLiveData<>();


    /**
     * Every request method calls model, so it must be assigned here before any load runs.
     */
    public ConnectPhoneViewModel(@NonNull Application application) {
        super(application);
        model = new ConnectPhoneApi();
    }

    /**
     * The body is built from an empty map, so only the token tells the server whose containers to
     * list. The error code and message are only logged.
     */
    public void loadContainers() {
        Map<String, Object> queryMap = new HashMap<>();
        String token = PermissionChecker.getInstance().getToken();
        model.getAllContainer(token, RequestBodyUtils.toRequestBody(queryMap)).subscribe(new ResultCallback<List<ContainerBean>>() {
            @Override
            public void onFailError(int code, String message) {
                Logger.debug("cccccc", "getAllContainer-onFailError-------------->" + message);

            }

            @Override
            public void onSuccessResult(List<ContainerBean> result) {
                Logger.debug("cccccc", "getAllContainer-onSuccessResult-------------->");
                containers.setValue(result);
            }
        });
    }

    /**
     * Only the container's alias goes into the body, under ctrAlias. A null bean throws
     * NullPointerException before any request is made.
     */
    public void loadConnectConfig(ContainerBean bean) {
        Logger.debug("cccccc", "获取云机连接配置-getConnectConfig-------------->");
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("ctrAlias", bean.getCtrAlias());
        String token = PermissionChecker.getInstance().getToken();
        model.getConnectConfig(token, RequestBodyUtils.toRequestBody(queryMap)).subscribe(new ResultCallback<ConnectConfigBean>() {
            @Override
            public void onFailError(int code, String message) {
                Logger.debug("cccccc", "getConnectConfig-onFailError-------------->" + message);
                connectConfigError.setValue(message);

            }

            @Override
            public void onSuccessResult(ConnectConfigBean result) {
                Logger.debug("cccccc", "getConnectConfig-onSuccessResult-------------->");
                connectConfig.setValue(result);
            }
        });
    }


    // 获取品牌机型
    public void loadModel(String ctrId) {
        Logger.debug("cccccc", "获取品牌机型-getModel-------------->");
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("ctrIdList", new String[]{ctrId});
        String token = PermissionChecker.getInstance().getToken();
        model.getModel(token, RequestBodyUtils.toRequestBody(queryMap)).subscribe(new ResultCallback<List<ModelBean>>() {
            @Override
            public void onFailError(int code, String message) {
                Logger.debug("cccccc", "getModel-onFailError-------------->" + message);

            }

            @Override
            public void onSuccessResult(List<ModelBean> result) {
                Logger.debug("cccccc", "getModel-onSuccessResult-------------->");
                models.setValue(result);
            }
        });
    }

    /**
     * fpSign is sent as fp_sign and the parameter list as batch_scrcap. url is passed to the
     * API outside the body.
     */
    public void loadScreenCap(String url, String fpSign, List<ScreenCapParam> params) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("fp_sign", fpSign);
        queryMap.put("batch_scrcap", params);
        String token = PermissionChecker.getInstance().getToken();
        // Only the message reaches screenCapError; the error code is used nowhere but the callback
        // signature.
        model.getScreenCap(url, token, RequestBodyUtils.toRequestBody(queryMap)).subscribe(new ResultCallback<ScreenCapBean>() {
            @Override
            public void onFailError(int code, String message) {
                Logger.debug("cccccc", "getScreenCap-onFailError-------------->" + message);
                screenCapError.setValue(message);
            }

            @Override
            public void onSuccessResult(ScreenCapBean result) {
                Logger.debug("cccccc", "getScreenCap-onSuccessResult-------------->");
                screenCap.setValue(result);
            }
        });
    }

    /**
     * Sends the chosen modelId, the keepProxy flag and the container id as a one-element
     * ctrIdList, so each call acts on exactly one container. Failures are shown to the user as a
     * toast rather than published to a field.
     */
    public void quickNew(ContainerBean bean, String modelId, boolean keepProxy) {

        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("modelId", modelId);
        queryMap.put("keepProxy", keepProxy);
        queryMap.put("ctrIdList", new String[]{bean.getCtrId()});
        String token = PermissionChecker.getInstance().getToken();
        model.quickNew(token, RequestBodyUtils.toRequestBody(queryMap)).subscribe(new ResultCallback<List<PhoneReStartBean>>() {

            @Override
            public void onFailError(int code, String message) {
                Logger.debug("cccccc", "quickNew-onFailError-------------->" + message);
                Toaster.show(message);
            }

            @Override
            public void onSuccessResult(List<PhoneReStartBean> result) {
                Logger.debug("cccccc", "quickNew-onSuccessResult-------------->");
                quickNewResult.setValue(result);
            }
        });

    }

    /**
     * Builds the same body as quickNew without keepProxy. On failure it only logs, so neither the
     * user nor resetModelResult sees the error.
     */
    public void reSetModel(ContainerBean bean, String modelId) {

        Map<String, Object> params = new HashMap<>();
        params.put("modelId", modelId);
        params.put("ctrIdList", new String[]{bean.getCtrId()});
        String token = PermissionChecker.getInstance().getToken();

        model.resetModel(token
                , RequestBodyUtils.toRequestBody(params)).subscribe(new ResultCallback<List<PhoneReStartBean>>() {

            @Override
            public void onFailError(int code, String message) {
                Logger.debug("cccccc", "reSetModel-onFailError-------------->" + message);

            }

            @Override
            public void onSuccessResult(List<PhoneReStartBean> result) {
                Logger.debug("cccccc", "reSetModel-onSuccessResult-------------->");
                resetModelResult.setValue(result);
            }
        });

    }

    /**
     * The body holds only the one-element ctrIdList. The error message is toasted, and the success
     * list goes to resetPhoneResult.
     */
    public void reSetPhone(ContainerBean bean) {

        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("ctrIdList", new String[]{bean.getCtrId()});
        String token = PermissionChecker.getInstance().getToken();
        model.resetPhone(token, RequestBodyUtils.toRequestBody(queryMap)).subscribe(new ResultCallback<List<PhoneReStartBean>>() {
            @Override
            public void onFailError(int code, String message) {
                Logger.debug("cccccc", "reSetPhone-onFailError-------------->" + message);
                Toaster.show(message);
            }

            @Override
            public void onSuccessResult(List<PhoneReStartBean> result) {

                Logger.debug("cccccc", "reSetPhone-onSuccessResult-------------->");

                resetPhoneResult.setValue(result);
            }
        });
    }

    /**
     * Same shape as reSetPhone, but it calls restartPhone and publishes to restartResult. The
     * separate field keeps observers of one action from reacting to the other.
     */
    public void reStartPhone(ContainerBean bean) {

        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("ctrIdList", new String[]{bean.getCtrId()});
        String token = PermissionChecker.getInstance().getToken();
        model.restartPhone(token, RequestBodyUtils.toRequestBody(queryMap)).subscribe(new ResultCallback<List<PhoneReStartBean>>() {
            @Override
            public void onFailError(int code, String message) {
                Logger.debug("cccccc", "reStartPhone-onFailError-------------->" + message);
                Toaster.show(message);
            }

            @Override
            public void onSuccessResult(List<PhoneReStartBean> result) {
                Logger.debug("cccccc", "reStartPhone-onSuccessResult-------------->");

                restartResult.setValue(result);
            }
        });
    }
}
