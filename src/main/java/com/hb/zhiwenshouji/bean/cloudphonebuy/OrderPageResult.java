package com.hb.zhiwenshouji.bean.cloudphonebuy;

/**
 * The answer of the order page query that no screen in the build makes (the order list uses
 * PageOrderResult).
 */
public class OrderPageResult {
}
