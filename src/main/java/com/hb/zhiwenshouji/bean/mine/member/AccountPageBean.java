/*
 * Wraps one page of member accounts in a read-only list that may be null.
 */
package com.hb.zhiwenshouji.bean.mine.member;

import java.util.List;

/**
 * A page of the team's member accounts.
 */
public class AccountPageBean {
    private List<AccountBean> list;

    public List<AccountBean> getList() {
        return list;
    }
}
