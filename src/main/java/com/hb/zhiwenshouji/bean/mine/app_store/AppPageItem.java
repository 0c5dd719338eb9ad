/*
 * Describes one store app for display and operations. No field has a setter, so a change in
 * pre-installation state needs a new instance.
 */
package com.hb.zhiwenshouji.bean.mine.app_store;

/**
 * An app of the app store: its id, name, version and icon, and whether the team has it set to be
 * pre-installed.
 */
public class AppPageItem {
    private String sid;
    private String appName;
    private String version;
    private String logo;
    private boolean preinstalledFlag;

    public String getSid() {
        return sid;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersion() {
        return version;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isPreinstalledFlag() {
        return preinstalledFlag;
    }
}
