package com.hb.common.bean.cloudphone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A SKU's configuration (SkuResourceListBean.extensions); no screen in the build reads it yet.
 */
public class ExtensionsBean implements Parcelable {
    public ExtensionsBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExtensionsBean> CREATOR = new Creator<ExtensionsBean>() {
        @Override
        public ExtensionsBean createFromParcel(Parcel in) {
            return new ExtensionsBean();
        }

        @Override
        public ExtensionsBean[] newArray(int size) {
            return new ExtensionsBean[size];
        }
    };
}
