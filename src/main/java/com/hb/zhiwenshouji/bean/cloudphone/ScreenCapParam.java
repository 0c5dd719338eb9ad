/*
 * Write-only request item: it has setters but no getters, and its ctr_id keeps snake case, unlike
 * ContainerBean's ctrId.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

/**
 * One phone of a batch screenshot request.
 */
public class ScreenCapParam {
    private String dest;
    private String ctr_id;

    public void setDest(String dest) {
        this.dest = dest;
    }

    public void setCtr_id(String ctr_id) {
        this.ctr_id = ctr_id;
    }
}
