/*
 * Wraps one page of AccountListBean entries in a read-only list that stays null until it is
 * filled.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.util.List;

/**
 * One page of the team's member accounts that phones can be accredited to.
 */
public class UserAccreditPageBean {
    private List<AccountListBean> list;

    public List<AccountListBean> getList() {
        return list;
    }
}
