/*
 * A mutable holder: both fields start null and are set one by one before use, so a skipped setter
 * leaves its field null.
 */
package com.hb.zhiwenshouji.bean.mine.member;

/**
 * An account to add to the team: its user id and the name it goes by in the team.
 */
public class AccountAddBean {
    private String accountId;
    private String userName;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
