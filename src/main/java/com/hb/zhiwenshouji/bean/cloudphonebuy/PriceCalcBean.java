/*
 * Holds a currency symbol and a total that is already formatted as a string; one subclass adds
 * renewal rows and another adds nothing.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

/**
 * The price of a package bought in some quantity.
 */
public class PriceCalcBean {
    private String currencySymbol;
    private String totalPriceYuan;

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getTotalPriceYuan() {
        return totalPriceYuan;
    }
}
