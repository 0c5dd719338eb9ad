/*
 * Wraps a drive file for a multi-type list. getItemType returns the file kind, so the list picks a
 * layout per kind, and selected marks the rows chosen.
 */
package com.hb.zhiwenshouji.bean.mine.cloud_drive;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A file in the team's cloud drive: its kind (FileType's value), name, size in bytes and, where the
 * server has them, its address and icon. selected is the list's own mark.
 */
public class FilePageItem implements MultiItemEntity {
    private String sid;
    /**
     * type doubles as the list's view type, so files of the same kind share a layout, and each
     * kind value maps to one layout.
     */
    private int type;
    private String name;
    private long size;
    private String url;
    private String logo;
    private boolean selected;

    @Override
    public int getItemType() {
        return type;
    }

    public String getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Defaults to false; nothing here limits how many files are marked.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
