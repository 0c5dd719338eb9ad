package com.hb.zhiwenshouji.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.adapter.FileUploadProgressAdapter;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.UploadFileBean;
import com.hb.zhiwenshouji.databinding.ActivityFileUploadProgressBinding;
import com.hb.zhiwenshouji.viewmodel.CloudDriveViewModel;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

/**
 * Uploads the chosen files (the "upload_files" paths) to the cloud drive and shows each one's
 * progress and result; the drive reloads as each one arrives.
 */
@Route(path = "/mine/cloud_drive/activity/FileUploadProgressActivity")
public class FileUploadProgressActivity extends BaseMVVMActivity<ActivityFileUploadProgressBinding, CloudDriveViewModel> {
    public final FileUploadProgressAdapter adapter = new FileUploadProgressAdapter();

    @Override
    public CloudDriveViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(CloudDriveViewModel.class);
    }

    @Override
    public ActivityFileUploadProgressBinding inflateBinding() {
        return ActivityFileUploadProgressBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeViewModel() {
        viewModel.uploadChanged.observe(this, upload -> {
            adapter.notifyItemChanged(adapter.getItemPosition(upload));
            if (upload.getProgress() == 100) {
                EventBus.getDefault().post(new EventMessage("cloud_drive_changed"));
            }
        });
    }

    @Override
    public void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        for (String path : getIntent().getStringArrayListExtra("upload_files")) {
            UploadFileBean upload = new UploadFileBean(path);
            adapter.addData(upload);
            viewModel.upload(upload);
        }
    }
}
