package com.selvanex.teldedex.common;

/**
 * Given to VideoModuleService.showAdDialog for the outcome of the ad dialog; no caller in the app
 * implements it.
 */
public interface AdDialogCallback {
}
