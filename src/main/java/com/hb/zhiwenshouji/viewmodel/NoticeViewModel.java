package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageItem;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageResult;
import com.hjq.toast.Toaster;

import java.util.HashMap;
import java.util.Map;

import app.api.NoticeApi;
import network.RequestBodyUtils;
import network.ResultCallback;
import util.PermissionChecker;

/**
 * Official messages: the unread count, a page of them, and one message, which the server then
 * counts as read.
 */
public class NoticeViewModel extends BaseViewModel<NoticeApi> {
    public SingleLiveData<Integer> unreadCount = new SingleLiveData<>();
    public SingleLiveData<NoticePageResult> noticePage = new SingleLiveData<>();
    public SingleLiveData<NoticePageItem> notice = new SingleLiveData<>();

    public NoticeViewModel(@NonNull Application application) {
        super(application);
        model = new NoticeApi();
    }

    public void loadUnreadCount() {
        model.getUnreadNoticeCount(PermissionChecker.getInstance().getToken()).subscribe(callback(unreadCount));
    }

    public void loadNoticePage(int pageNo, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        model.getNoticePageResult(PermissionChecker.getInstance().getToken(), RequestBodyUtils.toRequestBody(map))
                .subscribe(callback(noticePage));
    }

    public void loadNotice(String sid) {
        Map<String, Object> map = new HashMap<>();
        map.put("sid", sid);
        model.getNoticePage(PermissionChecker.getInstance().getToken(), RequestBodyUtils.toRequestBody(map))
                .subscribe(callback(notice));
    }

    /**
     * Publishes the answer's data; a failure is shown as a toast.
     */
    private static <T> ResultCallback<T> callback(SingleLiveData<T> target) {
        return new ResultCallback<T>() {
            @Override
            public void onFailError(int code, String msg) {
                Toaster.show(msg);
            }

            @Override
            public void onSuccessResult(T data) {
                target.setValue(data);
            }
        };
    }
}
