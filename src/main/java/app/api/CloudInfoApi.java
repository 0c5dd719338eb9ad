/*
 * Makes three token-only reads on AccountService (cloud info, user info and an unread count), each
 * returned as an Observable after composing SchedulerTransformer.create(); none of them takes a
 * body.
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.CloudInfoBean;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import io.reactivex.rxjava3.core.Observable;
import service.AccountService;

public class CloudInfoApi extends BaseApi {
    public Observable<Results<CloudInfoBean>> getCloudInfo(String token) {
        return ServiceFactory.create(AccountService.class).getCloudInfo(token).compose(SchedulerTransformer.create());
    }

    /**
     * CloudPhoneOrderApi.getUserInfo makes the same request.
     */
    public Observable<Results<UserInfoBean>> getUserInfo(String token) {
        return ServiceFactory.create(AccountService.class).getUserInfo(token).compose(SchedulerTransformer.create());
    }

    /**
     * Calls the same AccountService.getUnreadCount that NoticeApi.getUnreadNoticeCount uses, so
     * both yield the same Results<Integer> request.
     */
    public Observable<Results<Integer>> getUnreadCount(String token) {
        return ServiceFactory.create(AccountService.class).getUnreadCount(token).compose(SchedulerTransformer.create());
    }
}
