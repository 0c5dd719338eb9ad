/*
 * Represents one order record for a multi-type list: amounts as strings, currency, order and pay
 * status, quantity, operation type, period, names, sku data and extension info. getItemType
 * derives a view type from productType and optType; every other member only stores or returns a
 * value. Changing productType or optType through their setters changes the type reported on the
 * next getItemType call.
 */
package com.hb.common.cloudphonebuy;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * MultiItemEntity comes from the BaseRecyclerViewAdapterHelper library, whose multi-type adapters
 * call getItemType to choose the layout registered for each item.
 */
public class PageOrderBean implements MultiItemEntity, Serializable {
    //折扣金额（本币）
    private String discountAmount;
    //折扣，元
    private String discountAmountYuan;
    //支付金额
    private String payAmount;
    //支付金额，元
    private String payAmountYuan;
    //别名
    private String aliasCode;
    //币种
    private String currency;
    //币种单位
    private String currencyName;
    //	订单状态
    private int orderStatus;
    //	套餐层级code
    private String level;
    //购买数量
    private int num;
    //购买方式
    private int optType;
    //订单编号
    private String orderNo;
    //支付状态
    private int payStatus;
    //	套餐时常
    private int period;
    //	套餐名
    private String itemProductName;
    //	产品名
    private String productName;
    //	产品类型
    private int productType;
    //skuCode
    private String skuCode;
    //skuName
    private String skuName;
    //周期月，年
    private int unit;
    //续费购买时（意外保险，云盘）所需要的对应续期手机的唯一code
    private ExtensionBean extensionInfo;

    public String getAliasCode() {
        return aliasCode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountAmountYuan() {
        return discountAmountYuan;
    }

    public ExtensionBean getExtensionInfo() {
        return extensionInfo;
    }

    public String getItemProductName() {
        return itemProductName;
    }

    /**
     * 商品类型
     */
    @Override
    public int getItemType() {
        // Maps six productType and optType pairs to codes equal to productType times 10 plus
        // optType, and every other pair to 0; for example, (1, 7) gives 17 and (6, 2) gives 62.
        int type;
        if (productType == 1 && optType == 1) {
            type = 11;
        } else if (productType == 1 && optType == 2) {
            type = 12;
        } else if (productType == 1 && optType == 7) {
            type = 17;
        } else if (productType == 3 && optType == 1) {
            type = 31;
        } else if (productType == 6 && optType == 1) {
            type = 61;
        } else if (productType == 6 && optType == 2) {
            type = 62;
        } else {
            type = 0;
        }
        return type;
    }

    public String getLevel() {
        return level;
    }

    public int getNum() {
        return num;
    }

    public int getOptType() {
        return optType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * Amounts are kept as strings and are not parsed or checked anywhere in this class.
     */
    public String getPayAmount() {
        return payAmount;
    }

    public String getPayAmountYuan() {
        return payAmountYuan;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getPeriod() {
        return period;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductType() {
        return productType;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    /**
     * unit is an int here, unlike the String unit of OrderCommonBean.
     */
    public int getUnit() {
        return unit;
    }

    public void setAliasCode(String aliasCode) {
        this.aliasCode = aliasCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountAmountYuan(String discountAmountYuan) {
        this.discountAmountYuan = discountAmountYuan;
    }

    public void setExtensionInfo(ExtensionBean extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setItemProductName(String itemProductName) {
        this.itemProductName = itemProductName;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayAmountYuan(String payAmountYuan) {
        this.payAmountYuan = payAmountYuan;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * No field caches the view type, so a value set here takes effect in getItemType at once.
     */
    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
