/*
 * Reads a ContainerInfoBean from ContainerService using the token and a body. The result type
 * comes from the com.hb.common bean package, not the app's own bean packages.
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.common.bean.cloudphone.ContainerInfoBean;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import io.reactivex.rxjava3.core.Observable;
import service.ContainerService;

import okhttp3.RequestBody;

public class ContainerInfoApi extends BaseApi {
    /**
     * Single-call wrapper; the RequestBody body is forwarded as given to
     * ContainerService.getContainerInfo.
     */
    public Observable<Results<ContainerInfoBean>> getContainerInfo(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).getContainerInfo(token, body).compose(SchedulerTransformer.create());
    }
}
