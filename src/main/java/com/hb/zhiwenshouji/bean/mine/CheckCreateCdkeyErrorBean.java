/*
 * Pairs a code with its error message in an immutable object, so a list of failures can be built
 * and shown without further lookups.
 */
package com.hb.zhiwenshouji.bean.mine;

/**
 * A code that cannot be used, and why.
 */
public class CheckCreateCdkeyErrorBean {
    private final String cdkey;
    private final String errorMsg;

    public CheckCreateCdkeyErrorBean(String cdkey, String errorMsg) {
        this.cdkey = cdkey;
        this.errorMsg = errorMsg;
    }

    public String getCdkey() {
        return cdkey;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
