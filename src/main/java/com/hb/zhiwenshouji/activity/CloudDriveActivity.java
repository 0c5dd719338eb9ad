/*
 * Shows the cloud drive's used and total space and its files, filtered by kind and loaded a page
 * at a time. capacity and filePage come back from the view model into drive and the file adapter.
 * reload, run at start, after a delete and on a "cloud_drive_changed" event, refreshes both lists
 * and goes back to page 1. Ticked files, read by selected(), feed both delete and push. Push also
 * needs phones chosen in a picker that is built on first use.
 */
package com.hb.zhiwenshouji.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.CloudDriveAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDiskExpandItem;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDriveBean;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageItem;
import com.hb.zhiwenshouji.databinding.ActivityCloudDriveBinding;
import com.hb.zhiwenshouji.permission.PermissionType;
import com.hb.zhiwenshouji.viewmodel.CloudDriveViewModel;
import com.hb.zhiwenshouji.weight.CloudDriveCapacityPopup;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import app.dialog.DialogManager;
import event.EventMessage;
import util.FormatUtils;
import util.PageList;
import util.PermissionChecker;
import util.SafeClickListener;

/**
 * The team's cloud drive (from the mine tab and a phone's action sheet): its use and capacity (the
 * capacity popup), its files by kind a page at a time; uploading, and for a user with the file
 * permissions, ticking files to delete them or send them to phones. Expansions ending within 7
 * days are told of once, when the drive opens.
 */
@Route(path = "/mine/cloud_drive/activity/CloudDriveActivity")
public class CloudDriveActivity extends BaseMVVMActivity<ActivityCloudDriveBinding, CloudDriveViewModel> {
    /**
     * The number of files asked for per page, for the first page and for each load-more alike.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Seven days in milliseconds: 7·24·60·60·1000 = 604,800,000.
     */
    private static final long WEEK = 7 * 24 * 60 * 60 * 1000L;
    public final CloudDriveAdapter fileAdapter = new CloudDriveAdapter();
    /**
     * Holds the latest capacity, read by the capacity popup; it is null until the first load
     * arrives.
     */
    public CloudDriveBean drive;
    public PhonePicker picker;
    /**
     * Holds the kind index sent with every file load; it starts at 0.
     */
    public int type;
    /**
     * The page last asked for; reload sets it back to 1, and load-more raises it before asking.
     */
    public int pageNo = 1;
    /**
     * Ensures the expiry dialog is shown at most once per screen, even though every reload brings
     * capacity back again.
     */
    public boolean expiringShown;

    @Override
    public CloudDriveViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(CloudDriveViewModel.class);
    }

    @Override
    public ActivityCloudDriveBinding inflateBinding() {
        return ActivityCloudDriveBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeViewModel() {
        viewModel.capacity.observe(this, bean -> {
            drive = bean;
            // Used space is total minus free; for example, a total of 100 and 40 free gives 60
            // used out of 100, both passed through formatSize.
            binding.tvCapacity.setText(getString(R.string.used_capacity, FormatUtils.formatSize(bean.getCloudDisk() - bean.getCloudDiskFree()),
                    FormatUtils.formatSize(bean.getCloudDisk())));
            // The dialog appears if any one expansion ends soon; an empty expansion list never
            // shows it.
            if (!expiringShown && bean.getCloudDiskExpandList().stream().anyMatch(CloudDriveActivity::endsSoon)) {
                expiringShown = true;
                DialogManager.getInstance().showCloudDriveDialog(this, bean);
            }
        });
        // The page number, the list and the total all go to PageList.show with the file adapter.
        viewModel.filePage.observe(this, page -> PageList.show(fileAdapter, pageNo, page.getList(), page.getTotal()));
        // After a delete, both the space and the file list are loaded again from page 1.
        viewModel.deleteResult.observe(this, result -> reload());
        viewModel.pushResult.observe(this, result -> {
            // The push panel closes only once the push succeeds, so a failure leaves the picked
            // phones in place.
            binding.llPush.setVisibility(View.GONE);
            Toaster.show(getString(R.string.push_done));
        });
    }

    @Override
    public void initViews() {
        // Each permission is checked once, when the screen is built; push rides on the upload
        // permission.
        boolean upload = PermissionChecker.getInstance().hasPermission(PermissionType.file_uploadContainerFile.getPermission());
        boolean delete = PermissionChecker.getInstance().hasPermission(PermissionType.file_delete.getPermission());
        binding.tvUpload.setVisibility(upload ? View.VISIBLE : View.GONE);
        binding.tvPush.setVisibility(upload ? View.VISIBLE : View.GONE);
        binding.tvDelete.setVisibility(delete ? View.VISIBLE : View.GONE);
        binding.rvFile.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFile.setAdapter(fileAdapter);
        // Files are ticked only where the adapter shows the marks.
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (upload || delete) {
                FilePageItem file = fileAdapter.getData().get(position);
                file.setSelected(!file.isSelected());
                fileAdapter.notifyItemChanged(position);
            }
        });
        // The page number goes up before the request; for example, after page 1, the next scroll
        // asks for page 2.
        fileAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> viewModel.loadFiles(type, ++pageNo, PAGE_SIZE));
        // The kinds' buttons stand in the order of their type values, all kinds (0) first.
        binding.rgType.setOnCheckedChangeListener((group, checkedId) -> {
            // The checked button's position becomes the type; for example, the third button gives
            // type 2, and the list starts again from page 1.
            type = group.indexOfChild(group.findViewById(checkedId));
            reload();
        });
        binding.tvCapacity.setOnClickListener(new SafeClickListener(v -> {
            // A tap before capacity has arrived does nothing.
            if (drive != null) {
                new XPopup.Builder(this).atView(v).asCustom(new CloudDriveCapacityPopup(this, drive)).show();
            }
        }));
        binding.tvExpansion.setOnClickListener(new SafeClickListener(v ->
                ARouter.getInstance().build("/mine/cloud_drive/activity/CloudDriveExpansionActivity").navigation()));
        binding.tvRenew.setOnClickListener(new SafeClickListener(v ->
                ARouter.getInstance().build("/mine/cloud_drive/activity/CloudDriveRenewActivity").navigation()));
        binding.tvUpload.setOnClickListener(new SafeClickListener(v ->
                ARouter.getInstance().build("/mine/cloud_drive/activity/SelectFileActivity").navigation()));
        binding.tvDelete.setOnClickListener(new SafeClickListener(v -> {
            // With nothing ticked, selected() shows a tip and no delete is sent.
            List<String> files = selected();
            if (!files.isEmpty()) {
                viewModel.deleteFiles(files);
            }
        }));
        binding.tvPush.setOnClickListener(new SafeClickListener(v -> {
            if (!selected().isEmpty()) {
                // The picker is built on the first push and reused afterwards, so phones picked
                // earlier stay picked.
                if (picker == null) {
                    picker = new PhonePicker(this, binding.rvPhone, null);
                }
                binding.llPush.setVisibility(View.VISIBLE);
            }
        }));
        binding.tvPushConfirm.setOnClickListener(new SafeClickListener(v -> {
            // The picked phones' sids; if none are picked, a tip is shown and nothing is pushed.
            List<String> phones = picker.selected(ContainerBean::getSid);
            if (phones.isEmpty()) {
                Toaster.show(getString(R.string.buy_choose_phones));
            } else {
                // The files are read again here, so ticks changed while the panel was open are
                // what gets pushed.
                viewModel.pushFiles(selected(), phones);
            }
        }));
    }

    @Override
    public void initData() {
        reload();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * An upload that has finished changes the files and the space used.
     */
    @Override
    public void onEventMessage(EventMessage message) {
        if ("cloud_drive_changed".equals(message.getType())) {
            reload();
        }
    }

    /**
     * Space and files are both reloaded; pageNo is reset before the file request so the request
     * asks for page 1.
     */
    public void reload() {
        viewModel.loadCapacity();
        pageNo = 1;
        viewModel.loadFiles(type, pageNo, PAGE_SIZE);
    }

    /**
     * The ticked files' ids; with none ticked, the user is asked to choose.
     */
    public List<String> selected() {
        List<String> sids = new ArrayList<>();
        for (FilePageItem file : fileAdapter.getData()) {
            if (file.isSelected()) {
                sids.add(file.getSid());
            }
        }
        if (sids.isEmpty()) {
            Toaster.show(getString(R.string.choose_files_tip));
        }
        return sids;
    }

    /**
     * Whether the expansion ends within 7 days (or has ended).
     */
    public static boolean endsSoon(CloudDiskExpandItem item) {
        // Expired expansions give a negative gap and count too. For example, one ending in 3 days
        // gives 259,200,000, which is below WEEK.
        return item.getExpirationTime() - System.currentTimeMillis() < WEEK;
    }
}
