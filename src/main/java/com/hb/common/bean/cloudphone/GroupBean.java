/*
 * Describes one group entry in a multi-type list, carrying its name, identifier, item type and
 * selection state.
 */
package com.hb.common.bean.cloudphone;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GroupBean implements MultiItemEntity,Serializable {
    //分组名称
    private String groupName;
    //分组标识符
    private String sid;
    //item 类型
    private int type;

    private boolean select;

    /**
     * The item type is fixed at construction because it has no setter; groupName and sid start as
     * null and select as false.
     */
    public GroupBean(int type) {
        this.type = type;
    }

    public String getGroupName() {
        return groupName;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getSid() {
        return sid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
