/*
 * Shows two lists filled from one CloudDriveViewModel: the capacity's expansions that
 * CloudDriveActivity.endsSoon keeps, and the files waiting for deletion. initViews gives each
 * RecyclerView a vertical layout and its own adapter. initData starts both loads, and the
 * observers registered earlier copy each LiveData result into the matching adapter, so the two
 * lists fill independently in whatever order the answers come.
 */
package com.hb.zhiwenshouji.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.adapter.CloudDriveAdapter;
import com.hb.zhiwenshouji.adapter.CloudDriveExpiredAdapter;
import com.hb.zhiwenshouji.databinding.ActivityWaitDeleteFileBinding;
import com.hb.zhiwenshouji.viewmodel.CloudDriveViewModel;

import java.util.stream.Collectors;

/**
 * The expansions ending within 7 days and the files that will be deleted when they end (from the
 * expiring-expansions dialog).
 */
@Route(path = "/mine/cloud_drive/activity/WaitDeleteFileActivity")
public class WaitDeleteFileActivity extends BaseMVVMActivity<ActivityWaitDeleteFileBinding, CloudDriveViewModel> {
    public final CloudDriveExpiredAdapter expansionAdapter = new CloudDriveExpiredAdapter();
    public final CloudDriveAdapter fileAdapter = new CloudDriveAdapter();

    @Override
    public CloudDriveViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(CloudDriveViewModel.class);
    }

    @Override
    public ActivityWaitDeleteFileBinding inflateBinding() {
        return ActivityWaitDeleteFileBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeViewModel() {
        // The whole expansion list is filtered again on every capacity update, so the adapter
        // holds only expansions for which endsSoon is true. For example, three expansions with one
        // ending soon show one row, and none ending soon leaves the list empty.
        viewModel.capacity.observe(this, bean -> expansionAdapter.setList(bean.getCloudDiskExpandList().stream()
                .filter(CloudDriveActivity::endsSoon).collect(Collectors.toList())));
        // The file list goes to the adapter exactly as the view model gives it, with no filtering
        // here.
        viewModel.waitDeleteFiles.observe(this, fileAdapter::setList);
    }

    @Override
    public void initViews() {
        binding.rvExpansion.setLayoutManager(new LinearLayoutManager(this));
        binding.rvExpansion.setAdapter(expansionAdapter);
        binding.rvFile.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initData() {
        viewModel.loadCapacity();
        viewModel.loadWaitDeleteFiles();
    }
}
