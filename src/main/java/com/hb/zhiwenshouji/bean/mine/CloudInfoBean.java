/*
 * Exposes a single read-only int count, which is 0 until set.
 */
package com.hb.zhiwenshouji.bean.mine;

/**
 * The team's cloud info on the mine tab: the one-click refreshes it has left.
 */
public class CloudInfoBean {
    private int refreshCount;

    public int getRefreshCount() {
        return refreshCount;
    }
}
