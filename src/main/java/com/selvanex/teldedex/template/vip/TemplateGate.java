package com.selvanex.teldedex.template.vip;

import com.selvanex.teldedex.module.iap.IapStateAccess;

/**
 * The VIP check of the template lists.
 */
public final class TemplateGate {

    private TemplateGate() {
    }

    /** Whether the user holds a valid VIP purchase. */
    public static boolean isVipUser() {
        return IapStateAccess.getVipState().isVip();
    }
}
