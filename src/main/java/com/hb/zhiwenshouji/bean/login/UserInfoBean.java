/*
 * Holds the signed-in profile, the current team, a permission list and account flags, all
 * read-only. teamId, teamName, permissions, rootFlag and hasContainer describe the team signed in
 * to, so they hold for that team only.
 */
package com.hb.zhiwenshouji.bean.login;

import java.util.List;

/**
 * The signed-in user, the team signed in to, and what the user may do in that team.
 */
public class UserInfoBean {
    private String mobile;
    private String email;
    private String teamId;
    private String areaCode;
    private String teamName;
    /**
     * Permission codes as strings: checking a right means looking for its code in this list, which
     * is null until set.
     */
    private List<String> permissions;
    private String nickname;
    private String avatar;
    /**
     * Whether a password has been set; read through isIsSetUpPwd, and false by default.
     */
    private boolean isSetUpPwd;
    private String userId;
    private int rootFlag;
    private boolean hasContainer;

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

    public String getTeamName() {
        return teamName;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isIsSetUpPwd() {
        return isSetUpPwd;
    }

    /**
     * 1 when the user owns the team signed in to.
     */
    public int getRootFlag() {
        return rootFlag;
    }

    /**
     * Whether the team has a cloud phone.
     */
    public boolean isHasContainer() {
        return hasContainer;
    }
}
