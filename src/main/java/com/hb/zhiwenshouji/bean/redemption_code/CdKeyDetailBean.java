/*
 * Holds a code's grant and use record, all read-only; CheckCreateCdkeyBean extends it with an
 * error message.
 */
package com.hb.zhiwenshouji.bean.redemption_code;

/**
 * A redemption code: the phone model (SKU) and days it gives, who made it, and, once used, who
 * redeemed it and on which phone.
 */
public class CdKeyDetailBean {
    private String cdkey;
    private String skuName;
    private int period;
    /**
     * When used is false, redeemer and ctrAlias have nothing to show and may be null.
     */
    private boolean used;
    private String creator;
    private String redeemer;
    private String ctrAlias;

    public String getCdkey() {
        return cdkey;
    }

    public String getSkuName() {
        return skuName;
    }

    public int getPeriod() {
        return period;
    }

    public boolean isUsed() {
        return used;
    }

    public String getCreator() {
        return creator;
    }

    public String getRedeemer() {
        return redeemer;
    }

    public String getCtrAlias() {
        return ctrAlias;
    }
}
