package com.selvanex.mobile.platform.device.model;

import com.selvanex.mobile.platform.device.Tracker;

/**
 * What DeviceManager.init needs: the zone and country the device logs in for, an optional
 * fingerprint used as the uuid, and the tracker that hears events and the result.
 */
public class DeviceConfig {
    public String zoneCode;
    public String countryCode;
    public String fingerprint;
    public Tracker callback;
}
