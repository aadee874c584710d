package com.selvanex.mobile.core.monitor;

/**
 * The app areas whose outcomes are monitored.
 */
public enum MonitorCategory {
    UserLogin, IAP, Upload, Export
}
