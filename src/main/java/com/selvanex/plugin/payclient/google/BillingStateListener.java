/*
 * BillingClientStateListener that keeps a GoogleBillingManager reference; both the setup-finished
 * and the disconnect callbacks do nothing.
 */
package com.selvanex.plugin.payclient.google;

class BillingStateListener implements com.android.billingclient.api.BillingClientStateListener {
    final GoogleBillingManager manager;

    public BillingStateListener(GoogleBillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
