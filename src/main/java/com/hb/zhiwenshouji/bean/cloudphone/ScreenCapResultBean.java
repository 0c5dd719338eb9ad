/*
 * Read-only result item: ctr_id names the phone the screenshot belongs to, and screen holds the
 * image address.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

/**
 * One phone's screenshot: the address of the image.
 */
public class ScreenCapResultBean {
    private String ctr_id;
    private String screen;

    public String getCtr_id() {
        return ctr_id;
    }

    public String getScreen() {
        return screen;
    }
}
