package com.hb.zhiwenshouji.bean.cloudphone;

/**
 * Result type of a HomeViewModel request that no screen in the build reads yet.
 */
public class ContainerRoleListBean {
}
