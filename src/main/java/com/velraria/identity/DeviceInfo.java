/*
 * Plain holder for a device's identifiers plus a timestamp and a checksum. Setters store whatever
 * they are given, null included, with no checks or derived values.
 */
package com.velraria.identity;

/**
 * 设备信息
 */
public class DeviceInfo {

    private String deviceId;
    private String androidId;
    private String secondaryId;
    private String imei;
    /**
     * Its unit and origin are decided by whoever calls the setter; nothing here converts it.
     */
    private long timestamp;
    private long checksum;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public void setSecondaryId(String secondaryId) {
        this.secondaryId = secondaryId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }

}
