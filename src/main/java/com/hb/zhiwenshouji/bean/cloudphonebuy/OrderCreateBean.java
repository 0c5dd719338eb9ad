/*
 * Exposes only the order number; nothing else about the new order is kept here.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

/**
 * A new order, unpaid: its number is what payment asks for.
 */
public class OrderCreateBean {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
