/*
 * Member-account row: sid, nickname and account are read-only. select is the only field with a
 * setter; it marks the account as picked in a list and is false by default.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

/**
 * A member account of the team that phones can be accredited to; account is its phone number or
 * e-mail address.
 */
public class AccountListBean {
    private String sid;
    private String nickname;
    private String account;
    private boolean select;

    public String getSid() {
        return sid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAccount() {
        return account;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
