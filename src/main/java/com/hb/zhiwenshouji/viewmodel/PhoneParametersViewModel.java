/*
 * Loads the details of one container behind a blocking wait dialog and posts them to
 * containerInfo. The request body carries only the container's ctrId, and the token is read from
 * PermissionChecker at call time. The dialog is dismissed on both outcomes; a failure is only
 * logged and leaves containerInfo unchanged.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.common.bean.cloudphone.ContainerInfoBean;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.api.ContainerInfoApi;

import util.PermissionChecker;

import java.util.HashMap;
import java.util.Map;

import network.ResultCallback;
import network.RequestBodyUtils;

import log.Logger;

public class PhoneParametersViewModel extends BaseViewModel<ContainerInfoApi> {
    public SingleLiveData<ContainerInfoBean> containerInfo = new SingleLiveData<>();

    public PhoneParametersViewModel(@NonNull Application application) {
        super(application);
        this.model = new ContainerInfoApi();
    }

    /**
     * container must be non-null, and only its ctrId is read, so no other field of the bean
     * affects the request.
     */
    public void loadContainerInfo(ContainerBean container) {
        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        map.put("ctrId", container.getCtrId());
        String token = PermissionChecker.getInstance().getToken();
        model.getContainerInfo(token, RequestBodyUtils.toRequestBody(map)).subscribe(new ResultCallback<ContainerInfoBean>() {
            @Override
            public void onFailError(int code, String msg) {
                Logger.debug("cccccc", "getContainerInfo-onFailError-------------->" + msg);
                WaitDialog.dismiss();
            }

            @Override
            public void onSuccessResult(ContainerInfoBean result) {
                Logger.debug("cccccc", "getContainerInfo-onSuccessResult-------------->");
                WaitDialog.dismiss();
                containerInfo.setValue(result);
            }
        });
    }
}
