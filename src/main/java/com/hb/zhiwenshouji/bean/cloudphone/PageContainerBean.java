/*
 * total counts phones over all pages, so it can be larger than the size of list. Comparing the
 * number loaded so far with total tells whether more pages remain.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.util.List;

/**
 * One page of a group's phones and the number of phones in all its pages.
 */
public class PageContainerBean {
    private List<ContainerBean> list;
    private int total;

    public List<ContainerBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
