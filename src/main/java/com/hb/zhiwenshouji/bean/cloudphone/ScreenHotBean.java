/*
 * Read-only answer item whose screenshot sits one level down, read through getData().getScreen().
 * getData() is null if no data object was set.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

/**
 * A phone's hot-area information, with its screenshot.
 */
public class ScreenHotBean {
    private String ctrId;
    private Data data;

    public String getCtrId() {
        return ctrId;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String screen;

        public String getScreen() {
            return screen;
        }
    }
}
