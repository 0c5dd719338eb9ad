package com.hb.zhiwenshouji.bean.cloudphonebuy;

/**
 * The price of upgrading phones to another SKU for the time they have left.
 */
public class UpgradePriceBean extends PriceCalcBean {
}
