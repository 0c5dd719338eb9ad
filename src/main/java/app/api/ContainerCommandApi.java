/*
 * Holds a single call that forwards a fault report to ContainerService.reportFault and composes
 * SchedulerTransformer.create() into the Observable it returns.
 */
package app.api;

import com.hb.common.net.Results;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import io.reactivex.rxjava3.core.Observable;
import service.ContainerService;

import okhttp3.RequestBody;

public class ContainerCommandApi extends BaseApi {
    /** Sends a fault report on one or more phones. */
    public Observable<Results<String>> reportFault(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).reportFault(token, body).compose(SchedulerTransformer.create());
    }
}
