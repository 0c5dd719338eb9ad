package com.hb.zhiwenshouji.bean.cloudphonebuy;

/**
 * An entry of the all-packages query; no screen in the build reads it yet.
 */
public class containerAllPackageListBean {
}
