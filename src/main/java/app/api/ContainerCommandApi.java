package app.api;

import com.hb.common.net.Results;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import reactive.RxStream;
import service.ContainerService;

import okhttp3.e0_2;

public class ContainerCommandApi extends BaseApi {
    /**
     * Calls rebootContainer; ContainerStateApi.restartContainer is a separate service method, not
     * an alias.
     */
    public RxStream<Results<String>> rebootContainer(String token, e0_2 body) {
        return ServiceFactory.create(ContainerService.class).rebootContainer(token, body).compose(SchedulerTransformer.create());
    }
}
