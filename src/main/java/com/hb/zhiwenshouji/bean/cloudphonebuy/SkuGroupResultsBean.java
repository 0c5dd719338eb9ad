/*
 * Describes one priced group of phones sharing a SKU and package, with names for display and the
 * sids that tie the row back to the phones sent; all fields are read-only.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.util.List;

/**
 * Phones of one SKU renewed with one package, and what that costs.
 */
public class SkuGroupResultsBean {
    private String skuCode;
    private String skuName;
    private String aliasCode;
    private String packageCode;
    private String packageName;
    /**
     * These sids match a priced row to the phones that were asked about; a request covering two
     * SKUs comes back as two rows.
     */
    private List<String> containerSids;
    private String currencySymbol;
    /**
     * A formatted string, shown with currencySymbol rather than parsed.
     */
    private String favorablePriceYuan;

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getAliasCode() {
        return aliasCode;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getContainerSids() {
        return containerSids;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getFavorablePriceYuan() {
        return favorablePriceYuan;
    }
}
