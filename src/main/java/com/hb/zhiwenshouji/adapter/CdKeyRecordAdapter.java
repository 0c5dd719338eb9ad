/*
 * Pageable adapter (it implements LoadMoreModule) that renders each code record as one text line
 * in the shared single-text row layout. The text is built by two static helpers so other adapters
 * can reuse them. describe joins what gives returns, the maker part, and a used or unused part.
 * gives formats the name, the model and a pluralised day count.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.redemption_code.CdKeyDetailBean;

/**
 * The codes the user made or redeemed, a page at a time.
 */
public class CdKeyRecordAdapter extends BaseQuickAdapter<CdKeyDetailBean, BaseViewHolder> implements LoadMoreModule {
    public CdKeyRecordAdapter() {
        super(R.layout.adapter_help_center_child);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CdKeyDetailBean item) {
        holder.setText(R.id.tv, describe(getContext(), item));
    }

    /**
     * A code in one line: what it gives, who made it, and who used it on which phone.
     */
    public static String describe(Context context, CdKeyDetailBean code) {
        // A used code names the redeemer and the phone alias, while an unused code gets only the
        // fixed unused text, so its redeemer and alias are never read.
        return gives(context, code.getCdkey(), code)
                + context.getString(R.string.cdkey_made_by, code.getCreator())
                + (code.isUsed() ? context.getString(R.string.cdkey_used_by, code.getRedeemer(), code.getCtrAlias())
                : context.getString(R.string.cdkey_unused));
    }

    /**
     * The code (or the words given for it) and what it gives: the phone model and days.
     */
    public static String gives(Context context, String name, CdKeyDetailBean code) {
        // The period is passed twice, once to choose the plural form and once as the number shown,
        // so 1 picks the singular form and 30 the plural.
        return context.getString(R.string.cdkey_gives, name, code.getSkuName(),
                context.getResources().getQuantityString(R.plurals.cdkey_days, code.getPeriod(), code.getPeriod()));
    }
}
