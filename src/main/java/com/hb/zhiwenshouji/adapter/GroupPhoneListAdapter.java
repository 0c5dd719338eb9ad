/*
 * Binds containers for a group's phone list: a level badge, the remark as the name, the alias as
 * the ID and an HTML-parsed expiry line. It also shows a change-group label whose visibility
 * follows the showChangeGroup flag, which every row shares and which is read only during binding.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.weight.VipLevelView;

import util.FormatUtils;

public class GroupPhoneListAdapter
        extends BaseQuickAdapter<ContainerBean, BaseViewHolder> {

    /**
     * Read in convert for each row, so a change only shows once rows are bound again.
     */
    public  boolean showChangeGroup;
    public GroupPhoneListAdapter() {
        super(R.layout.item_group_phone);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContainerBean data) {
        Context context = holder.itemView.getContext();

        VipLevelView vipLevelView = holder.findView(R.id.vipView);
        vipLevelView.updateLevel(data.getLevel(), data.getAliasCode());
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvID = holder.getView(R.id.tv_id);
        TextView tvValidTime = holder.getView(R.id.tv_time);
        TextView change_group = holder.getView(R.id.tv_change_group);

        tvName.setText(data.getCtrRemark());
        tvID.setText("ID\uff1a" + data.getCtrAlias());
        Spanned spanned = HtmlCompat.fromHtml(FormatUtils.formatExpireTime(data.getExpire(),context), HtmlCompat.FROM_HTML_MODE_LEGACY);
        tvValidTime.setText(spanned);
        if (showChangeGroup) {
            change_group.setVisibility(View.VISIBLE);
        }else {
            change_group.setVisibility(View.GONE);
        }
    }

   /**
    * Sets the flag without notifying, so callers must set it before the list binds or trigger a
    * refresh afterwards.
    */
   public void setShowChangeGroup( boolean showChangeGroup) {
        this.showChangeGroup = showChangeGroup;
    }
}
