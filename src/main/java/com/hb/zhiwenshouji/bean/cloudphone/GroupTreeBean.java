/*
 * Read-only group entry: sid identifies the group, name is the text shown, and containerCount is
 * the number of phones counted for it.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

/**
 * A group of the team's phones; the first of the tree is the root group, which holds them all.
 */
public class GroupTreeBean {
    private String sid;
    private String name;
    private int containerCount;

    public String getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public int getContainerCount() {
        return containerCount;
    }
}
