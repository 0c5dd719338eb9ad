package com.hb.zhiwenshouji.bean.cloudphonebuy;

/**
 * The packages of one-click new-device counts (a package's period is its number of times).
 */
public class RefreshCountPackageListBean extends ContainerPackageResult {
}
