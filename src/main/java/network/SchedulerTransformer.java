/*
 * Meant for compose: subscribeOn moves the subscription, and with it the request, onto the IO
 * pool, and observeOn delivers each result on the Android main thread so that callbacks can touch
 * views.
 */
package network;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs a request on the IO threads and hands its answer to the main thread.
 */
public class SchedulerTransformer {
    public static <T> ObservableTransformer<T, T> create() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
