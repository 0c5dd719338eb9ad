/*
 * Represents a phone entry in a grouped multi-type list, with public fields that callers read and
 * write directly.
 */
package com.hb.common.bean.cloudphone;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 分组手机信息
 */
public class GroupPhoneBean implements MultiItemEntity,Serializable {
    private int type;
    public String id;
    public String name;
    public boolean select;
    public long time;

    public GroupPhoneBean(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Sets name and id; time stays 0.
     */
    public GroupPhoneBean(int type, String name, String id) {
        this.type = type;
        this.name = name;
        this.id = id;
    }

    /**
     * Sets name and time; id stays null, so code that reads id must handle entries built this way.
     */
    public GroupPhoneBean(int type, String name, long time) {
        this.type = type;
        this.time = time;
        this.name = name;
    }
}
