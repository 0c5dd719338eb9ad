/*
 * Forms a tree of functions through children. hasAuth and show are writable so a screen can tick
 * grants and open rows, while codes, names and the count keep the values they were given.
 */
package com.hb.zhiwenshouji.bean.mine.member;

import java.util.List;

/**
 * A function of the function tree: its code (the permission it grants), its name, whether it is
 * given, and the functions under it (count of them). show keeps a row opened on the screen.
 */
public class WebAccountMenuAuthBean {
    private String aclCode;
    private String aclName;
    private boolean hasAuth;
    private boolean show;
    /**
     * A field of its own, not children.size(), so the two can differ if the data disagrees.
     */
    private int count;
    /**
     * May be null or empty for a leaf, so walking the tree must handle both.
     */
    private List<WebAccountMenuAuthBean> children;

    public String getAclCode() {
        return aclCode;
    }

    public String getAclName() {
        return aclName;
    }

    public boolean isHasAuth() {
        return hasAuth;
    }

    public void setHasAuth(boolean hasAuth) {
        this.hasAuth = hasAuth;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getCount() {
        return count;
    }

    public List<WebAccountMenuAuthBean> getChildren() {
        return children;
    }
}
