/*
 * Lists TimeZoneBean entries so the user can pick a time zone, showing the name and a selection
 * icon driven by each bean's selected flag. The adapter keeps no selection state, so callers
 * update the flags and then notify it.
 */
package com.hb.zhiwenshouji.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.TimeZoneBean;

/**
 * @Describe:
 * *修改参数-选择时区适配器
 * **
 */
public class ModifyParameterSelectTimeZoneAdapter extends BaseQuickAdapter<TimeZoneBean, BaseViewHolder> {

    public ModifyParameterSelectTimeZoneAdapter(){
        super(R.layout.adapter_modify_parameter_select_time_zone);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder,  TimeZoneBean item) {
        holder.setText(R.id.tvName,item.getName());
        ImageView ivSelect = holder.findView(R.id.ivSelect);
        // An image is assigned whether selected or not, so a reused row shows the right state.
        ivSelect.setImageResource(item.isSelected()? R.drawable.ic_common_select:R.drawable.ic_common_unselect);
    }
}
