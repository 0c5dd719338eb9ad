/*
 * Submits user feedback. submitFeedback shows a wait dialog, then sends the contact, attachment
 * list, feedback text and type with the login token through FeedbackApi. When the reply arrives it
 * dismisses the dialog and either toasts the error or publishes the server's string to
 * feedbackResult.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import api.FeedbackApi;

import util.PermissionChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ResultCallback;
import network.RequestBodyUtils;

import log.Logger;

/**
 * @description 意见反馈
 */
public class FeedbackViewModel extends BaseViewModel<FeedbackApi> {


    /**
     * Set only on success. Failures surface only as a toast, so observers of this field see
     * nothing when submission fails.
     */
    public SingleLiveData<String> feedbackResult = new SingleLiveData<>();

    public FeedbackViewModel(@NonNull Application application) {
        super(application);
        model = new FeedbackApi();
    }

    public void submitFeedback(String contact, List<String> attachmentList, String feedback, int type) {
        // Shown before the request is built. Each callback dismisses it before doing anything
        // else, so the dialog closes whether the call succeeds or fails.
        WaitDialog.show("");
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("contact", contact);
        queryMap.put("attachmentList", attachmentList);
        queryMap.put("feedback", feedback);
        queryMap.put("workType", type);
        String token = PermissionChecker.getInstance().getToken();
        model.feedback(token, RequestBodyUtils.toRequestBody(queryMap)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int code, String message) {
                Logger.debug("cccccc", "feedback-onFailError-------------->" + message);
                WaitDialog.dismiss();
                Toaster.show(message);
            }

            @Override
            public void onSuccessResult(String result) {
                WaitDialog.dismiss();
                Logger.debug("cccccc", "feedback-onSuccessResult-------------->");
                feedbackResult.setValue(result);
            }
        });
    }


}
