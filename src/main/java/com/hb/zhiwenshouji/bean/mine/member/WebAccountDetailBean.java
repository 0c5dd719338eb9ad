/*
 * Adds the accredited phones to the inherited account fields. Since the bean inherits
 * Serializable, ContainerBean must be serializable too or writing it out fails.
 */
package com.hb.zhiwenshouji.bean.mine.member;

import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import java.util.List;

/**
 * A member account with the phones accredited to it.
 */
public class WebAccountDetailBean extends AccountBean {
    private List<ContainerBean> containerList;

    public List<ContainerBean> getContainerList() {
        return containerList;
    }
}
