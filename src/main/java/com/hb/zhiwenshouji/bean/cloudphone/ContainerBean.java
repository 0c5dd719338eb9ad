/*
 * One home-list entry: either a real cloud phone with its server fields, or a card built locally
 * from an itemType, plus a local selection flag. It implements MultiItemEntity, so a multi-type
 * adapter chooses the row layout from getItemType. It is both Serializable and Parcelable, so it
 * can travel in intents and bundles. The Parcel constructor and writeToParcel move every field in
 * one fixed order, and that shared order is what lets a phone be rebuilt unchanged on the
 * receiving screen.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A cloud phone of the team, or (itemType 1, 2, 3) a card that the home list shows in its place:
 * buy, new-user gift, buy. status 7 is running, 1 stopped, 2 to 5 busy (3 restarting, 5 resetting).
 */
public class ContainerBean implements MultiItemEntity, Serializable, Parcelable {
    private String sid;
    private String ctrId;
    private String ctrAlias;
    private String ctrRemark;
    private String ctrName;
    private String ctrNameId;
    private String ctrMobileModel;
    private int status;
    private long expire;
    private int level;
    private String aliasCode;
    private String cphoneProxyHost;
    private int refreshCount;
    private int payRefreshCount;
    private int monthlyGiftCount;
    private String screenshotServiceUrl;
    private String fpSign;
    private String dest;
    private String screen;
    private int itemType;
    private int period;
    private int unit;
    private boolean select;

    /**
     * Leaves every field at its default, so itemType is 0, which is none of the card types.
     */
    public ContainerBean() {
    }

    /**
     * Builds a card from its type alone; every phone field stays null or 0.
     */
    public ContainerBean(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Builds a card that also carries a length, period counts of the given unit, for the card's
     * text to show; the phone fields stay null or 0.
     */
    public ContainerBean(int itemType, int period, int unit) {
        this.itemType = itemType;
        this.period = period;
        this.unit = unit;
    }

    /** Whether the phone is picked in a phone list. */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getSid() {
        return sid;
    }

    public String getCtrId() {
        return ctrId;
    }

    /**
     * Of the server fields, only ctrId, ctrMobileModel, status, expire and screen have setters.
     * The rest can be changed only by rebuilding the bean through the Parcel constructor.
     */
    public void setCtrId(String ctrId) {
        this.ctrId = ctrId;
    }

    public String getCtrAlias() {
        return ctrAlias;
    }

    public String getCtrRemark() {
        return ctrRemark;
    }

    public String getCtrName() {
        return ctrName;
    }

    public String getCtrNameId() {
        return ctrNameId;
    }

    public String getCtrMobileModel() {
        return ctrMobileModel;
    }

    public void setCtrMobileModel(String ctrMobileModel) {
        this.ctrMobileModel = ctrMobileModel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public int getLevel() {
        return level;
    }

    public String getAliasCode() {
        return aliasCode;
    }

    public String getCphoneProxyHost() {
        return cphoneProxyHost;
    }

    public int getRefreshCount() {
        return refreshCount;
    }

    public int getPayRefreshCount() {
        return payRefreshCount;
    }

    public int getMonthlyGiftCount() {
        return monthlyGiftCount;
    }

    public String getScreenshotServiceUrl() {
        return screenshotServiceUrl;
    }

    public String getFpSign() {
        return fpSign;
    }

    public String getDest() {
        return dest;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public int getPeriod() {
        return period;
    }

    public int getUnit() {
        return unit;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding or moving a field on one side but not the other shifts every later value;
     * an int could then be read where a string was written.
     */
    protected ContainerBean(Parcel in) {
        sid = in.readString();
        ctrId = in.readString();
        ctrAlias = in.readString();
        ctrRemark = in.readString();
        ctrName = in.readString();
        ctrNameId = in.readString();
        ctrMobileModel = in.readString();
        status = in.readInt();
        // expire is the only long field, so it is read with readLong to match the writeLong on the
        // other side.
        expire = in.readLong();
        level = in.readInt();
        aliasCode = in.readString();
        cphoneProxyHost = in.readString();
        refreshCount = in.readInt();
        payRefreshCount = in.readInt();
        monthlyGiftCount = in.readInt();
        screenshotServiceUrl = in.readString();
        fpSign = in.readString();
        dest = in.readString();
        screen = in.readString();
        itemType = in.readInt();
        period = in.readInt();
        unit = in.readInt();
        // select travels as an int: 1 reads back as true and any other value as false.
        select = in.readInt() == 1;
    }

    /**
     * Writes the fields field for field in the order the Parcel constructor reads them; change
     * both together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sid);
        dest.writeString(ctrId);
        dest.writeString(ctrAlias);
        dest.writeString(ctrRemark);
        dest.writeString(ctrName);
        dest.writeString(ctrNameId);
        dest.writeString(ctrMobileModel);
        dest.writeInt(status);
        dest.writeLong(expire);
        dest.writeInt(level);
        dest.writeString(aliasCode);
        dest.writeString(cphoneProxyHost);
        dest.writeInt(refreshCount);
        dest.writeInt(payRefreshCount);
        dest.writeInt(monthlyGiftCount);
        dest.writeString(screenshotServiceUrl);
        dest.writeString(fpSign);
        // The Parcel parameter is also named dest, so this.dest is needed to reach the field; a
        // plain dest here would be the Parcel itself.
        dest.writeString(this.dest);
        dest.writeString(screen);
        dest.writeInt(itemType);
        dest.writeInt(period);
        dest.writeInt(unit);
        // select is stored as 1 or 0 so that the constructor's readInt() == 1 check restores it.
        dest.writeInt(select ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks this field up by its exact name CREATOR to rebuild a ContainerBean, or an
     * array of them, from a Parcel.
     */
    public static final Creator<ContainerBean> CREATOR = new Creator<ContainerBean>() {
        @Override
        public ContainerBean createFromParcel(Parcel in) {
            return new ContainerBean(in);
        }

        @Override
        public ContainerBean[] newArray(int size) {
            return new ContainerBean[size];
        }
    };
}
