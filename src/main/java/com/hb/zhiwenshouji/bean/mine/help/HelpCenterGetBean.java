/*
 * Holds an entry's read-only title and page address.
 */
package com.hb.zhiwenshouji.bean.mine.help;

/**
 * A help entry's detail: its title and the address of its page.
 */
public class HelpCenterGetBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
