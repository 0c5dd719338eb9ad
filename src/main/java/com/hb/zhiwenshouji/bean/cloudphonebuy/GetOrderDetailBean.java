/*
 * Holds an order's header fields and its items. The header amount is a ready-formatted string with
 * its own currency symbol, and each item carries its own amount and symbol as well.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.util.List;

/**
 * An order with its items (one per phone for a renewal or an upgrade).
 */
public class GetOrderDetailBean {
    private String orderNo;
    /**
     * A plain long timestamp; nothing here formats it.
     */
    private long createTime;
    private String currencySymbol;
    private String payAmountYuan;
    private List<GetOrderDetailItem> items;

    public String getOrderNo() {
        return orderNo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getPayAmountYuan() {
        return payAmountYuan;
    }

    public List<GetOrderDetailItem> getItems() {
        return items;
    }
}
