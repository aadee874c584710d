package com.selvanex.mobile.platform.device.model;

import java.util.Objects;

/**
 * The device's identifiers sent with the device login. Two requests are equal when every
 * identifier is; deviceInfo (the hardware description) is left out of the comparison.
 */
public class DeviceRequest {
    private String uuid;
    private String utdid;
    private String appsflyerId;
    private String countryCode;
    private String deviceId;
    private String idfaId;
    private String oaid;
    private String deviceInfo;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getUtdid() { return utdid; }
    public void setUtdid(String utdid) { this.utdid = utdid; }
    public void setAppsflyerId(String appsflyerId) { this.appsflyerId = appsflyerId; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getIdfaId() { return idfaId; }
    public void setIdfaId(String idfaId) { this.idfaId = idfaId; }
    public String getOaid() { return oaid; }
    public void setOaid(String oaid) { this.oaid = oaid; }
    public String getDeviceInfo() { return deviceInfo; }
    public void setDeviceInfo(String deviceInfo) { this.deviceInfo = deviceInfo; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceRequest)) return false;
        DeviceRequest that = (DeviceRequest) o;
        return Objects.equals(uuid, that.uuid) && Objects.equals(utdid, that.utdid)
                && Objects.equals(appsflyerId, that.appsflyerId) && Objects.equals(countryCode, that.countryCode)
                && Objects.equals(deviceId, that.deviceId) && Objects.equals(idfaId, that.idfaId)
                && Objects.equals(oaid, that.oaid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid, utdid, appsflyerId, countryCode, deviceId, idfaId, oaid);
    }
}
