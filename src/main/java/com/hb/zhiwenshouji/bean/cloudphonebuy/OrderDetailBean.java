package com.hb.zhiwenshouji.bean.cloudphonebuy;

/**
 * The answer of the order info query that no screen in the build makes (the order detail uses
 * GetOrderDetailBean).
 */
public class OrderDetailBean {
}
