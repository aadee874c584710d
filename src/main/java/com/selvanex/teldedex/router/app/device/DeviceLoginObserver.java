package com.selvanex.teldedex.router.app.device;

/**
 * Told when the device account changes (type says how).
 */
public interface DeviceLoginObserver {
    void onChange(int type);
}
