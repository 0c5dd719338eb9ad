/*
 * Gives view models a model field and one shared way to run a request and publish its result.
 */
package com.hb.common.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.net.Results;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import io.reactivex.rxjava3.core.Observable;
import network.ResultCallback;

/**
 * Base of the view models. model is the request wrapper a subclass sets in its constructor.
 */
public class BaseViewModel<M> extends AndroidViewModel {
    public M model;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Publishes the answer's data to result, or shows the server's message; wait shows the wait
     * dialog until the answer comes.
     */
    public static <T> void request(Observable<Results<T>> request, SingleLiveData<T> result, boolean wait) {
        // The dialog stays up until either callback dismisses it.
        if (wait) {
            WaitDialog.show("");
        }
        // Subscribing starts the request here, so the caller passes an Observable that has not yet
        // been subscribed.
        request.subscribe(new ResultCallback<T>() {
            @Override
            public void onFailError(int code, String msg) {
                // Dismissed even when wait was false, which also closes any wait dialog already
                // open.
                WaitDialog.dismiss();
                Toaster.show(msg);
            }

            @Override
            public void onSuccessResult(T data) {
                WaitDialog.dismiss();
                // Goes through SingleLiveData, so each answer reaches an observer once.
                result.setValue(data);
            }
        });
    }
}
