package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import reactive.RxStream;
import service.SubstationService;

/**
 * Token-only reads on SubstationService.
 */
public class SubstationApi extends BaseApi {
    /**
     * Returns the same UserInfoBean type as CloudInfoApi.getUserInfo, but from SubstationService.
     */
    public RxStream<Results<UserInfoBean>> getSubstationUserInfo(String token) {
        return ServiceFactory.create(SubstationService.class).getSubstationUserInfo(token).compose(SchedulerTransformer.create());
    }

    public RxStream<Results<SubstationGetInfoBean>> getSubstationInfo(String token) {
        return ServiceFactory.create(SubstationService.class).getSubstationInfo(token).compose(SchedulerTransformer.create());
    }
}
