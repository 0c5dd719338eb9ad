/*
 * Describes the offered update; every field is read-only.
 */
package com.hb.zhiwenshouji.bean.mine.setting;

/**
 * The latest version of the app the server offers: its name, release notes (HTML), whether it must
 * be installed, and where its APK is.
 */
public class VersionInfo {
    private String versionName;
    private String updateContent;
    /**
     * Defaults to false, so the update stays optional unless the flag is set.
     */
    private boolean forceFlag;
    private String downloadUrl;

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public boolean isForceFlag() {
        return forceFlag;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
