/*
 * Submits a fault report for one or more containers behind a blocking wait dialog, then posts the
 * server's String reply to createResult. Arguments are renamed to the endpoint's keys as they go
 * into the map. On failure the dialog closes and the message is toasted.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.cloudphone.FaultReportsBean;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.api.ContainerCommandApi;

import util.PermissionChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ResultCallback;
import network.RequestBodyUtils;

import log.Logger;

public class PhoneProblemSendViewModel extends BaseViewModel<ContainerCommandApi> {
    public SingleLiveData<String> createResult = new SingleLiveData<>();

    public PhoneProblemSendViewModel(@NonNull Application application) {
        super(application);
        this.model = new ContainerCommandApi();
    }

    public void submitProblem(
            String desc,
            List<String> containerIds,
            List<FaultReportsBean> images,
            String detailText,
            String steps,
            String sceneSteps
    ) {
        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        // Parameter names differ from the body keys: desc becomes ctrName, containerIds becomes
        // ctrIdList, images becomes attachmentList, and detailText, steps and sceneSteps fill
        // step1, step2 and step3 in that order. The compiler cannot catch two String arguments
        // swapped at a call site.
        map.put("ctrName", desc);
        map.put("ctrIdList", containerIds);
        map.put("attachmentList", images);
        map.put("step1", detailText);
        map.put("step2", steps);
        map.put("step3", sceneSteps);
        String token = PermissionChecker.getInstance().getToken();
        model.reportFault(token, RequestBodyUtils.toRequestBody(map)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int code, String msg) {
                Logger.debug("cccccc", "create-onFailError-------------->" + msg);
                WaitDialog.dismiss();
                Toaster.show(msg);
            }

            @Override
            public void onSuccessResult(String result) {
                WaitDialog.dismiss();
                Logger.debug("cccccc", "create-onSuccessResult-------------->");
                createResult.setValue(result);
            }
        });
    }
}
