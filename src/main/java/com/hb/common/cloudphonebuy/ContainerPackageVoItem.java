/*
 * Lets a package bean travel in a Parcel by writing the whole object in its Java serialized form
 * and reading it back as a new object.
 */
package com.hb.common.cloudphonebuy;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A SKU's package (SkuResourceListBean.phonePackage): a PackageVOListBean that a Parcel carries,
 * as its Java serialized form.
 */
public class ContainerPackageVoItem extends PackageVOListBean implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeSerializable needs the object and everything it holds to be Serializable, or
        // writing fails.
        dest.writeSerializable(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContainerPackageVoItem> CREATOR = new Creator<ContainerPackageVoItem>() {
        @Override
        public ContainerPackageVoItem createFromParcel(Parcel in) {
            // The cast holds because writeToParcel writes only objects of this class. The result
            // is a new copy, not the object that was written.
            return (ContainerPackageVoItem) in.readSerializable();
        }

        @Override
        public ContainerPackageVoItem[] newArray(int size) {
            return new ContainerPackageVoItem[size];
        }
    };
}
