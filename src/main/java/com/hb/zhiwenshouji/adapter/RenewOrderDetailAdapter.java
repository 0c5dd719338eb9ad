/*
 * Binds GetOrderDetailItem rows for the detail view of a renewal order. Each row shows the SKU
 * name, a level badge, an "id：" line with the container alias and a hardware line built from the
 * extension info. It also shows the renewal period and the paid amount with its currency symbol.
 * Tapping the ID line copies its text to the clipboard and shows a toast.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.common.cloudphonebuy.ExtensionBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.GetOrderDetailItem;
import com.hb.zhiwenshouji.weight.VipLevelView;
import com.hjq.toast.Toaster;

import util.FormatUtils;
import util.PriceFormatter;
import util.SafeClickListener;

public class RenewOrderDetailAdapter extends BaseQuickAdapter<GetOrderDetailItem, BaseViewHolder> {

    public RenewOrderDetailAdapter() {
        super(R.layout.adapter_renew_order_detail);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GetOrderDetailItem currentItem) {
        Context context = helper.itemView.getContext();

        VipLevelView vipLayout = helper.findView(R.id.vipView);
        TextView tvOldName = helper.findView(R.id.tvOldName);
        TextView tvOldId = helper.findView(R.id.tvOldId);
        TextView tvAmount = helper.findView(R.id.tvAmount);
        TextView renewTime = helper.findView(R.id.renewTime);
        TextView tvUnit = helper.findView(R.id.tvUnit);

        tvOldName.setText(currentItem.getSkuName());
        vipLayout.updateLevel(currentItem.getLevel(), currentItem.getAliasCode());
        tvOldId.setText("id：" + currentItem.getCtrAlias());
        // This resource string is used as a format pattern that takes three string arguments in
        // the order CPU, RAM and storage. Each value is turned into text by concatenating it with
        // "" before formatting.
        String desc = getContext().getString(R.string.adapter_order_phone_hardware_info);
        ExtensionBean extensionInfo = currentItem.getExtensionInfo();
        // The description is only filled when extension info is present, and cleared otherwise.
        if (extensionInfo != null) {
            desc = String.format(desc, extensionInfo.getCpu() + "", extensionInfo.getRam() + "", extensionInfo.getStorage() + "");
            helper.setText(R.id.tvOldDesc, desc);
        } else {
            helper.setText(R.id.tvOldDesc, "");
        }

        // Html.fromHtml draws the left title and the period in two fixed font colors. The period
        // text is the period number followed by the unit name, so a period of 3 gives "3" plus
        // whatever FormatUtils returns for the item's unit.
        renewTime.setText(Html.fromHtml("<font color='#7C7C7C'>"
                + getContext().getString(R.string.renew_time_order_detail_left_title) + "</font> <font color='#377EF7'>"
                + currentItem.getPeriod()
                + FormatUtils.getPeriodUnitName(currentItem.getUnit()) + "</font>"));
        tvAmount.setText(PriceFormatter.formatPrice(currentItem.getPayAmountYuan()));
        tvUnit.setText(currentItem.getCurrencySymbol());

        tvOldId.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copied text is the whole line as displayed, including the "id：" prefix,
                // because it is read from the view and not from the alias.
                String codeId = tvOldId.getText().toString().trim();
                copyToClipboard(context, codeId);
            }
        }));
    }

    /**
     * Puts the text on the system clipboard as the primary plain-text clip, then confirms with a
     * toast built from the context's resources.
     */
    public void copyToClipboard(Context context, String key) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", key);
        clipboard.setPrimaryClip(clip);
        Toaster.show(context.getResources().getString(R.string.cphone_copy_success));
    }
}
