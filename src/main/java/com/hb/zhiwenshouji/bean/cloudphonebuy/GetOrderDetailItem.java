/*
 * Describes one phone line of an order with its configuration, the period bought and the line's
 * own amount and currency symbol; every field is read-only.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import com.hb.common.cloudphonebuy.ExtensionBean;

/**
 * One phone of an order: its SKU and configuration, the period bought and what it cost.
 */
public class GetOrderDetailItem {
    private String ctrAlias;
    private String skuName;
    private int level;
    private String aliasCode;
    private ExtensionBean extensionInfo;
    /**
     * period counts units of the kind the int code in unit names, so the two must be read
     * together: a 3 alone says nothing without its unit.
     */
    private int period;
    private int unit;
    private String currencySymbol;
    /**
     * Already a formatted string, so it is shown as given rather than computed from a number.
     */
    private String payAmountYuan;

    public String getCtrAlias() {
        return ctrAlias;
    }

    public String getSkuName() {
        return skuName;
    }

    public int getLevel() {
        return level;
    }

    public String getAliasCode() {
        return aliasCode;
    }

    public ExtensionBean getExtensionInfo() {
        return extensionInfo;
    }

    public int getPeriod() {
        return period;
    }

    public int getUnit() {
        return unit;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getPayAmountYuan() {
        return payAmountYuan;
    }
}
