/*
 * Group entry that is Serializable, so it can go into an intent or bundle as it is. sid, roleName
 * and remark are read-only, and select, false by default, marks the group as picked.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

/**
 * A user group (role) of the team.
 */
public class RoleDefineListBean implements Serializable {
    private String sid;
    private String roleName;
    private String remark;
    private boolean select;

    public String getSid() {
        return sid;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
