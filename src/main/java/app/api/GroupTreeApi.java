/*
 * Fetches the group tree as a List<GroupTreeBean> from ContainerService using only the token, with
 * SchedulerTransformer.create() composed into the Observable.
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import io.reactivex.rxjava3.core.Observable;
import service.ContainerService;

import java.util.List;

public class GroupTreeApi extends BaseApi {
    public Observable<Results<List<GroupTreeBean>>> getGroupTree(String token) {
        return ServiceFactory.create(ContainerService.class).getGroupTree(token).compose(SchedulerTransformer.create());
    }
}
