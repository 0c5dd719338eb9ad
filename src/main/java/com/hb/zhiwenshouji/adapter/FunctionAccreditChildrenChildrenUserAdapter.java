/*
 * Binds the leaf level of the read-only user permission tree. Each row shows just the bean's acl
 * name, with no check icon, click handling or nested list, and is rebound from the bean alone.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountMenuAuthBean;

public class FunctionAccreditChildrenChildrenUserAdapter extends BaseQuickAdapter<WebAccountMenuAuthBean, BaseViewHolder> {

	public Context context;
    public FunctionAccreditChildrenChildrenUserAdapter(Context context) {
		super(R.layout.item_function_accredit_children_children_user);
		this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WebAccountMenuAuthBean baseEntity) {
		TextView tv_name = holder.getView(R.id.tv_name);
		tv_name.setText(baseEntity.getAclName());
    }
}
