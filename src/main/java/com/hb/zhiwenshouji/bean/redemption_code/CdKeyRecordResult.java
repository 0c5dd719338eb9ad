/*
 * Pairs one page of codes with the total across pages; while the loaded rows are fewer than total,
 * more remain.
 */
package com.hb.zhiwenshouji.bean.redemption_code;

import java.util.List;

/**
 * One page of the codes the user made or redeemed and the number of them in all its pages.
 */
public class CdKeyRecordResult {
    private List<CdKeyDetailBean> list;
    private int total;

    public List<CdKeyDetailBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
