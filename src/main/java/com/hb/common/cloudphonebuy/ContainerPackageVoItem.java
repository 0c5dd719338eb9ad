package com.hb.common.cloudphonebuy;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A SKU's package (SkuResourceListBean.phonePackage); no screen in the build reads it yet.
 */
public class ContainerPackageVoItem implements Parcelable {
    public ContainerPackageVoItem() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContainerPackageVoItem> CREATOR = new Creator<ContainerPackageVoItem>() {
        @Override
        public ContainerPackageVoItem createFromParcel(Parcel in) {
            return new ContainerPackageVoItem();
        }

        @Override
        public ContainerPackageVoItem[] newArray(int size) {
            return new ContainerPackageVoItem[size];
        }
    };
}
