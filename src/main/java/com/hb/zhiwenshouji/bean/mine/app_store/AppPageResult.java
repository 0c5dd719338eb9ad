/*
 * Pairs one page of apps with the total across pages; while the loaded rows are fewer than total,
 * more pages remain.
 */
package com.hb.zhiwenshouji.bean.mine.app_store;

import java.util.List;

/**
 * One page of the app store's apps and the number of apps in all its pages.
 */
public class AppPageResult {
    private List<AppPageItem> list;
    private int total;

    public List<AppPageItem> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
