/*
 * Pairs one page of messages with the total across pages; while the loaded rows are fewer than
 * total, more remain.
 */
package com.hb.zhiwenshouji.bean.mine.message;

import java.util.List;

/**
 * One page of the user's official messages and the number of messages in all its pages.
 */
public class NoticePageResult {
    private List<NoticePageItem> list;
    private int total;

    public List<NoticePageItem> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
