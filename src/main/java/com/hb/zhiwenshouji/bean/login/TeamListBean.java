/*
 * Describes a team with its id, name, phone count and two int flags, all read-only.
 */
package com.hb.zhiwenshouji.bean.login;

/**
 * A team the user belongs to. rootFlag 1 marks the user's own (root) team, lastLoginFlag 1 the
 * team of the last login.
 */
public class TeamListBean {
    private String teamId;
    private String name;
    /**
     * An int flag rather than a boolean; the default 0 does not mark the root team.
     */
    private int rootFlag;
    /**
     * The number of cloud phones in the team.
     */
    private int containerCount;
    private int lastLoginFlag;

    public String getTeamId() {
        return teamId;
    }

    public String getName() {
        return name;
    }

    public int getRootFlag() {
        return rootFlag;
    }

    public int getContainerCount() {
        return containerCount;
    }

    public int getLastLoginFlag() {
        return lastLoginFlag;
    }
}
