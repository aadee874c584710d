package com.selvanex.teldedex.module.iap.business.tracker;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Analytics events of the IAP pages.
 */
public final class IapTracker {
    private IapTracker() {
    }

    public static void trackBannerShow(String bannerId, String title) {
        Analytics.logEvent("IAP_Banner_Show", bannerParams(bannerId, title));
    }

    public static void trackBannerClick(String bannerId, String title) {
        Analytics.logEvent("IAP_Banner_Click", bannerParams(bannerId, title));
    }

    private static HashMap<String, String> bannerParams(String bannerId, String title) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", bannerId);
        params.put("title", title != null ? title : "");
        return params;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /** Starts a VIP page visit: the page show is reported with the journey values it has. */
    public static void initTracking() {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", orEmpty(com.selvanex.teldedex.module.iap.business.event.EventTracker.getParam(
                com.selvanex.teldedex.module.iap.business.event.EventConstants.pageName)));
        Analytics.logEvent("IAP_VIP_Page_Show", params);
    }

    public static void trackOrder(String goodsId, String price, String templateId, String couponCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsId", orEmpty(goodsId));
        params.put("price", orEmpty(price));
        params.put("templateId", orEmpty(templateId));
        params.put("coupon", orEmpty(couponCode));
        Analytics.logEvent("IAP_Order_Start", params);
    }

    public static void trackPurchaseResult(String status, String goodsId, String subscribeId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("status", orEmpty(status));
        params.put("goodsId", orEmpty(goodsId));
        params.put("subscribeId", orEmpty(subscribeId));
        Analytics.logEvent("IAP_Purchase_Result", params);
    }

    public static void trackDialogAction(String action, String goodsId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", orEmpty(action));
        params.put("goodsId", orEmpty(goodsId));
        Analytics.logEvent("IAP_Dialog_Action", params);
    }

    public static void trackQueryResult(boolean succeeded, String goodsId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("result", succeeded ? "success" : "fail");
        params.put("goodsId", orEmpty(goodsId));
        Analytics.logEvent("IAP_Sign_Query_Result", params);
    }

    public static void onSignCharge(String goodsId, String price, int paySource, String paymentType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsId", orEmpty(goodsId));
        params.put("price", orEmpty(price));
        params.put("source", String.valueOf(paySource));
        params.put("payType", orEmpty(paymentType));
        Analytics.logEvent("IAP_Sign_Charge", params);
    }

    public static void trackPageShow() {
        Analytics.logEvent("IAP_Membership_Page_Show", new HashMap<>());
    }

    public static void trackPageHide() {
        Analytics.logEvent("IAP_Membership_Page_Hide", new HashMap<>());
    }

    /** The user stopped scrolling the membership page. */
    public static void trackScrollStop() {
        Analytics.logEvent("IAP_Membership_Page_Scroll", new HashMap<>());
    }

    public static void onDialogDismiss() {
        Analytics.logEvent("IAP_VIP_Dialog_Dismiss", new HashMap<>());
    }

    /** A click on the VIP entry of the user center, with the text it showed. */
    public static void trackEntryClick(String desc) {
        HashMap<String, String> params = new HashMap<>();
        params.put("desc", orEmpty(desc));
        Analytics.logEvent("IAP_Entry_Click", params);
    }

    /** The unsubscribe dialog: "unsubscribe" or "close". */
    public static void trackCancelSubscription(String action) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", orEmpty(action));
        Analytics.logEvent("IAP_Cancel_Subscription", params);
    }

    /** The dialog that asks a user who leaves the payment to stay: "purchase" or "cancel". */
    public static void trackRetainDialog(String action, String goodsId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", orEmpty(action));
        params.put("goodsId", orEmpty(goodsId));
        Analytics.logEvent("IAP_Retain_Dialog", params);
    }

    /** The failed-payment dialog: "Retry", "Feedback" or "Close". */
    public static void trackPayFailDialog(String action, String goodsId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", orEmpty(action));
        params.put("goodsId", orEmpty(goodsId));
        Analytics.logEvent("IAP_Pay_Fail_Dialog", params);
    }

    /** The payment success dialog: "Confirm", "Edit" or "Close". */
    public static void trackPaySuccessDialog(String action, String goodsId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", orEmpty(action));
        params.put("goodsId", orEmpty(goodsId));
        Analytics.logEvent("IAP_Pay_Success_Dialog", params);
    }

    /** A goods item picked on a VIP page (source tells the page). */
    public static void trackGoodsSelected(int source, String goodsId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("source", String.valueOf(source));
        params.put("goodsId", orEmpty(goodsId));
        Analytics.logEvent("IAP_Goods_Select", params);
    }
}
