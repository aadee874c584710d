package com.selvanex.teldedex.module.ad.stats;

/**
 * The ad-related steps of a screen that AdStats reports.
 */
public enum AdEvents {
    /** The user entered a screen that offers rewarded content. */
    ENTER
}
