package com.selvanex.plugin.payclient.google;

/**
 * Billing settings the manager keeps for its client (none are read yet).
 */
class BillingConfig {
}
