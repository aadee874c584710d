package com.selvanex.teldedex.module.iap.cxx.support;

/**
 * Turns the place a payment was started from (a page code, -1 when unknown) into the source name
 * the charge request carries.
 */
public final class PaySourceMapper {
    private PaySourceMapper() {
    }

    public static String map(int paySource) {
        switch (paySource) {
            case 1:
                return "vip_page";
            case 2:
                return "editor";
            case 3:
                return "template";
            case 4:
                return "export";
            default:
                return "other";
        }
    }
}
