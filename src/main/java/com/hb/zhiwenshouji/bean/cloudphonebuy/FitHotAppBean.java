/*
 * Holds an app's icon address and name for display; both are read-only and null until set.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

/**
 * An app shown by its icon and name (FitAppAdapter, FitHotAppAdapter).
 */
public class FitHotAppBean {
    private String appIconUrl;
    private String appName;

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getAppName() {
        return appName;
    }
}
