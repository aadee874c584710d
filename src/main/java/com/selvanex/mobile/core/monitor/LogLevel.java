package com.selvanex.mobile.core.monitor;

/**
 * Severity of a monitor event ("Waring" as the reporting side spells it).
 */
public enum LogLevel {
    Info, Waring, Error
}
