package com.hb.zhiwenshouji.bean.login;

/**
 * The signed-in user.
 */
public class UserInfoBean {
    private String mobile;
    private String email;
    private String teamId;
    private String areaCode;

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
