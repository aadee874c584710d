/*
 * Supplies the fixed VIP type string for the platinum tier.
 */
package com.selvanex.teldedex.module.iap;

public class IapVipTypes {
    public static String getPlatinumVipType() {
        return "platinum";
    }
}
