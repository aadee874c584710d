package com.selvanex.teldedex.router.app.device;

/**
 * Told when a device account fetch has ended, successfully or not.
 */
public interface DeviceLoginCallback {
    void onResult();
}
