/*
 * Adds per-SKU-group rows to the inherited currency symbol and total price string; the rows are
 * read-only.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.util.List;

/**
 * The price of renewing phones: one row per SKU group of the phones, and the total.
 */
public class PhoneRenewPriceBean extends PriceCalcBean {
    private List<SkuGroupResultsBean> skuGroupResults;

    public List<SkuGroupResultsBean> getSkuGroupResults() {
        return skuGroupResults;
    }
}
