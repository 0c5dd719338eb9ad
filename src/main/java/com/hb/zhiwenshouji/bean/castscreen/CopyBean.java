/*
 * Mutable clipboard entry with setters for both fields, so entries can be built in code. time
 * stays 0 until it is set.
 */
package com.hb.zhiwenshouji.bean.castscreen;

/**
 * A text in the clipboard history of the cast screen, and when it was copied (epoch ms).
 */
public class CopyBean {
    private String content;
    private long time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
