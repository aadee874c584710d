package com.selvanex.teldedex.module;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.selvanex.teldedex.apicore.ApiCallback2;
import com.selvanex.teldedex.common.ActionListener;
import com.selvanex.teldedex.module.iap.IapProductManager;
import com.selvanex.teldedex.module.iap.PurchaseGoodsPicker;
import com.selvanex.teldedex.module.iap.business.bbbb.a.EventItem;
import com.selvanex.teldedex.module.iap.business.bbbb.a.PayTag;
import com.selvanex.teldedex.module.iap.business.bbbb.a.PrivilegeItem;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.mobile.platform.support.api.model.PageElementResp;

import d.d.aa;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NoOpModule implements VipModuleImpl {
    @Override public void launchPurchase(final Activity activity, final int action, final boolean param) {}
    @Override public void setBannerVisible(final Activity activity, final boolean visible) {}
    @Override public void notifyResult(final Activity activity, final int resultCode) {}
    @Override public void setStartTime(final Activity activity, final long time) {}
    @Override public void loadPrivileges(final ApiCallback2<List<PrivilegeItem>> cb) {}
    @Override public void loadEvents(final ApiCallback2<List<EventItem>> cb) {}
    @Override public void setClickListener(final Activity activity, final View.OnClickListener listener) {}
    @Override public void trackPage(final Activity activity, final String pageName, final String pageType) {}
    @Override public void init(final Context context, final ActionListener listener) {}
    @Override public void addProduct(final IapProductManager.IapProductInfo productInfo) {}
    @Override public void addProduct(final IapProductManager.IapProductInfo productInfo, final boolean isMonthly) {}
    @Override public void setGoodsListCallback(final PurchaseGoodsPicker.GoodsListCallback cb) {}
    @Override public void logPurchase(final String sku, final double price, final String currency) {}
    @Override public void logRevenue(final String orderId, final String sku, final BigDecimal price, final Currency currency) {}
    /**
     * Always reports a non-premium user, so paid features stay locked while this module is in use.
     */
    @Override public boolean isPremiumUser() { return false; }
    /**
     * Returns null rather than the drawable passed in, so callers cannot use the result in place
     * of the input.
     */
    @Override public Drawable applyTint(final Drawable drawable) { return null; }
    @Override public void refreshPrices(final Activity activity) {}
    @Override public void setUserProperty(final String key, final String value) {}
    @Override public boolean isFreeTrial() { return false; }
    /**
     * Returns null, not an empty list. Callers must null-check before iterating.
     */
    @Override public List<WeakReference<Activity>> getActivities() { return null; }
    @Override public int getRemainingCount() { return 0; }
    /**
     * The only status query here that returns true. Code gating on isEnabled() runs, while checks
     * like isAvailable() and isReady() stay false.
     */
    @Override public boolean isEnabled() { return true; }
    @Override public List<PageElementResp.PageElementInfo> getPageElements() { return null; }
    /**
     * No config stream is produced. A caller that subscribes without a null check gets a
     * NullPointerException.
     */
    @Override public aa<JSONObject> fetchConfig() { return null; }
    @Override public boolean isPurchased() { return false; }
    @Override public TODOParamModel getTodoParam() { return null; }
    @Override public boolean isDebugMode() { return false; }
    @Override public boolean isTestMode() { return false; }
    @Override public String getUserId() { return null; }
    @Override public void clearCache() {}
    @Override public boolean isLoggedIn() { return false; }
    @Override public boolean isSubscribed() { return false; }
    @Override public int getLevel() { return 0; }
    @Override public boolean isOfflineMode() { return false; }
    @Override public boolean isNewUser() { return false; }
    @Override public boolean isRestricted() { return false; }
    @Override public String getToken() { return null; }
    @Override public boolean isAvailable() { return false; }
    @Override public boolean isReady() { return false; }
    @Override public String getLocale() { return null; }
    @Override public void onResume() {}
    @Override public void onPause() {}
    @Override public String getAppName() { return null; }
    @Override public boolean isSupportedRegion() { return false; }
    @Override public boolean shouldShowAds() { return false; }
    @Override public boolean isUpgradable() { return false; }
    @Override public boolean isInitialized() { return false; }
    @Override public boolean isEnabledFeature() { return false; }
    @Override public boolean isBetaUser() { return false; }
    @Override public void reset() {}
    @Override public String getRegion() { return null; }
    @Override public void loadPayTags(final ApiCallback2<SparseArray<List<PayTag>>> cb) {}
    /**
     * Returns false whatever flag is passed in.
     */
    @Override public boolean consumeFlag(final boolean flag) { return false; }
    @Override public void executeTodo(final Activity activity, final TODOParamModel param) {}
    @Override public Application getApplication() { return null; }
    @Override public Context getContext() { return null; }
    @Override public String getCountryCode() { return null; }
    @Override public String getFirebaseId() { return null; }
    @Override public void openDetail(final Activity activity, final int id) {}
    @Override public void reportEvent(final String eventName, final HashMap<String, String> data) {}
    @Override public boolean isCommunitySupport() { return false; }
    @Override public boolean isHD4KSupport() { return false; }
    @Override public boolean isInChina() { return false; }
    @Override public boolean isYoungerMode() { return false; }
    @Override public View createView(final ViewGroup parent, final int type) { return null; }
    @Override public void setChannel(final String channel) {}
    @Override public String resolveString(final String key) { return null; }
    @Override public boolean isPackageInstalled(final String packageName) { return false; }
    @Override public boolean isSkuOwned(final String sku) { return false; }
    @Override public String resolveKey(final String key) { return null; }
    @Override public void logException(final Throwable t) {}
    @Override public void setTheme(final int theme) {}
    /**
     * Null rather than an empty map, for every type.
     */
    @Override public Map<String, String> getParams(final int type) { return null; }
    @Override public void startHybridPage(final String url) {}
}
