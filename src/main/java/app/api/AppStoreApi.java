/*
 * Three token-bearing requests on ApplicationService; each gets the service from ServiceFactory
 * per call and composes SchedulerTransformer onto the Observable. Only getAppPage returns data, an
 * AppPageResult; operateApp and cancelPreInstall return just Results<String>, and each body is
 * built by the caller.
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.mine.app_store.AppPageResult;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import io.reactivex.rxjava3.core.Observable;
import service.ApplicationService;

import okhttp3.RequestBody;

/**
 * App store calls on ApplicationService.
 */
public class AppStoreApi extends BaseApi {
    public Observable<Results<AppPageResult>> getAppPage(String token, RequestBody body) {
        return ServiceFactory.create(ApplicationService.class).getAppPage(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> operateApp(String token, RequestBody body) {
        return ServiceFactory.create(ApplicationService.class).operateApp(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> cancelPreInstall(String token, RequestBody body) {
        return ServiceFactory.create(ApplicationService.class).cancelPreInstall(token, body).compose(SchedulerTransformer.create());
    }
}
