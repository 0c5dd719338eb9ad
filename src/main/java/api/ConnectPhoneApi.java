/*
 * Adds one request to those inherited from HomeRepository, so a single object serves the whole
 * connect screen. getConnectConfig gets a ContainerService from ServiceFactory on every call and
 * composes SchedulerTransformer onto its Observable.
 */
package api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.castscreen.ConnectConfigBean;

import io.reactivex.rxjava3.core.Observable;
import network.SchedulerTransformer;
import network.ServiceFactory;
import okhttp3.RequestBody;
import repository.HomeRepository;
import service.ContainerService;

/**
 * Requests of ConnectPhoneViewModel: the phone list, models, screenshots and device operations of
 * the home tab's requests, and a phone's connect config, each on ContainerService.
 */
public class ConnectPhoneApi extends HomeRepository {
    /**
     * The token and body go through unchanged.
     */
    public Observable<Results<ConnectConfigBean>> getConnectConfig(String token, RequestBody body) {
        return ServiceFactory.create(ContainerService.class).getConnectConfig(token, body).compose(SchedulerTransformer.create());
    }
}
