/*
 * Describes a pay way with its display name and image and a select mark that the screen toggles;
 * only the mark is writable.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

/**
 * A way to pay (its pay and provider codes go into a new order), with its name and icon.
 */
public class PayWayBean {
    private String payCode;
    private String providerCode;
    private String name;
    private String image;
    /**
     * Defaults to false; nothing here keeps only one way marked, so keeping the choice exclusive
     * is up to the code that calls setSelect.
     */
    private boolean select;

    public String getPayCode() {
        return payCode;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
