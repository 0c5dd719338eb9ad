/*
 * Observes MineViewModel's unread count and shows the badge with the number only when it is above
 * zero. The count is requested in onResume rather than initData, so coming back from the message
 * list refreshes it. The official row routes to that list.
 */
package com.hb.zhiwenshouji.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.databinding.ActivityMessageNoticeBinding;
import com.hb.zhiwenshouji.viewmodel.MineViewModel;

import util.SafeClickListener;

/**
 * The message centre: the official messages with their unread count (reloaded each time the
 * screen shows), which open their list.
 */
@Route(path = "/mine/message/activity/MessageNoticeActivity")
public class MessageNoticeActivity extends BaseMVVMActivity<ActivityMessageNoticeBinding, MineViewModel> {

    @Override
    public ActivityMessageNoticeBinding inflateBinding() {
        return ActivityMessageNoticeBinding.inflate(getLayoutInflater());
    }

    @Override
    public MineViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(MineViewModel.class);
    }

    @Override
    public void observeViewModel() {
        viewModel.unreadCount.observe(this, count -> {
            // A count of 0 hides the badge, while for example 3 shows "3". The text is set either
            // way.
            binding.tvUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            binding.tvUnread.setText(String.valueOf(count));
        });
    }

    @Override
    public void initViews() {
        binding.llOfficial.setOnClickListener(new SafeClickListener(v ->
                ARouter.getInstance().build("/mine/message/activity/MsgNoticeListActivity").navigation()));
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, after the base onResume.
        viewModel.loadUnreadCount();
    }
}
