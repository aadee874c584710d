/*
 * Keeps a fixed reference to the GoogleBillingManager passed in at construction.
 */
package com.selvanex.plugin.payclient.google;

class BillingManagerHolder6 {
    final GoogleBillingManager manager;

    public BillingManagerHolder6(GoogleBillingManager manager) {
        this.manager = manager;
    }
}
