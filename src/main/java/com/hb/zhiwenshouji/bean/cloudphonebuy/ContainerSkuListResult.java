package com.hb.zhiwenshouji.bean.cloudphonebuy;

/**
 * The answer of the SKU list query; no screen in the build reads it yet.
 */
public class ContainerSkuListResult {
}
