/*
 * Carries a SKU's CPU, RAM and storage figures, and can be passed through a Parcel or as
 * Serializable. The object has no setters; CREATOR fills the fields from a parcel.
 */
package com.hb.common.bean.cloudphone;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A SKU's configuration (SkuResourceListBean.extensions): CPU cores, RAM and storage in GB.
 */
public class ExtensionsBean implements Parcelable, Serializable {
    private int cpu;
    private int ram;
    private int storage;

    /**
     * CREATOR needs this constructor to build an empty bean before filling it.
     */
    public ExtensionsBean() {
    }

    public int getCpu() {
        return cpu;
    }

    public int getRam() {
        return ram;
    }

    public int getStorage() {
        return storage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, cpu then ram then storage, must match the read order in
        // createFromParcel, or the values land in the wrong fields.
        dest.writeInt(cpu);
        dest.writeInt(ram);
        dest.writeInt(storage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExtensionsBean> CREATOR = new Creator<ExtensionsBean>() {
        @Override
        public ExtensionsBean createFromParcel(Parcel in) {
            ExtensionsBean bean = new ExtensionsBean();
            // Reads in the same order writeToParcel wrote.
            bean.cpu = in.readInt();
            bean.ram = in.readInt();
            bean.storage = in.readInt();
            return bean;
        }

        @Override
        public ExtensionsBean[] newArray(int size) {
            return new ExtensionsBean[size];
        }
    };
}
