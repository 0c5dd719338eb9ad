/*
 * Describes one bought drive expansion; every field is read-only.
 */
package com.hb.zhiwenshouji.bean.mine.cloud_drive;

/**
 * A bought expansion of the cloud drive: its id (what a renewal names), expansion SKU, size in
 * bytes and expiry (ms since the epoch).
 */
public class CloudDiskExpandItem {
    private String sid;
    private String skuCode;
    /**
     * A size in bytes held as a long: a 5 GiB expansion is 5368709120, which is beyond int range.
     */
    private long changeAmount;
    private long expirationTime;

    public String getSid() {
        return sid;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public long getChangeAmount() {
        return changeAmount;
    }

    public long getExpirationTime() {
        return expirationTime;
    }
}
