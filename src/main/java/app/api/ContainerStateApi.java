package app.api;

import com.hb.common.net.Results;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import reactive.RxStream;
import service.ContainerService;

import okhttp3.e0_2;

/**
 * Restart, reset and suspend on ContainerService, each a distinct service call with a String
 * result. Reboot is in ContainerCommandApi under its own method.
 */
public class ContainerStateApi extends BaseApi {
    public RxStream<Results<String>> restartContainer(String token, e0_2 body) {
        return ServiceFactory.create(ContainerService.class).restartContainer(token, body).compose(SchedulerTransformer.create());
    }

    public RxStream<Results<String>> resetContainer(String token, e0_2 body) {
        return ServiceFactory.create(ContainerService.class).resetContainer(token, body).compose(SchedulerTransformer.create());
    }

    public RxStream<Results<String>> suspendContainer(String token, e0_2 body) {
        return ServiceFactory.create(ContainerService.class).suspendContainer(token, body).compose(SchedulerTransformer.create());
    }
}
