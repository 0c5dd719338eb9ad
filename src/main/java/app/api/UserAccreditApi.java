package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.UserAccreditPageBean;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import reactive.RxStream;
import service.ContainerService;

import okhttp3.e0_2;

public class UserAccreditApi extends BaseApi {
    /**
     * Goes through ContainerService; AccountApi.getUserGroupAccreditPage is a separate call on
     * AccountService.
     */
    public RxStream<Results<UserAccreditPageBean>> getUserAccreditPage(String token, e0_2 body) {
        return ServiceFactory.create(ContainerService.class).getUserAccreditPage(token, body).compose(SchedulerTransformer.create());
    }
}
