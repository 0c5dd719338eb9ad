/*
 * Holds the per-phone results as parsed; getResult returns the list itself, which is null if it
 * was never set.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.util.List;

/**
 * The answer to a batch screenshot request.
 */
public class ScreenCapBean {
    private List<ScreenCapResultBean> result;

    public List<ScreenCapResultBean> getResult() {
        return result;
    }
}
