/*
 * Language entry with a read-only code and name. selected is false by default, changes only
 * through setSelected, and marks the picked language in a list.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

/**
 * A language a cloud phone can be set to; code is what the server takes (for example ja-JP).
 */
public class LanguageSelectBean {
    private String code;
    private String name;
    private boolean selected;

    public String getCode() {
        return code;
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
