/*
 * Adds a read-only member-account count to the group fields inherited from RoleDefineListBean.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

/**
 * A user group of the team with the number of member accounts in it.
 */
public class UserGroupAccreditBean extends RoleDefineListBean {
    private int accountNum;

    public int getAccountNum() {
        return accountNum;
    }
}
