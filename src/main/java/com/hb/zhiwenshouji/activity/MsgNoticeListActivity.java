/*
 * Pages notices through NoticeViewModel. load records the requested page in pageNo and asks for
 * PAGE_SIZE items, and each returned page goes to PageList.show with that page number and the
 * total. onResume restarts from page 1 and the adapter's load-more hook asks for pageNo + 1, so
 * the two share pageNo.
 */
package com.hb.zhiwenshouji.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.OfficialMessageAdapter;
import com.hb.zhiwenshouji.databinding.ActivityListBinding;
import com.hb.zhiwenshouji.viewmodel.NoticeViewModel;

import util.PageList;

/**
 * The official messages, newest first, a page at a time, each read or unread (the first page is
 * reloaded each time the screen shows); tapping one opens it.
 */
@Route(path = "/mine/message/activity/MsgNoticeListActivity")
public class MsgNoticeListActivity extends BaseMVVMActivity<ActivityListBinding, NoticeViewModel> {
    private static final int PAGE_SIZE = 10;
    public OfficialMessageAdapter adapter;
    /**
     * Set before each request so the observer knows which page a result belongs to. For example,
     * after pages 1 and 2 it is 2, and the next load-more asks for 3.
     */
    public int pageNo = 1;

    @Override
    public ActivityListBinding inflateBinding() {
        return ActivityListBinding.inflate(getLayoutInflater());
    }

    @Override
    public NoticeViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(NoticeViewModel.class);
    }

    @Override
    public void observeViewModel() {
        viewModel.noticePage.observe(this, page -> PageList.show(adapter, pageNo, page.getList(), page.getTotal()));
    }

    @Override
    public void initViews() {
        binding.tvTitle.setText(R.string.msg_official);
        adapter = new OfficialMessageAdapter();
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
        // pageNo is read when the hook fires, not when it is set up.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> load(pageNo + 1));
        adapter.setOnItemClickListener((quickAdapter, view, position) -> ARouter.getInstance()
                .build("/mine/message/activity/MsgNoticeDetailsActivity")
                .withString("sid", adapter.getItem(position).getSid()).navigation());
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting again at page 1 on every return refreshes the read state after a message has
        // been opened.
        load(1);
    }

    public void load(int page) {
        pageNo = page;
        viewModel.loadNoticePage(page, PAGE_SIZE);
    }
}
