package com.selvanex.teldedex.module.iap.business;

import android.content.Context;

import com.selvanex.teldedex.module.iap.IapManager;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.business.bbbb.Purchase2;
import com.selvanex.teldedex.module.iap.business.cache.PurchaseCache;

import java.util.List;

/**
 * VIP state derived from the products that IapManager holds.
 */
public class VipStatus {

    public static final int EXPIRED = 0;
    public static final int AVAILABLE = 1;

    public static boolean isAvailable(int vipStatus) {
        return vipStatus == AVAILABLE;
    }

    public static boolean isExpired(int vipStatus) {
        return vipStatus == EXPIRED;
    }

    /**
     * days to expire
     */
    public static int getRemainingDays() {
        // Returns 0 when not available, without a context, or without a valid product, so 0 cannot
        // tell expired from unknown.
        if (!isAvailable(getVipStatus())) {
            return 0;
        }
        Context context = IapModule.getInstance().getContext();
        if (context == null) {
            return 0;
        }
        Purchase2 vipProduct = IapManager.getInstance().findFirstValidProduct();
        if (vipProduct == null) {
            return 0;
        }

        return vipProduct.getRemainingDays();
    }

    /**
     * valid period for current active product
     */
    public static String getValidPeriod(){
        // Empty string when there is no context or no valid product.
        Context context = IapModule.getInstance().getContext();
        if (context == null) {
            return "";
        }
        Purchase2 vipProduct = IapManager.getInstance().findFirstValidProduct();
        if (vipProduct == null) {
            return "";
        }

        return vipProduct.getFormattedValidDate();
    }

    /**
     * -1 when there are no products, AVAILABLE if any product is valid, otherwise EXPIRED
     */
    public static int getVipStatus() {
        // -1 matches neither AVAILABLE nor EXPIRED, so both isAvailable and isExpired return false
        // when there are no products.
        int vipStatus = -1;

        List<Purchase2> allProduct = IapManager.getInstance().getAllProducts();
        if (allProduct == null || allProduct.isEmpty()) {
            return vipStatus;
        }

        // Stops at the first valid product, giving AVAILABLE. Otherwise the value from the last
        // product, EXPIRED, remains.
        for (Purchase2 product : allProduct) {
            Boolean isAvailable = product.isValid();
            vipStatus = (isAvailable ? (AVAILABLE) : EXPIRED);
            if (isAvailable) {
                break;
            }
        }

        return vipStatus;
    }

    /**
     * The user's current VIP state, as getVipStatus: -1 never had VIP, EXPIRED or AVAILABLE.
     */
    public static int getCurrentState() {
        return getVipStatus();
    }

    /**
     * Type 1 goods are the offer for users who never had VIP.
     */
    public static boolean supportsTypeOne(int state) {
        return state != AVAILABLE && state != EXPIRED;
    }

    /**
     * Type 2 goods are the offer for users whose VIP has expired.
     */
    public static boolean supportsTypeTwo(int state) {
        return isExpired(state);
    }

    /**
     * Days since the app was first installed; a type 1 offer stays effective for as many days as
     * its priority (its "effectiveTime"). 0 when the install time cannot be read.
     */
    public static int getMinPriority() {
        Context context = IapModule.getInstance().getContext();
        if (context == null) {
            return 0;
        }
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return (int) java.util.concurrent.TimeUnit.MILLISECONDS.toDays(Math.max(0L, System.currentTimeMillis() - installed));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The date (yyyy-MM-dd) the first valid product is valid until; "" without one.
     */
    public static String getValidUntilTime() {
        Purchase2 vipProduct = IapManager.getInstance().findFirstValidProduct();
        return vipProduct == null ? "" : vipProduct.getFormattedValidDate();
    }

    /** The pay channel of the running auto-renew contract, as the last sign-status query named it. */
    public static String getSubscribeType() {
        return PurchaseCache.getSubscribeType();
    }

    /** Contracts are signed through Alipay or WeChat only. */
    public static boolean isSubscribeType(String type) {
        return "alipay".equals(type) || "wx".equals(type);
    }

    /** The account the contract is paid from, named by its channel. */
    public static String getSubscribeAccount() {
        return "alipay".equals(getSubscribeType()) ? "Alipay" : "WeChat Pay";
    }
}
