/*
 * Pairs a display label with an operation code in an immutable object, so a popup list can be
 * built and a tap dispatched by getType.
 */
package com.hb.zhiwenshouji.bean.mine.app_store;

/**
 * An operation on an app offered to the user: its label and its code (1 pre-installation, 2
 * install, 3 uninstall, 4 start, 5 stop).
 */
public class StoreOperatePopupBean {
    private final String name;
    private final int type;

    public StoreOperatePopupBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
