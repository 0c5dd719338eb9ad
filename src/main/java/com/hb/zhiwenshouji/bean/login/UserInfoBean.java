package com.hb.zhiwenshouji.bean.login;

/**
 * The signed-in user.
 */
public class UserInfoBean {
    private String mobile;
    private String email;
    private String teamId;

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getTeamId() {
        return teamId;
    }
}
