/*
 * Builds an immutable, getter-less upgrade request of one SKU and its phone sids; the list is kept
 * by reference, not copied.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;
import java.util.List;

/**
 * Phones (by sid) to upgrade to the SKU.
 */
public class SkuGroupsBean implements Serializable {
    private final String skuCode;
    private final List<String> containerSids;

    public SkuGroupsBean(String skuCode, List<String> containerSids) {
        this.skuCode = skuCode;
        this.containerSids = containerSids;
    }
}
