/*
 * Wrapper for the user-group answer; getList returns the held list itself, which is null if the
 * field was never set.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.util.List;

/**
 * The team's user groups that a phone can be accredited to.
 */
public class ContainerRoleListBean {
    private List<RoleDefineListBean> list;

    public List<RoleDefineListBean> getList() {
        return list;
    }
}
