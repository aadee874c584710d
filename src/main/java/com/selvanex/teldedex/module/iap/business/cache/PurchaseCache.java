package com.selvanex.teldedex.module.iap.business.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.business.bbbb.Purchase2;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.videoinapp.payment.PayResult;

import java.util.HashMap;
import java.util.List;

/**
 * Remembers IAP page events across launches in the "iap_purchase_cache" preferences.
 */
public final class PurchaseCache {
    private static final String PREFS = "iap_purchase_cache";

    private PurchaseCache() {
    }

    /**
     * Counts the times the restore dialog was shown and keeps the time of the last one.
     */
    public static void recordRestoreShown() {
        Context context = IapModule.getInstance().getContext();
        android.content.SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit()
                .putInt("restore_shown_count", prefs.getInt("restore_shown_count", 0) + 1)
                .putLong("restore_shown_time", System.currentTimeMillis())
                .apply();
    }

    private static android.content.SharedPreferences prefs() {
        return IapModule.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Keeps the goods list (JSON) of the last successful load, for the offline requesters. */
    public static void saveGoods(String goodsJson) {
        prefs().edit().putString("goods_json", goodsJson).apply();
    }

    public static String getGoods() {
        return prefs().getString("goods_json", null);
    }

    /** Keeps the purchases now held in the purchase store (JSON), with the time of the update. */
    public static void onPurchasesUpdated() {
        List<Purchase2> purchases = IapService.getInstance().getSecondStore().getGoodsList();
        prefs().edit()
                .putString("purchases_json", new Gson().toJson(purchases))
                .putLong("purchases_time", System.currentTimeMillis())
                .apply();
    }

    public static String getPurchases() {
        return prefs().getString("purchases_json", null);
    }

    /** Forgets the kept purchases, so nothing is read back until the next update. */
    public static void clear() {
        prefs().edit().remove("purchases_json").remove("purchases_time").apply();
    }

    public static void setGoodsAvailable(boolean available) {
        prefs().edit().putBoolean("goods_available", available).apply();
    }

    /** Keeps the user's VIP status as the goods configuration reported it (1 not VIP, 2 VIP ...). */
    public static void recordVipStatus(int vipStatus) {
        prefs().edit().putInt("vip_status", vipStatus).apply();
    }

    /** Remembers the scene (page or function) that opened the purchase flow. */
    public static void saveScene(String scene) {
        prefs().edit().putString("scene", scene).apply();
    }

    /** Reports a payment outcome and keeps it as the last result. */
    public static void onPurchaseResult(boolean success, String productId, String message, int code, String templateId,
                                        String orderId, PayResult payResult, String channel) {
        HashMap<String, String> params = new HashMap<>();
        params.put("result", success ? "success" : "fail");
        params.put("goodsId", productId == null ? "" : productId);
        params.put("code", String.valueOf(code));
        params.put("message", message == null ? "" : message);
        params.put("templateId", templateId == null ? "" : templateId);
        params.put("orderId", orderId == null ? "" : orderId);
        params.put("channel", channel == null ? "" : channel);
        IapModule.getInstance().logEvent("IAP_Purchase_Result", params);
        prefs().edit().putString("last_result", params.toString()).apply();
    }

    /** Remembers where the user went on to bind a phone number from, and reports it. */
    public static void recordBindPhoneFrom(String from) {
        prefs().edit().putString("bind_phone_from", from).apply();
        HashMap<String, String> params = new HashMap<>();
        params.put("from", from == null ? "" : from);
        IapModule.getInstance().logEvent("IAP_Bind_Phone_Click", params);
    }

    private static void report(String eventId, String key, String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put(key, value == null ? "" : value);
        IapModule.getInstance().logEvent(eventId, params);
    }

    /** Keeps and reports the outcome of a restore started from a page. */
    public static void recordResult(String page, boolean wasVip, int responseCode) {
        prefs().edit().putInt("restore_result", responseCode).putBoolean("restore_was_vip", wasVip).apply();
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page == null ? "" : page);
        params.put("wasVip", String.valueOf(wasVip));
        params.put("result", String.valueOf(responseCode));
        IapModule.getInstance().logEvent("IAP_Restore_Result", params);
    }

    /** Reports the outcome of a restore by a signed-in user. */
    public static void recordEvent(String page, boolean wasVip, int responseCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page == null ? "" : page);
        params.put("wasVip", String.valueOf(wasVip));
        params.put("result", String.valueOf(responseCode));
        IapModule.getInstance().logEvent("IAP_Restore_Result_Login", params);
    }

    public static void trackVipManage(String choice) {
        report("IAP_VIP_Manage", "choice", choice);
    }

    public static void trackBindPhoneClick(String from) {
        report("IAP_Bind_Phone_Click", "from", from);
    }

    /** Records that the free trial of the function was used, with the time; it grants nothing. */
    public static void markTrialUsed(String function) {
        prefs().edit().putLong("trial_used_" + function, System.currentTimeMillis()).apply();
    }

    public static void saveSubscribeType(String channel) {
        prefs().edit().putString("subscribe_type", channel).apply();
    }

    public static String getSubscribeType() {
        return prefs().getString("subscribe_type", "");
    }

    public static void reportSubscribeStatus(String status) {
        report("IAP_VIP_Subscribe_Status", "status", status);
    }

    public static void reportManageClick(String tab) {
        report("IAP_VIP_Manage_Click", "tab", tab);
    }

    public static void reportNoticeSet(String way, String scene, String operation) {
        HashMap<String, String> params = new HashMap<>();
        params.put("way", way);
        params.put("scene", scene);
        params.put("operation", operation);
        IapModule.getInstance().logEvent("IAP_VIP_Notice_Set", params);
    }

    public static void reportCancelResult(String result) {
        report("IAP_VIP_Cancel_Subscribe", "result", result);
    }

    /** Reports which entry of a page the user started a login from. */
    public static void recordLoginEntry(int entry) {
        report("IAP_Login_Entry", "entry", String.valueOf(entry));
    }
}
