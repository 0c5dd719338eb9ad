/*
 * Groups the packages of one SKU under the product and SKU codes that identify them, with all
 * three fields read-only; RefreshCountPackageListBean reuses this shape unchanged.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import com.hb.common.cloudphonebuy.PackageVOListBean;

import java.util.List;

/**
 * The packages (periods and prices) on sale for one SKU of a product.
 */
public class ContainerPackageResult {
    private String productCode;
    private String skuCode;
    private List<PackageVOListBean> packageVOList;

    public String getProductCode() {
        return productCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public List<PackageVOListBean> getPackageVOList() {
        return packageVOList;
    }
}
