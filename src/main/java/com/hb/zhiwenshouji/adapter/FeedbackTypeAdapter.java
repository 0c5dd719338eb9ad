/*
 * Shows feedback categories as selectable chips with the bean's name. A selected bean gets primary
 * text color on a primary-stroked background, and any other bean gets content color on a white
 * background. Text color and background are both set on every bind, so recycled chips follow their
 * current bean.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.FeedBackTypeBean;

public class FeedbackTypeAdapter extends BaseQuickAdapter<FeedBackTypeBean, BaseViewHolder> {

    public FeedbackTypeAdapter() {
        super(R.layout.adapter_feedback_type);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FeedBackTypeBean bean) {
        Context context = holder.itemView.getContext();
        TextView tv = holder.findView(R.id.tv);
        tv.setText(bean.getName());
        tv.setTextColor(context.getResources().getColor(bean.isSelected()? R.color.color_primary:R.color.color_content));
        tv.setBackground(bean.isSelected() ? getContext().getDrawable(R.drawable.bg_radius_8dp_stroke_background_primary):getContext().getDrawable(R.drawable.bg_radius_8dp_white));
    }
}
