/*
 * Holds a read-only id and title; the page address lives in HelpCenterGetBean, not here.
 */
package com.hb.zhiwenshouji.bean.mine.help;

/**
 * A help entry of a group: its id and title.
 */
public class HelpCenterItem {
    private String sid;
    private String title;

    public String getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }
}
