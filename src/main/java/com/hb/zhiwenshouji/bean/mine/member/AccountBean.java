/*
 * Describes a member account. User id and name are writable and the rest is read-only;
 * Serializable lets the account be written out whole.
 */
package com.hb.zhiwenshouji.bean.mine.member;

import java.io.Serializable;

/**
 * A member account of the team: its user id, the name and remark it was added with, its user
 * group and when it joined (ms since the epoch).
 */
public class AccountBean implements Serializable {
    private String userId;
    private String name;
    private String remark;
    /**
     * roleSid identifies the group and roleName is its label; both describe the same group.
     */
    private String roleSid;
    private String roleName;
    /**
     * Epoch milliseconds as a long; 0 until set.
     */
    private long ctime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoleSid() {
        return roleSid;
    }

    public String getRoleName() {
        return roleName;
    }

    public long getCtime() {
        return ctime;
    }
}
