/*
 * Fetches List<ContainerBean> from ContainerService.getContainers and composes
 * SchedulerTransformer.create(); AccountApi.getContainerList returns the same type through
 * AccountService.
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import io.reactivex.rxjava3.core.Observable;
import service.ContainerService;

import java.util.List;

import okhttp3.RequestBody;

public class ContainerListApi extends BaseApi {
    public Observable<Results<List<ContainerBean>>> getContainers(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).getContainers(token, body).compose(SchedulerTransformer.create());
    }
}
