/*
 * Exposes the token under a snake_case field name and getter, and the teams as a list that is null
 * until set.
 */
package com.hb.zhiwenshouji.bean.login;

import java.util.List;

/**
 * Answer to a login: the access token and, for a user in several teams, the teams to choose from.
 */
public class LoginBean {
    private String access_token;
    private List<TeamListBean> teamList;

    public String getAccess_token() {
        return access_token;
    }

    public List<TeamListBean> getTeamList() {
        return teamList;
    }
}
