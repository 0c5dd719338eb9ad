/*
 * Describes one purchasable cloud phone SKU: codes and names for the current and next purchase,
 * prices and currency text, stock, level, a package item, extension settings, a list of
 * ContainerBean entries and a selection flag. It supports two transport paths: default Java
 * serialization of all its fields, and Android Parcel writing and reading. On the Parcel path,
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. CREATOR
 * rebuilds instances from a Parcel through that constructor.
 */
package com.hb.common.bean.cloudphone;

import android.os.Parcel;
import android.os.Parcelable;

import com.hb.common.cloudphonebuy.ContainerPackageVoItem;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import java.io.Serializable;
import java.util.List;

/**
 * Prices are kept as strings, so no arithmetic or rounding happens here; level and saleStock are
 * ints that read 0 when never set.
 */
public class SkuResourceListBean implements Serializable, Parcelable {

    /**
     * 停售
     */
    private boolean sale;
    /**
     * 套餐信息
     */
    private ContainerPackageVoItem phonePackage;
    /**
     * 是否存在套餐
     */
    private boolean hasPackage;
    /**
     * 货币单位（CNY）
     */
    private String currency;
    /**
     * 货币符号￥
     */
    private String currencySymbol;
    /**
     * 货币单位（元）
     */
    private String currencyUnit;
    /**
     * 新、老套餐映射关系中的skuCode
     */
    private String aliasCode;
    /**
     * 新、老套餐映射关系中的nextSkuCode
     */
    private String aliasNextSkuCode;
    /**
     * 售价
     */
    private String discountPrice;
    /**
     * 配置信息
     */
    private ExtensionsBean extensions;
    /**
     * 级别
     */
    private int level;
    /**
     * 可售卖的库存
     */
    private int saleStock;
    /**
     * 套餐类型
     */
    private List<ContainerBean> list;
    /**
     * SKU唯一标识
     */
    private String skuCode;
    /**
     * SKU名称
     */
    private String skuName;
    /**
     * 原价
     */
    private String unitPrice;
    /**
     * 是否选中
     */
    private boolean select;
    /**
     * 下次购买时应该写的值
     */
    private String nextSkuCode;
    /**
     * 下次的sku名称
     */
    private String nextSkuName;

    public String getAliasCode() {
        return aliasCode;
    }

    public String getAliasNextSkuCode() {
        return aliasNextSkuCode;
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

    public String getDiscountPrice() {
        return discountPrice;
    }

    public ExtensionsBean getExtensions() {
        return extensions;
    }

    public int getLevel() {
        return level;
    }

    /**
     * May return null, and a list that was never set also comes back as null after a Parcel round
     * trip.
     */
    public List<ContainerBean> getList() {
        return list;
    }

    public String getNextSkuCode() {
        return nextSkuCode;
    }

    public String getNextSkuName() {
        return nextSkuName;
    }

    public ContainerPackageVoItem getPhonePackage() {
        return phonePackage;
    }

    public int getSaleStock() {
        return saleStock;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public boolean isHasPackage() {
        return hasPackage;
    }

    public boolean isSale() {
        return sale;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAliasCode(String aliasCode) {
        this.aliasCode = aliasCode;
    }

    public void setAliasNextSkuCode(String aliasNextSkuCode) {
        this.aliasNextSkuCode = aliasNextSkuCode;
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

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setExtensions(ExtensionsBean extensions) {
        this.extensions = extensions;
    }

    public void setHasPackage(boolean hasPackage) {
        this.hasPackage = hasPackage;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setList(List<ContainerBean> list) {
        this.list = list;
    }

    public void setNextSkuCode(String nextSkuCode) {
        this.nextSkuCode = nextSkuCode;
    }

    public void setNextSkuName(String nextSkuName) {
        this.nextSkuName = nextSkuName;
    }

    public void setPhonePackage(ContainerPackageVoItem phonePackage) {
        this.phonePackage = phonePackage;
    }

    public void setSale(boolean sale) {
        this.sale = sale;
    }

    public void setSaleStock(int saleStock) {
        this.saleStock = saleStock;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor: each read there must match
        // the type and position of the write here, or every later field is read from the wrong
        // offset.
        dest.writeString(this.skuCode);
        dest.writeString(this.skuName);
        dest.writeString(this.aliasCode);
        dest.writeInt(this.level);
        dest.writeInt(this.saleStock);
        dest.writeString(this.unitPrice);
        dest.writeString(this.discountPrice);
        dest.writeString(this.currency);
        dest.writeString(this.nextSkuCode);
        dest.writeString(this.aliasNextSkuCode);
        dest.writeString(this.nextSkuName);
        // Booleans go out as one byte, 1 for true and 0 for false; e.g. sale=true and
        // hasPackage=false write 1 then 0, which the constructor turns back into true and false
        // with != 0.
        dest.writeByte(this.sale ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasPackage ? (byte) 1 : (byte) 0);
        dest.writeString(this.currencySymbol);
        dest.writeString(this.currencyUnit);
        // Nested objects are written with their class name so readParcelable can rebuild them; a
        // null value is written as a null marker and read back as null.
        dest.writeParcelable(this.extensions, flags);
        // writeTypedList writes the element count, or -1 for a null list, and then each
        // ContainerBean without its class name, so the reader must supply ContainerBean.CREATOR.
        dest.writeTypedList(this.list);
        dest.writeParcelable(this.phonePackage, flags);
        // select is written last, so the constructor must also read it last.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field null, false or 0 for the setters to fill.
     */
    public SkuResourceListBean() {
    }

    /**
     * Assumes the Parcel was produced by writeToParcel and is positioned at its first field.
     */
    public SkuResourceListBean(Parcel in) {
        this.skuCode = in.readString();
        this.skuName = in.readString();
        this.aliasCode = in.readString();
        this.level = in.readInt();
        this.saleStock = in.readInt();
        this.unitPrice = in.readString();
        this.discountPrice = in.readString();
        this.currency = in.readString();
        this.nextSkuCode = in.readString();
        this.aliasNextSkuCode = in.readString();
        this.nextSkuName = in.readString();
        this.sale = in.readByte() != 0;
        this.hasPackage = in.readByte() != 0;
        this.currencySymbol = in.readString();
        this.currencyUnit = in.readString();
        // The class loaders of the declared types let readParcelable find the concrete classes
        // named in the Parcel.
        this.extensions = in.readParcelable(ExtensionsBean.class.getClassLoader());
        // Returns null when writeToParcel saw a null list, because the count it reads is -1.
        this.list = in.createTypedArrayList(ContainerBean.CREATOR);
        this.phonePackage = in.readParcelable(ContainerPackageVoItem.class.getClassLoader());
        this.select = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SkuResourceListBean> CREATOR = new Parcelable.Creator<SkuResourceListBean>() {
        @Override
        public SkuResourceListBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so a new field must be written in writeToParcel
            // and read there in the matching position.
            return new SkuResourceListBean(source);
        }

        @Override
        public SkuResourceListBean[] newArray(int size) {
            // Returns an array of nulls of the requested length, as the Parcelable contract
            // expects.
            return new SkuResourceListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }
}
