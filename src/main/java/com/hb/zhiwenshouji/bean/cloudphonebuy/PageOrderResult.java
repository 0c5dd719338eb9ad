/*
 * Pairs one page of orders with the total across all pages, so a pager can tell whether more
 * remain, that is, whether the rows loaded so far are fewer than total.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import com.hb.common.cloudphonebuy.PageOrderBean;

import java.util.List;

/**
 * One page of the team's orders and the number of orders in all its pages.
 */
public class PageOrderResult {
    private List<PageOrderBean> list;
    private int total;

    public List<PageOrderBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
