package com.hb.common.cloudphonebuy;

import com.hb.common.bean.cloudphone.ExtensionsBean;

/**
 * An order's configuration (PageOrderBean.extensionInfo): the same fields as a SKU's.
 */
public class ExtensionBean extends ExtensionsBean {
}
