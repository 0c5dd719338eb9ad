/*
 * Holds an immutable service entry: its type code, icon and label, and the address and QR code a
 * tap may use.
 */
package com.hb.zhiwenshouji.bean.mine;

import android.graphics.drawable.Drawable;

/**
 * A customer-service channel: type 1 online service, 2 a contact copied on tap, 3 a QR code.
 */
public class MineServiceItem {
    private final int type;
    private final Drawable icon;
    private final String name;
    /**
     * Callers pick between serviceUrl and qrcode by type; a type 3 entry, for example, is only
     * useful through qrcode, so the unused field may be null.
     */
    private final String serviceUrl;
    private final String qrcode;

    public MineServiceItem(int type, Drawable icon, String name, String serviceUrl, String qrcode) {
        this.type = type;
        this.icon = icon;
        this.name = name;
        this.serviceUrl = serviceUrl;
        this.qrcode = qrcode;
    }

    public int getType() {
        return type;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getQrcode() {
        return qrcode;
    }
}
