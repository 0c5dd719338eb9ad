package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import reactive.RxStream;
import service.ContainerService;

import java.util.List;

import okhttp3.e0_2;

public class ContainerListApi extends BaseApi {
    /**
     * ContainerService path to the container list; AccountApi.getContainerList returns the same
     * element type through AccountService.
     */
    public RxStream<Results<List<ContainerBean>>> getContainers(String token, e0_2 body) {
        return ServiceFactory.create(ContainerService.class).getContainers(token, body).compose(SchedulerTransformer.create());
    }
}
