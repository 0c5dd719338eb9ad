/*
 * Reuses the code's detail fields and adds an error message, so one type carries either a usable
 * code's details or the reason it fails.
 */
package com.hb.zhiwenshouji.bean.mine;

import com.hb.zhiwenshouji.bean.redemption_code.CdKeyDetailBean;

/**
 * What a code gives (as in its detail), checked before it is used: with the phone it renews or
 * is made from, or why it cannot be used.
 */
public class CheckCreateCdkeyBean extends CdKeyDetailBean {
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }
}
