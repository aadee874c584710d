package com.selvanex.teldedex.module.iap.business;

/**
 * The server's numeric goods type and the goods id prefix it stands for: 1 a one-off VIP plan
 * ("vip_normal"), 2 an auto-renewing VIP subscription ("vip_subscription").
 */
public final class GoodsTypes {
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_SUBSCRIPTION = 2;

    private GoodsTypes() {
    }

    /** An unknown type gives its number as text, so it still keys its own goods. */
    public static String fromValue(int type) {
        switch (type) {
            case TYPE_NORMAL:
                return "vip_normal";
            case TYPE_SUBSCRIPTION:
                return "vip_subscription";
            default:
                return String.valueOf(type);
        }
    }
}
