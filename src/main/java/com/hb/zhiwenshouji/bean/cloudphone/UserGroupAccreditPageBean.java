/*
 * Wraps one page of user groups with their account counts in a read-only list that may be null.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.util.List;

/**
 * A page of the team's user groups.
 */
public class UserGroupAccreditPageBean {
    private List<UserGroupAccreditBean> list;

    public List<UserGroupAccreditBean> getList() {
        return list;
    }
}
