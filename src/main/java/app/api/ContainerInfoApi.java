package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerInfoBean;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import reactive.RxStream;
import service.ContainerService;

import okhttp3.e0_2;

public class ContainerInfoApi extends BaseApi {
    /**
     * Single-call wrapper; the e0_2 body is forwarded as given to
     * ContainerService.getContainerInfo.
     */
    public RxStream<Results<ContainerInfoBean>> getContainerInfo(String token, e0_2 body) {
        return ServiceFactory.create(ContainerService.class).getContainerInfo(token, body).compose(SchedulerTransformer.create());
    }
}
