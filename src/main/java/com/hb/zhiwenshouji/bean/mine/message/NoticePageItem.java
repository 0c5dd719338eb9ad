/*
 * Describes one message, all read-only; viewed cannot be set here, so a message marked read shows
 * as read only in a new instance.
 */
package com.hb.zhiwenshouji.bean.mine.message;

/**
 * An official message: its id, title, content (HTML), time (epoch milliseconds) and whether the
 * user has read it.
 */
public class NoticePageItem {
    private String sid;
    private String title;
    /**
     * HTML, so it is rendered rather than shown as plain text.
     */
    private String content;
    private long createTime;
    private boolean viewed;

    public String getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isViewed() {
        return viewed;
    }
}
