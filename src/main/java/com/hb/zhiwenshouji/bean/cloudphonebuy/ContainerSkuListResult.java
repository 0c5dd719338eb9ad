/*
 * Wraps the list of expansion SKUs; it is read-only and null until populated.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.util.List;

/**
 * The cloud drive expansions the shop sells.
 */
public class ContainerSkuListResult {
    private List<ContainerSkuListItem> list;

    public List<ContainerSkuListItem> getList() {
        return list;
    }
}
