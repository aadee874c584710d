package com.selvanex.plugin.payclient.google;

import java.util.ArrayList;
import java.util.List;

/**
 * The product ids the app sells on Google Play, split into one-time (in-app) items and
 * subscriptions; the manager queries their details by these lists.
 */
class BillingConfig {
    private final List<String> inAppSkus;
    private final List<String> subsSkus;

    BillingConfig(List<String> inAppSkus, List<String> subsSkus) {
        this.inAppSkus = inAppSkus != null ? new ArrayList<>(inAppSkus) : new ArrayList<String>();
        this.subsSkus = subsSkus != null ? new ArrayList<>(subsSkus) : new ArrayList<String>();
    }

    public List<String> getInAppSkus() {
        return inAppSkus;
    }

    public List<String> getSubsSkus() {
        return subsSkus;
    }
}
