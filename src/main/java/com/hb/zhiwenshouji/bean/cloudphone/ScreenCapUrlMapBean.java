/*
 * Mutable pairing set through its setters: url names one screenshot service, and list holds the
 * ContainerBean phones to request from it. Both getters return the values exactly as they were
 * set.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.util.List;

/**
 * The phones whose screenshots one screenshot service gives.
 */
public class ScreenCapUrlMapBean {
    private String url;
    private List<ContainerBean> list;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<ContainerBean> getList() {
        return list;
    }

    public void setList(List<ContainerBean> list) {
        this.list = list;
    }
}
