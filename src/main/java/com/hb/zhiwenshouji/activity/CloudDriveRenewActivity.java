/*
 * Reuses the expansion purchase flow to renew an expansion the team already has. Its list shows
 * the team's expansions instead of the sizes on sale, sorted by expiry. Choosing one picks the
 * size whose sku code matches it and lists that size's durations. The price line and the order
 * both name that expansion.
 */
package com.hb.zhiwenshouji.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.CloudDriveExpiredAdapter;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListItem;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDiskExpandItem;
import com.hb.zhiwenshouji.viewmodel.CloudDriveViewModel;

import util.FormatUtils;

/**
 * Renews one of the team's expansions (the one ending first, or the one tapped): one of its size's
 * durations, then the pay screen (an order of type 62 naming the expansion).
 */
@Route(path = "/mine/cloud_drive/activity/CloudDriveRenewActivity")
public class CloudDriveRenewActivity extends CloudDriveExpansionActivity {
    public final CloudDriveExpiredAdapter expansionAdapter = new CloudDriveExpiredAdapter();
    public CloudDiskExpandItem expansion;

    @Override
    public void initChoices() {
        binding.tvTitle.setText(R.string.cloud_drive_renew);
        binding.recyclerView.setAdapter(expansionAdapter);
        expansionAdapter.setOnItemClickListener((adapter, view, position) -> chooseExpansion(expansionAdapter.getData().get(position)));
        // A second view model, separate from the PayOrderViewModel the base uses, supplies the
        // team's expansions.
        CloudDriveViewModel drive = new ViewModelProvider(this).get(CloudDriveViewModel.class);
        drive.capacity.observe(this, bean -> {
            // Sorting by expiry time, earliest first, puts the expansion that ends soonest at
            // index 0.
            bean.getCloudDiskExpandList().sort((a, b) -> Long.compare(a.getExpirationTime(), b.getExpirationTime()));
            expansionAdapter.setList(bean.getCloudDiskExpandList());
            // This observer and the base's size observer both call showChoices, and either may
            // arrive first.
            showChoices();
        });
        drive.loadCapacity();
    }

    /**
     * Once both the expansions and the sizes on sale are in, the expansion ending first is chosen.
     */
    @Override
    public void showChoices() {
        if (skus != null && !expansionAdapter.getData().isEmpty()) {
            chooseExpansion(expansionAdapter.getData().get(0));
        }
    }

    public void chooseExpansion(CloudDiskExpandItem item) {
        expansion = item;
        for (ContainerSkuListItem each : skus) {
            // If no size has a matching code, sku and the durations are left as they were.
            if (each.getSkuCode().equals(item.getSkuCode())) {
                sku = each;
                durationAdapter.setList(each.getPackageVOList());
            }
        }
        showPrice();
    }

    /**
     * The price follows the expansion it renews.
     */
    @Override
    public void showPrice() {
        super.showPrice();
        // super.showPrice must run first, since the price it writes is read back and put after the
        // size and expiry. For example, the text reads size, the expiration label, ":", the date,
        // two spaces, then the price.
        binding.tvMoney.setText(FormatUtils.formatSize(expansion.getChangeAmount()) + getString(R.string.expiration_time) + ":"
                + FormatUtils.formatDate(expansion.getExpirationTime()) + "  " + binding.tvMoney.getText());
    }

    @Override
    public int orderType() {
        return 62;
    }

    @Override
    public String renewedSid() {
        // Durations are only listed after chooseExpansion has set expansion, so this and showPrice
        // always have one.
        return expansion.getSid();
    }
}
