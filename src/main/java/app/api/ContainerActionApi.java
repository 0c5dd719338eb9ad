package app.api;

import com.hb.common.net.Results;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import reactive.RxStream;
import service.ContainerService;

import okhttp3.e0_2;

/**
 * Start and stop calls on ContainerService; both return a String result and pass the token and
 * body through unchanged.
 */
public class ContainerActionApi extends BaseApi {
    public RxStream<Results<String>> startContainer(String token, e0_2 body) {
        return ServiceFactory.create(ContainerService.class).startContainer(token, body).compose(SchedulerTransformer.create());
    }

    public RxStream<Results<String>> stopContainer(String token, e0_2 body) {
        return ServiceFactory.create(ContainerService.class).stopContainer(token, body).compose(SchedulerTransformer.create());
    }
}
