/*
 * Binds the language choice list, showing each language's name and a check mark from its isSelect
 * field. setSingleSelected writes that field on every item and rebinds, so at most one language is
 * marked.
 */
package com.hb.zhiwenshouji.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.common.language.LanguageBean;
import com.hb.zhiwenshouji.R;

public class LanguageAdapter
        extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {
    public LanguageAdapter() {
        super(R.layout.item_language);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LanguageBean data) {

        ImageView ivSelect = holder.getView(R.id.iv_select);
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(data.languageName);

        if (data.isSelect) {
            ivSelect.setImageResource(R.drawable.ic_common_select);
        } else {
            ivSelect.setImageResource(R.drawable.ic_common_unselect);
        }

    }

    /**
     * For example, position 2 in a list of four marks only index 2, while a position out of range,
     * such as -1, leaves no language marked.
     */
    public void setSingleSelected(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                getData().get(i).isSelect = true;
            } else {
                getData().get(i).isSelect = false;
            }
        }
        notifyDataSetChanged();
    }


}
