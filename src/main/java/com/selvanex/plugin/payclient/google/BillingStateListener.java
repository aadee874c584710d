package com.selvanex.plugin.payclient.google;

/**
 * Holds a reference to the manager and adds no behaviour.
 */
class BillingStateListener implements com.android.billingclient.api.b_2 {
    final GoogleBillingManager manager;

    public BillingStateListener(GoogleBillingManager manager) {
        this.manager = manager;
    }
}
