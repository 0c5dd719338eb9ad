/*
 * Wraps one call: an AccountService is obtained from ServiceFactory on every call, the token and
 * body pass through unchanged, and SchedulerTransformer is composed onto the Observable before it
 * is returned.
 */
package api;

import com.hb.common.net.Results;

import base.BaseApi;
import io.reactivex.rxjava3.core.Observable;
import network.SchedulerTransformer;
import network.ServiceFactory;
import okhttp3.RequestBody;
import service.AccountService;

/**
 * The feedback request of FeedbackViewModel, on AccountService.
 */
public class FeedbackApi extends BaseApi {
    public Observable<Results<String>> feedback(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).feedback(token, body).compose(SchedulerTransformer.create());
    }
}
