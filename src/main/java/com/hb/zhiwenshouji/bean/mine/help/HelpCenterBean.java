/*
 * Holds a help group with its entries; only the expand flag is writable, so a group can be opened
 * and closed without changing its data.
 */
package com.hb.zhiwenshouji.bean.mine.help;

import java.util.List;

/**
 * A help group: its name, icon and entries, and whether the screen shows them expanded.
 */
public class HelpCenterBean {
    private String name;
    private String icon;
    private List<HelpCenterItem> faqs;
    /**
     * Starts false, so every group begins closed.
     */
    private boolean expandable;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<HelpCenterItem> getFaqs() {
        return faqs;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }
}
