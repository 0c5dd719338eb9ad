/*
 * Binds the second level of the read-only user permission tree, where each row has a name and a
 * fold arrow over a nested list of FunctionAccreditChildrenChildrenUserAdapter leaf rows. A row
 * tap folds or unfolds the nested list and keeps the state in the bean's show flag, which each
 * bind reads back. There is no check icon.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountMenuAuthBean;

public class FunctionAccreditChildrenUserAdapter extends BaseQuickAdapter<WebAccountMenuAuthBean, BaseViewHolder> {


    /**
     * Passed on to the leaf adapter. Nothing at this level casts it to an activity.
     */
    public Context context;

    public FunctionAccreditChildrenUserAdapter(Context context) {
        super(R.layout.item_function_accredit_children_user);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WebAccountMenuAuthBean baseEntity) {
        Context context = holder.itemView.getContext();
        TextView tv_name = holder.getView(R.id.tv_name);
		ImageView iv_cresting = holder.getView(R.id.iv_cresting);
		RecyclerView recycler_view = holder.getView(R.id.recycler_view);
        tv_name.setText(baseEntity.getAclName());
		holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// The toggle reads current visibility, not the bean. For a childless row it still
				// flips the show flag, while the list stays empty and the arrow hidden.
				if (recycler_view.getVisibility() == View.VISIBLE) {
					recycler_view.setVisibility(View.GONE);
					iv_cresting.setImageResource(R.drawable.ic_common_enter_right_black);
					baseEntity.setShow(false);
				} else {
					recycler_view.setVisibility(View.VISIBLE);
					iv_cresting.setImageResource(R.drawable.ic_common_enter_bottom_black);
					baseEntity.setShow(true);
				}
            }
        });
		// Run on every bind, after the listener is set, so a recycled row takes this bean's fold
		// state.
		if (baseEntity.isShow()) {
			recycler_view.setVisibility(View.VISIBLE);
			iv_cresting.setImageResource(R.drawable.ic_common_enter_bottom_black);
		} else {
			recycler_view.setVisibility(View.GONE);
			iv_cresting.setImageResource(R.drawable.ic_common_enter_right_black);
		}
        // Children are checked by the list itself rather than by getCount(). A null or empty list
        // hides the expand icon and clears the nested adapter a recycled holder may still have.
        if (baseEntity.getChildren() != null && baseEntity.getChildren().size() > 0) {
			iv_cresting.setVisibility(View.VISIBLE);
			BaseQuickAdapter baseQuickAdapter = new FunctionAccreditChildrenChildrenUserAdapter(this.context);
			// The nested layout manager uses the row's own context, while the leaf adapter above
			// got the field context.
			recycler_view.setLayoutManager(new LinearLayoutManager(context));
			recycler_view.setAdapter(baseQuickAdapter);
			baseQuickAdapter.setList(baseEntity.getChildren());
        }else {
			iv_cresting.setVisibility(View.GONE);
			recycler_view.setAdapter(null);
		}
    }
}
