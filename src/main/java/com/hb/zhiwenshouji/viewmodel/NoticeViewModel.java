/*
 * Sends notice requests through NoticeApi with the token current at each call, wrapping the
 * parameters in a map. The page and the single notice go to separate LiveData fields, so list and
 * detail views observe them independently.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageItem;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageResult;

import java.util.HashMap;
import java.util.Map;

import app.api.NoticeApi;
import network.RequestBodyUtils;
import util.PermissionChecker;

/**
 * Official messages: a page of them, and one message, which the server then counts as read.
 */
public class NoticeViewModel extends BaseViewModel<NoticeApi> {
    public SingleLiveData<NoticePageResult> noticePage = new SingleLiveData<>();
    public SingleLiveData<NoticePageItem> notice = new SingleLiveData<>();

    public NoticeViewModel(@NonNull Application application) {
        super(application);
        model = new NoticeApi();
    }

    public void loadNoticePage(int pageNo, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // pageNo and pageSize pass through unchanged, with no range check here.
        request(model.getNoticePage(PermissionChecker.getInstance().getToken(), RequestBodyUtils.toRequestBody(map)), noticePage, false);
    }

    public void loadNotice(String sid) {
        Map<String, Object> map = new HashMap<>();
        map.put("sid", sid);
        // Only the sid identifies the notice; the result replaces whatever notice was published
        // before.
        request(model.getNoticeDetail(PermissionChecker.getInstance().getToken(), RequestBodyUtils.toRequestBody(map)), notice, false);
    }
}
