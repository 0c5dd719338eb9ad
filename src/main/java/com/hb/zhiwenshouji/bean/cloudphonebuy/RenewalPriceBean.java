/*
 * Builds an immutable request item with no getters; Serializable lets it be written out whole.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;
import java.util.List;

/**
 * Phones (by sid) of one SKU and the package to renew them with, or the SKU to upgrade them to
 * (no package).
 */
public class RenewalPriceBean implements Serializable {
    private final String skuCode;
    private final String packageCode;
    private final List<String> containerSids;

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show
     * through; packageCode is null for an upgrade.
     */
    public RenewalPriceBean(String skuCode, String packageCode, List<String> containerSids) {
        this.skuCode = skuCode;
        this.packageCode = packageCode;
        this.containerSids = containerSids;
    }
}
