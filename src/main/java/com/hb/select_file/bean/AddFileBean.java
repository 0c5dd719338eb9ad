/*
 * One entry in the upload file list.
 */
package com.hb.select_file.bean;

import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A file on the phone's storage offered for upload: its kind, path, and for an APK the app's icon
 * and name.
 */
public class AddFileBean implements MultiItemEntity {
    /**
     * Returned by getItemType, so the list's adapter picks the layout by kind. The value is fixed
     * at construction.
     */
    private final int itemType;
    private final String path;
    private final String name;
    private final Drawable icon;
    /**
     * The only field that changes, and it starts false.
     */
    private boolean selected;

    public AddFileBean(int itemType, String path, String name, Drawable icon) {
        this.itemType = itemType;
        this.path = path;
        this.name = name;
        this.icon = icon;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Toggled by the list. Nothing in the bean tracks other entries, so several can be selected at
     * once.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
