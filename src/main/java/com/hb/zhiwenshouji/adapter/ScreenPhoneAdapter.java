/*
 * Binds ContainerBean rows for a list of phones, and the phone that is currently connected gets a
 * visible marker. The adapter keeps that container from its constructor and compares it by sid
 * with each row while binding. Each row also shows the remark, "ID：" plus the alias, an expiry
 * line parsed as HTML and a level badge. Tapping the ID copies the displayed text and shows a
 * toast.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.weight.VipLevelView;
import com.hjq.toast.Toaster;

import util.FormatUtils;
import util.SafeClickListener;

public class ScreenPhoneAdapter extends BaseQuickAdapter<ContainerBean, BaseViewHolder> {

    /**
     * The connected container passed to the constructor.
     */
    public ContainerBean connected;

    public ScreenPhoneAdapter(ContainerBean connected) {
        super(R.layout.item_screen_phone);
        // May be null; in that case no row shows the marker.
        this.connected = connected;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ContainerBean item) {
        Context context = helper.itemView.getContext();
        VipLevelView vipLayout = helper.findView(R.id.vipView);
        vipLayout.updateLevel(item.getLevel(), item.getAliasCode());
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvId = helper.getView(R.id.tv_id);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvCurrentConnect = helper.getView(R.id.tv_current_connect);

        tvId.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copied text is the displayed line, including its "ID：" prefix.
                String codeId = tvId.getText().toString().trim();
                copyToClipboard(context, codeId);
            }
        }));

        // The marker shows only when the connected container is non-null, its sid is non-empty and
        // it equals this row's sid. For example, connected sid "a" shows it on a row with sid "a"
        // and hides it on a row with "b". Every branch sets the visibility, so a recycled row
        // never keeps an old marker. The field is read only here, so changing it affects a row
        // only once that row is rebound.
        if (connected != null && !TextUtils.isEmpty(connected.getSid())) {
            if (connected.getSid().equals(item.getSid())) {
                tvCurrentConnect.setVisibility(View.VISIBLE);
            } else {
                tvCurrentConnect.setVisibility(View.GONE);
            }
        } else {
            tvCurrentConnect.setVisibility(View.GONE);
        }

        tvName.setText(item.getCtrRemark());
        tvId.setText("ID：" + item.getCtrAlias());
        tvTime.setText(HtmlCompat.fromHtml(FormatUtils.formatExpireTime(item.getExpire(), context), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    public void copyToClipboard(Context context, String key) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", key);
        clipboard.setPrimaryClip(clip);
        Toaster.show(context.getResources().getString(R.string.cphone_copy_success));
    }
}
