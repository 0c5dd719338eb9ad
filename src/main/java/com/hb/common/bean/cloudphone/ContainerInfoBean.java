/*
 * Holds the settings and state of one cloud phone container as a plain serializable record:
 * network address, storage usage, device identity, locale, SIM and carrier values, and location.
 * Every field is private and reached only through its own getter and setter, with no validation,
 * conversion or derived values. Whatever a caller or deserializer stores is returned unchanged.
 * Implementing Serializable lets an instance be written and read with standard Java serialization,
 * which covers every field.
 */
package com.hb.common.bean.cloudphone;

import java.io.Serializable;

public class ContainerInfoBean implements Serializable {
    /**
     * Nothing here checks that this identifier is non-null or unique, so callers that key lookups
     * on it must check that themselves.
     */
    private String ctrNameId;
    /**
     * Kept as plain text, so no address format is checked.
     */
    private String ip;
    private String name;
    private String ctrMacAdd;
    private String turnServerUri;
    private String roomUrl;
    /**
     * The storage figures are primitive longs, so an instance whose value was never set reports 0
     * rather than null, and callers cannot tell an unknown size from zero bytes.
     */
    private long blockioTotalByte;
    /**
     * Nothing ties this to blockioTotalByte: the class does not enforce used <= total, so a caller
     * computing a usage ratio, e.g. 3000000000 / 8000000000 = 0.375, must itself guard against a
     * total of 0.
     */
    private long blockioUsedByte;
    /**
     * This field and the device, locale, SIM and location fields after it are strings that stay
     * null until their setter is called.
     */
    private String androidVersion;
    private String deviceVendor;
    private String deviceBrand;
    private String deviceModel;
    private String language;
    private String timezone;
    private String cphoneImei;
    private String cid;
    private String simRegion;
    private String networkType;
    private String state;
    private String city;
    private String postcode;
    private String region;
    /**
     * Coordinates are stored as text, so no parsing or range check happens here; a caller
     * converting them with Double.parseDouble must handle null and malformed values.
     */
    private String latitude;
    private String longitude;
    private String carrierName;
    private String bluetoothMac;
    private String bluetoothName;
    private String wifiName;
    private String numeric;
    private String simStatus;
    /**
     * These code values are kept as strings, which keeps leading zeros that a numeric type would
     * drop, e.g. "05" stays "05" instead of becoming 5.
     */
    private String mcc;
    private String mnc;
    private String imsi;
    private String lac;
    private String iccid;
    private String phoneNumber;

    public String getAndroidVersion() {
        return androidVersion;
    }

    /**
     * Returns the raw byte count; any conversion to larger units is left to the caller.
     */
    public long getBlockioTotalByte() {
        return blockioTotalByte;
    }

    public long getBlockioUsedByte() {
        return blockioUsedByte;
    }

    public String getBluetoothMac() {
        return bluetoothMac;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public String getCid() {
        return cid;
    }

    public String getCity() {
        return city;
    }

    public String getCphoneImei() {
        return cphoneImei;
    }

    public String getCtrMacAdd() {
        return ctrMacAdd;
    }

    public String getCtrNameId() {
        return ctrNameId;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceVendor() {
        return deviceVendor;
    }


    public String getIccid() {
        return iccid;
    }

    public String getImsi() {
        return imsi;
    }

    public String getIp() {
        return ip;
    }

    public String getLac() {
        return lac;
    }

    public String getLanguage() {
        return language;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }



    public String getMcc() {
        return mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public String getName() {
        return name;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getNumeric() {
        return numeric;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getRegion() {
        return region;
    }

    public String getRoomUrl() {
        return roomUrl;
    }

    public String getSimRegion() {
        return simRegion;
    }

    public String getSimStatus() {
        return simStatus;
    }

    public String getState() {
        return state;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getTurnServerUri() {
        return turnServerUri;
    }

    public String getWifiName() {
        return wifiName;
    }

    /**
     * Stores the value as given; unlike the storage setters, every string setter accepts null and
     * so resets its field.
     */
    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    /**
     * Accepts any long, including negative values, with no check.
     */
    public void setBlockioTotalByte(long blockioTotalByte) {
        this.blockioTotalByte = blockioTotalByte;
    }

    /**
     * Stores the value without comparing it to the total, so the order in which the two storage
     * setters are called does not matter.
     */
    public void setBlockioUsedByte(long blockioUsedByte) {
        this.blockioUsedByte = blockioUsedByte;
    }

    public void setBluetoothMac(String bluetoothMac) {
        this.bluetoothMac = bluetoothMac;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCphoneImei(String cphoneImei) {
        this.cphoneImei = cphoneImei;
    }

    public void setCtrMacAdd(String ctrMacAdd) {
        this.ctrMacAdd = ctrMacAdd;
    }

    public void setCtrNameId(String ctrNameId) {
        this.ctrNameId = ctrNameId;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceVendor(String deviceVendor) {
        this.deviceVendor = deviceVendor;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setNumeric(String numeric) {
        this.numeric = numeric;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRoomUrl(String roomUrl) {
        this.roomUrl = roomUrl;
    }

    public void setSimRegion(String simRegion) {
        this.simRegion = simRegion;
    }

    public void setSimStatus(String simStatus) {
        this.simStatus = simStatus;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTurnServerUri(String turnServerUri) {
        this.turnServerUri = turnServerUri;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }
}
