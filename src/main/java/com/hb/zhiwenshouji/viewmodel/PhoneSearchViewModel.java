/*
 * Fetches the container list and posts it to containerList. The body is built from an empty map,
 * so no filter parameters are sent. Both callbacks dismiss a WaitDialog that this class never
 * shows itself; a failure is only logged and leaves containerList unchanged.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.api.ContainerListApi;

import util.PermissionChecker;

import java.util.HashMap;
import java.util.List;

import network.ResultCallback;
import network.RequestBodyUtils;

import log.Logger;

public class PhoneSearchViewModel extends BaseViewModel<ContainerListApi> {
    public SingleLiveData<List<ContainerBean>> containerList = new SingleLiveData<>();

    public PhoneSearchViewModel(@NonNull Application application) {
        super(application);
        this.model = new ContainerListApi();
    }

    public void loadContainers() {
        // Left empty on purpose: getContainers still needs a body next to the token.
        HashMap<String, Object> map = new HashMap<>();
        String token = PermissionChecker.getInstance().getToken();
        model.getContainers(token, RequestBodyUtils.toRequestBody(map)).subscribe(new ResultCallback<List<ContainerBean>>() {
            @Override
            public void onFailError(int code, String msg) {
                Logger.debug("cccccc", "getAllContainer-onFailError-------------->" + msg);
                WaitDialog.dismiss();
            }

            @Override
            public void onSuccessResult(List<ContainerBean> result) {
                WaitDialog.dismiss();
                Logger.debug("cccccc", "getAllContainer-onSuccessResult-------------->");
                containerList.setValue(result);
            }
        });
    }
}
