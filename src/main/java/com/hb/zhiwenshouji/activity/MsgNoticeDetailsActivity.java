/*
 * Loads one notice through NoticeViewModel by the "sid" extra. When it arrives, the screen fills
 * the title, the formatted creation time and the content.
 */
package com.hb.zhiwenshouji.activity;

import android.text.Html;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.databinding.ActivityMsgNoticeDetailsBinding;
import com.hb.zhiwenshouji.viewmodel.NoticeViewModel;

import util.TimeFormatter;

/**
 * One official message ("sid"): its title, time and content. Opening it reads it.
 */
@Route(path = "/mine/message/activity/MsgNoticeDetailsActivity")
public class MsgNoticeDetailsActivity extends BaseMVVMActivity<ActivityMsgNoticeDetailsBinding, NoticeViewModel> {

    @Override
    public ActivityMsgNoticeDetailsBinding inflateBinding() {
        return ActivityMsgNoticeDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public NoticeViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(NoticeViewModel.class);
    }

    @Override
    public void observeViewModel() {
        // The observer is the only place the views are filled; initViews leaves them as inflated.
        viewModel.notice.observe(this, notice -> {
            binding.tvTitle.setText(notice.getTitle());
            binding.tvTime.setText(TimeFormatter.formatTime(notice.getCreateTime()));
            // The content is parsed as HTML, so tags in it render as styled text instead of
            // showing literally.
            binding.tvContent.setText(Html.fromHtml(notice.getContent()));
        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // This is the only request, and the views update solely through the notice observer.
        viewModel.loadNotice(getIntent().getStringExtra("sid"));
    }
}
