/*
 * Holds a time zone id, read through getName, and a selected flag that callers toggle; only the
 * flag can be changed.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

/**
 * A time zone a cloud phone can be set to, by its id (for example Asia/Tokyo).
 */
public class TimeZoneBean {
    private String name;
    private boolean selected;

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
