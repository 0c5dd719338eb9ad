/*
 * Implements an RxJava Observer for Results-wrapped answers: onNext chooses success or failure by
 * comparing the code with Results.SUCCESS, and onError maps any throwable to NETWORK_ERROR with
 * that throwable's message. The Disposable from onSubscribe is not kept, and completion does
 * nothing.
 */
package network;

import com.hb.common.net.Results;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Unwraps a server answer: data of a successful one goes to onSuccessResult, the code and message
 * of a refused one, or of a request that never got an answer, to onFailError.
 */
public abstract class ResultCallback<T> implements Observer<Results<T>> {
    /**
     * Code passed to onFailError when no answer came (no connection, unreadable body).
     */
    public static final int NETWORK_ERROR = -1;

    public abstract void onFailError(int code, String msg);

    public abstract void onSuccessResult(T data);

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull Results<T> results) {
        // Any other code goes to onFailError with the server's own code and message, and the data
        // of such an answer is dropped.
        if (results.getCode() == Results.SUCCESS) {
            onSuccessResult(results.getData());
        } else {
            onFailError(results.getCode(), results.getMsg());
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // The message of the throwable can be null, so onFailError may receive a null msg.
        onFailError(NETWORK_ERROR, e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
