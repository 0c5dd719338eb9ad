/*
 * Fixes the name at construction and leaves only the selected mark writable; nothing here keeps a
 * single type selected, so that is up to callers.
 */
package com.hb.zhiwenshouji.bean.mine;

/**
 * A feedback type to choose: its name and whether it is the chosen one.
 */
public class FeedBackTypeBean {
    private final String name;
    private boolean selected;

    public FeedBackTypeBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
