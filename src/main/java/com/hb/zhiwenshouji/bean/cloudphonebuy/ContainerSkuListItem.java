/*
 * Describes one drive-expansion SKU with its display prices and the packages it can be bought in;
 * only selected is writable, so a screen flips it to track the chosen SKU while everything else
 * keeps the values it was given.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import com.hb.common.cloudphonebuy.ContainerPackageVoItem;

import java.util.List;

/**
 * A cloud drive expansion the shop sells: its SKU, name (the size), price a day at best and at
 * the plainest package, and its packages (durations). selected is the screen's own mark.
 */
public class ContainerSkuListItem {
    private String skuCode;
    private String skuName;
    private String currencySymbol;
    /**
     * Prices are doubles here, while the price and order beans carry amounts as ready strings, so
     * these need rounding when formatted, since sums of doubles can gain trailing digits.
     */
    private double favorablePrice;
    private double originalPrice;
    private List<ContainerPackageVoItem> packageVOList;
    /**
     * Defaults to false, and nothing here keeps only one SKU marked.
     */
    private boolean selected;

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public double getFavorablePrice() {
        return favorablePrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public List<ContainerPackageVoItem> getPackageVOList() {
        return packageVOList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
