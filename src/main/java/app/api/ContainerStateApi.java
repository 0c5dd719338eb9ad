package app.api;

import com.hb.common.net.Results;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import io.reactivex.rxjava3.core.Observable;
import service.ContainerService;

import okhttp3.RequestBody;

/**
 * Restart, reset and suspend on ContainerService, each a distinct service call with a String
 * result. Reboot is in ContainerCommandApi under its own method.
 */
public class ContainerStateApi extends BaseApi {
    public Observable<Results<String>> restartContainer(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).restartContainer(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> resetContainer(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).resetContainer(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> suspendContainer(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).suspendContainer(token, body).compose(SchedulerTransformer.create());
    }
}
