package com.selvanex.mobile.platform.device.model;

/**
 * Body of the device info report.
 */
public class ReportRequest {
    private String deviceInfo;
    private String albumName;

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }
}
