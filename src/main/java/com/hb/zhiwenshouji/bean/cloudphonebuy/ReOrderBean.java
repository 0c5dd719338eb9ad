package com.hb.zhiwenshouji.bean.cloudphonebuy;

/**
 * The answer of buying an order again: the new order is listed with the others.
 */
public class ReOrderBean {
}
