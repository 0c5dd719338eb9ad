package com.hb.zhiwenshouji.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.HelpCenterGroupAdapter;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterBean;
import com.hb.zhiwenshouji.databinding.ActivityListBinding;
import com.hb.zhiwenshouji.viewmodel.HelpCenterViewModel;

/**
 * The help groups: tapping one shows or hides its entries; tapping an entry opens its page.
 */
@Route(path = "/mine/help/activity/HelpCenterActivity")
public class HelpCenterActivity extends BaseMVVMActivity<ActivityListBinding, HelpCenterViewModel> {
    public HelpCenterGroupAdapter adapter;

    @Override
    public ActivityListBinding inflateBinding() {
        return ActivityListBinding.inflate(getLayoutInflater());
    }

    @Override
    public HelpCenterViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(HelpCenterViewModel.class);
    }

    @Override
    public void observeViewModel() {
        viewModel.helpCenterList.observe(this, groups -> adapter.setList(groups));
        viewModel.helpCenterDetail.observe(this, detail -> ARouter.getInstance().build("/mine/web/MineWebActivity")
                .withString("title", detail.getTitle()).withString("url", detail.getUrl()).navigation());
    }

    @Override
    public void initViews() {
        binding.tvTitle.setText(R.string.mine_help_center);
        adapter = new HelpCenterGroupAdapter();
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            HelpCenterBean group = adapter.getItem(position);
            group.setExpandable(!group.isExpandable());
            adapter.notifyItemChanged(position);
        });
        adapter.setChildClickListener(item -> viewModel.loadHelpCenterDetail(item.getSid()));
    }

    @Override
    public void initData() {
        viewModel.loadHelpCenterList();
    }
}
