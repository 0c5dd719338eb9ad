/*
 * Binds the leaf level of the permission tree, one row per bean with its name and a check icon
 * that follows isHasAuth. There is no nested list or fold arrow.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.FunctionAccreditActivity;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountMenuAuthBean;

public class FunctionAccreditChildrenChildrenAdapter extends BaseQuickAdapter<WebAccountMenuAuthBean, BaseViewHolder> {

	/**
	 * Must be the FunctionAccreditActivity, since a check tap casts it and calls onAuthSelectClick
	 * with the row's bean.
	 */
	public Context context;
    public FunctionAccreditChildrenChildrenAdapter(Context context) {
		super(R.layout.item_function_accredit_children_children);
		this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WebAccountMenuAuthBean baseEntity) {
		TextView tv_name = holder.getView(R.id.tv_name);
		ImageView iv_select = holder.getView(R.id.iv_select);
		// Set on every bind so the listener holds the bean now shown in this recycled row.
		iv_select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((FunctionAccreditActivity)context).onAuthSelectClick(baseEntity);
			}
		});
		tv_name.setText(baseEntity.getAclName());
		if (baseEntity.isHasAuth()) {
			iv_select.setImageResource(R.drawable.ic_common_select);
		}else {
			iv_select.setImageResource(R.drawable.ic_common_unselect);
		}
    }
}
