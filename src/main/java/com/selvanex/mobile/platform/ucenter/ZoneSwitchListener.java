package com.selvanex.mobile.platform.ucenter;

/**
 * Told when the account lives in another server zone, with that zone.
 */
public interface ZoneSwitchListener {
    void onSwitchZone(String zone);
}
