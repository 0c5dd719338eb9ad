/*
 * Two pass-through requests with one pattern: get an AccountService from ServiceFactory, forward
 * the token and body unchanged, and compose SchedulerTransformer onto the returned Observable.
 */
package api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterBean;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterGetBean;

import java.util.List;

import base.BaseApi;
import io.reactivex.rxjava3.core.Observable;
import network.SchedulerTransformer;
import network.ServiceFactory;
import okhttp3.RequestBody;
import service.AccountService;

/**
 * The help groups and an entry's detail, for HelpCenterViewModel, on AccountService.
 */
public class HelpCenterApi extends BaseApi {
    /**
     * The reply is a whole list of HelpCenterBean, not a page.
     */
    public Observable<Results<List<HelpCenterBean>>> getHelpCenterList(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).getHelpCenterList(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * The body selects the entry, and the reply is a single HelpCenterGetBean.
     */
    public Observable<Results<HelpCenterGetBean>> getHelpCenterDetail(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).getHelpCenterDetail(token, body).compose(SchedulerTransformer.create());
    }
}
