package app.api;

import com.hb.common.net.Results;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import io.reactivex.rxjava3.core.Observable;
import service.ContainerService;

import okhttp3.RequestBody;

/**
 * Accrediting a phone to accounts and to a user group, on ContainerService; both return a String
 * result and pass the token and body through unchanged.
 */
public class ContainerActionApi extends BaseApi {
    public Observable<Results<String>> accountBatchAuth(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).accountBatchAuth(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> roleBatchAuth(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).roleBatchAuth(token, body).compose(SchedulerTransformer.create());
    }
}
