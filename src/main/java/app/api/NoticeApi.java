package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageItem;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageResult;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import reactive.RxStream;
import service.AccountService;

import okhttp3.e0_2;

/**
 * Notice calls, served by AccountService rather than by a service of their own.
 */
public class NoticeApi extends BaseApi {
    public RxStream<Results<NoticePageItem>> getNoticePage(String token, e0_2 body) {
        return ServiceFactory.create(AccountService.class).getNoticePage(token, body).compose(SchedulerTransformer.create());
    }

    public RxStream<Results<NoticePageResult>> getNoticePageResult(String token, e0_2 body) {
        return ServiceFactory.create(AccountService.class).getNoticePageResult(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Calls the same service method as CloudInfoApi.getUnreadCount; only the wrapper name differs.
     */
    public RxStream<Results<Integer>> getUnreadNoticeCount(String token) {
        return ServiceFactory.create(AccountService.class).getUnreadCount(token).compose(SchedulerTransformer.create());
    }
}
