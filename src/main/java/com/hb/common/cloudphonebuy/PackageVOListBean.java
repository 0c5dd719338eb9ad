/*
 * Carries one purchasable package as a serializable bean: its code, name, tag and default flag,
 * currency code, symbol and unit, and original, discounted and package prices, each both as a
 * double and as a separate string. It also holds period and period unit, product and sku codes,
 * level, a per-minute rate and unit prices. The class only stores values; the double and string
 * forms of a price are set independently, and no setter keeps them in step.
 */
package com.hb.common.cloudphonebuy;

import java.io.Serializable;

/**
 * Has only the implicit no-argument constructor, so every field starts at its default (false, 0,
 * 0.0 or null) until a setter runs.
 */
public class PackageVOListBean implements Serializable {
    //套餐编号
    private String code;
    //币种
    private String currency;
    //货币符号
    private String currencySymbol;
    //货币单位
    private String currencyUnit;
    //	是否默认
    private boolean defaultFlag;
    //优惠后价格
    private double discountPrice;
    /**
     * String twin of discountPrice; no code here derives one from the other, so code that changes
     * one must set both.
     */
    private String discountPriceYuan;
    //	等级
    private String level;
    //原价
    private double originalPrice;
    private String originalPriceYuan;
    //	套餐名称
    private String packageName;
    //	套餐价格
    private double packagePrice;
    /**
     * Same pairing as discountPriceYuan and originalPriceYuan: set separately from the double
     * packagePrice.
     */
    private String packagePriceYuan;
    //	时长
    private int period;
    //时长单位
    private int periodUnit;
    //	产品code
    private String productCode;
    //自己获取的每分钟单价
    private double selfRate;
    //juge 0时选择的skuCode
    private String skuCode;
    //标签
    private String tag;
    //单价
    private String unitPrice;

    //单价人民币/分钟
    public String getUnitPriceYuan() {
        return unitPriceYuan;
    }

    public void setUnitPriceYuan(String unitPriceYuan) {
        this.unitPriceYuan = unitPriceYuan;
    }

    /**
     * Declared after its accessors; field order in Java does not affect them, and the comment
     * above the getter describes this field.
     */
    private String unitPriceYuan;

    public String getCode() {
        return code;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public String getDiscountPriceYuan() {
        return discountPriceYuan;
    }

    /**
     * level is a String here while OrderCommonBean.setLevel takes an int, so copying it across
     * needs a parse.
     */
    public String getLevel() {
        return level;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getOriginalPriceYuan() {
        return originalPriceYuan;
    }

    public String getPackageName() {
        return packageName;
    }

    public double getPackagePrice() {
        return packagePrice;
    }

    public String getPackagePriceYuan() {
        return packagePriceYuan;
    }

    public int getPeriod() {
        return period;
    }

    public int getPeriodUnit() {
        return periodUnit;
    }

    public String getProductCode() {
        return productCode;
    }

    /**
     * selfRate is only stored; this class never computes it from price and period.
     */
    public double getSelfRate() {
        return selfRate;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getTag() {
        return tag;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    /**
     * Uses the is prefix that the JavaBean convention gives boolean properties, so the property
     * name is still defaultFlag.
     */
    public boolean isDefaultFlag() {
        return defaultFlag;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public void setDefaultFlag(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscountPriceYuan(String discountPriceYuan) {
        this.discountPriceYuan = discountPriceYuan;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOriginalPriceYuan(String originalPriceYuan) {
        this.originalPriceYuan = originalPriceYuan;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackagePrice(double packagePrice) {
        this.packagePrice = packagePrice;
    }

    public void setPackagePriceYuan(String packagePriceYuan) {
        this.packagePriceYuan = packagePriceYuan;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPeriodUnit(int periodUnit) {
        this.periodUnit = periodUnit;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setSelfRate(double selfRate) {
        this.selfRate = selfRate;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
