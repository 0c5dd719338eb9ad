/*
 * Carries an area's code and display name with a select mark; only the mark is writable, so code
 * and name keep whatever they were first set to.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

/**
 * A sales area; its code chooses the pay ways offered there.
 */
public class AreaBean {
    private String code;
    private String name;
    private boolean select;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
