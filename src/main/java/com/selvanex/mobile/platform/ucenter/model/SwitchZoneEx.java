package com.selvanex.mobile.platform.ucenter.model;

/**
 * Ends a login whose account lives in another zone; zone names it.
 */
public class SwitchZoneEx extends Exception {
    public String zone;
}
