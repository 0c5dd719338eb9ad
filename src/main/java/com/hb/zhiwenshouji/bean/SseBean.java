/*
 * Read-only holder for one stream event: which phone it concerns (ctrId, ctrAlias, model) and
 * whether the operation succeeded. It has only getters, so its fields are set by whatever parses
 * the event.
 */
package com.hb.zhiwenshouji.bean;

/**
 * The result of a phone operation as the server sends it on the SSE stream.
 */
public class SseBean {
    private String ctrAlias;
    private boolean success;
    private String ctrId;
    private String model;

    public String getCtrAlias() {
        return ctrAlias;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCtrId() {
        return ctrId;
    }

    public String getModel() {
        return model;
    }
}
