/*
 * Reads notices from AccountService (a page, one notice's detail, and an unread count), each as an
 * Observable composed with SchedulerTransformer.create().
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageItem;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageResult;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import io.reactivex.rxjava3.core.Observable;
import service.AccountService;

import okhttp3.RequestBody;

public class NoticeApi extends BaseApi {
    /**
     * Returns a NoticePageItem rather than a separate detail bean.
     */
    public Observable<Results<NoticePageItem>> getNoticeDetail(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).getNoticeDetail(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<NoticePageResult>> getNoticePage(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).getNoticePage(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Calls AccountService.getUnreadCount, the same request that CloudInfoApi.getUnreadCount
     * makes.
     */
    public Observable<Results<Integer>> getUnreadNoticeCount(String token) {
        return ServiceFactory.create(AccountService.class).getUnreadCount(token).compose(SchedulerTransformer.create());
    }
}
