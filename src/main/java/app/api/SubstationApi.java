/*
 * Makes two token-only reads on SubstationService, one returning a UserInfoBean and one a
 * SubstationGetInfoBean, each composed with SchedulerTransformer.create().
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import io.reactivex.rxjava3.core.Observable;
import service.SubstationService;

public class SubstationApi extends BaseApi {
    /**
     * UserInfoBean is the same type CloudInfoApi.getUserInfo returns, but this request goes to
     * SubstationService, not AccountService.
     */
    public Observable<Results<UserInfoBean>> getSubstationUserInfo(String token) {
        return ServiceFactory.create(SubstationService.class).getSubstationUserInfo(token).compose(SchedulerTransformer.create());
    }

    public Observable<Results<SubstationGetInfoBean>> getSubstationInfo(String token) {
        return ServiceFactory.create(SubstationService.class).getSubstationInfo(token).compose(SchedulerTransformer.create());
    }
}
