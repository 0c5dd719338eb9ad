/*
 * Binds role rows for a list where one role is picked: each row shows the role name, an optional
 * remark and a selected or unselected mark taken from the bean's select flag. setSingleSelected
 * rewrites that flag on every item so only one row is marked, then rebinds all rows, and convert
 * draws the new state.
 */
package com.hb.zhiwenshouji.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.RoleDefineListBean;

public class GroupAccreditAdapter
        extends BaseQuickAdapter<RoleDefineListBean, BaseViewHolder> {
    public GroupAccreditAdapter() {
        super(R.layout.item_group_accredit);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, RoleDefineListBean data) {

        // The view type is looked up from the item's own position; only type 0 rows are filled,
        // and any other type is left as inflated.
        int viewType = getItemViewType(getItemPosition(data));

        if (viewType == 0) {
            ImageView ivSelect = holder.findView(R.id.iv_select);
            TextView tvName = holder.findView(R.id.tv_name);
            TextView content = holder.findView(R.id.tv_group_content);
            tvName.setText(data.getRoleName());
            if (!TextUtils.isEmpty(data.getRemark())) {
                content.setVisibility(View.VISIBLE);
                content.setText(data.getRemark());
            }else {
                content.setVisibility(View.GONE);
            }
            if (data.isSelect()) {
                ivSelect.setImageResource(R.drawable.ic_common_select);
            } else {
                ivSelect.setImageResource(R.drawable.ic_common_unselect);
            }

        }

    }

    /**
     * A position outside 0..size-1, such as -1, clears every row's flag and leaves no role marked.
     */
    public void setSingleSelected(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                getData().get(i).setSelect(true);
            } else {
                getData().get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}
