package com.hb.zhiwenshouji.bean.cloudphone;

/**
 * A result type of AccountApi.getUserGroupAccreditPage; the member screens read its fields.
 */
public class UserGroupAccreditPageBean {
}
