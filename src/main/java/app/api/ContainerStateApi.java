package app.api;

import com.hb.common.net.Results;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import io.reactivex.rxjava3.core.Observable;
import service.AccountService;
import service.ContainerService;

import okhttp3.RequestBody;

/**
 * The e-mail and phone codes on AccountService and the phone transfer on ContainerService, each
 * with a String result. The fault report is in ContainerCommandApi.
 */
public class ContainerStateApi extends BaseApi {
    public Observable<Results<String>> sendUserEmailCode(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).sendUserEmailCode(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> sendUserPhoneCode(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).sendUserPhoneCode(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> transferContainer(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).transferContainer(token, body).compose(SchedulerTransformer.create());
    }
}
