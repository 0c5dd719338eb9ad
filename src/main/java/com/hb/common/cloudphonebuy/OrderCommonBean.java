/*
 * Holds one order line as a mutable, serializable bean: product type and name, unit price,
 * quantity, amount, product, sku and package codes, currency symbol and period unit. It also holds
 * a level, a list of renewal options, a cloud disk history sid and a list of new sku groups for
 * upgrades. Nothing is computed, so every value reads back exactly as a setter or constructor
 * stored it.
 */
package com.hb.common.cloudphonebuy;

import com.hb.zhiwenshouji.bean.cloudphonebuy.RenewalPriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.SkuGroupsBean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so an instance can be written with Java serialization; when either list
 * is non-null, its elements must be serializable too or writing fails with
 * NotSerializableException.
 */
public class OrderCommonBean implements Serializable {
    //商品类型
    private int type;
    //商品名称
    private String name;
    //单价
    private double price;
    //商品数量
    private int num;
    //金额
    private double money;
    //商品代码
    private String productCode;
    //规格代码
    private String skuCode;
    //包代码
    private String packageCode;
    //货币符号
    private String symbol;
    //单位（单位、月、季、半年、年）
    private String unit;
    //等级
    private int level;
    //续费的套餐
    private List<RenewalPriceBean> renewalPriceBeans;
    //云盘续费选择的层级
    private String cloudDiskHistorySid;
    //云盘升级 新的配置
    private List<SkuGroupsBean> skuGroupsBeanList;

    /**
     * Leaves every field at its Java default (0, 0.0 or null) for callers that fill the bean
     * through setters.
     */
    public OrderCommonBean() {
    }

    public String getCloudDiskHistorySid() {
        return cloudDiskHistorySid;
    }

    public int getLevel() {
        return level;
    }

    public double getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public double getPrice() {
        return price;
    }

    public String getProductCode() {
        return productCode;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made by the caller change this bean's
     * list.
     */
    public List<RenewalPriceBean> getRenewalPriceBeans() {
        return renewalPriceBeans;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public List<SkuGroupsBean> getSkuGroupsBeanList() {
        return skuGroupsBeanList;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public void setCloudDiskHistorySid(String cloudDiskHistorySid) {
        this.cloudDiskHistorySid = cloudDiskHistorySid;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are seen here; null is stored
     * without any check.
     */
    public void setRenewalPriceBeans(List<RenewalPriceBean> renewalPriceBeans) {
        this.renewalPriceBeans = renewalPriceBeans;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuGroupsBeanList(List<SkuGroupsBean> skuGroupsBeanList) {
        this.skuGroupsBeanList = skuGroupsBeanList;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Sets ten of the fourteen fields; level stays 0, and cloudDiskHistorySid and both lists stay
     * null until their setters run.
     */
    public OrderCommonBean(int type, String name, double price, int num, double money, String productCode, String skuCode, String packageCode, String symbol, String unit) {
        this.type = type;
        this.name = name;
        this.price = price;
        this.num = num;
        // money is taken as given and not checked against price times num: price 10.0, num 3 and
        // money 25.0 are stored as 10.0, 3 and 25.0.
        this.money = money;
        this.productCode = productCode;
        this.skuCode = skuCode;
        this.packageCode = packageCode;
        this.symbol = symbol;
        this.unit = unit;
    }
}
