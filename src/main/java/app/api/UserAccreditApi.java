/*
 * Fetches a UserAccreditPageBean from ContainerService.getUserAccreditPage, forwarding the token
 * and body and composing SchedulerTransformer.create(); AccountApi.getUserGroupAccreditPage reads
 * a different page type through AccountService.
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.UserAccreditPageBean;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import io.reactivex.rxjava3.core.Observable;
import service.ContainerService;

import okhttp3.RequestBody;

public class UserAccreditApi extends BaseApi {
    public Observable<Results<UserAccreditPageBean>> getUserAccreditPage(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).getUserAccreditPage(token, body).compose(SchedulerTransformer.create());
    }
}
