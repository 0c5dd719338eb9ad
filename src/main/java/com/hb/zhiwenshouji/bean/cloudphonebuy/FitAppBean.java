package com.hb.zhiwenshouji.bean.cloudphonebuy;

/**
 * A row of the auto-renewal list, which shows no data of its own (PhoneAutoRenewAdapter).
 */
public class FitAppBean {
}
