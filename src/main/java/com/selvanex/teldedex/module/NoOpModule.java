/*
 * Provides an implementation of VipModuleImpl in which every method does nothing: void methods
 * have empty bodies, boolean queries return false except isEnabled, int queries return 0, and
 * every object-returning method returns null. No fields are kept, so calls share no state and may
 * be made in any order. Callbacks and listeners passed in are never invoked or stored, so a caller
 * waiting on one receives neither a success nor a failure.
 */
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
import com.selvanex.teldedex.module.iap.IapLoginHelper;
import com.selvanex.teldedex.module.iap.IapProductManager;
import com.selvanex.teldedex.module.iap.PurchaseGoodsPicker;
import com.selvanex.teldedex.module.iap.business.bbbb.a.EventItem;
import com.selvanex.teldedex.module.iap.business.bbbb.a.PayTag;
import com.selvanex.teldedex.module.iap.business.bbbb.a.PrivilegeItem;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.mobile.platform.support.api.model.PageElementResp;

import io.reactivex.Single;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NoOpModule implements VipModuleImpl {
    /**
     * The Activity arguments here and below are neither stored nor used, so this class keeps no
     * activity alive and starts no screen.
     */
    public void launchPurchase(final Activity activity, final int action, final boolean param) {}
    public void setBannerVisible(final Activity activity, final boolean visible) {}
    public void notifyResult(final Activity activity, final int resultCode) {}
    public void setStartTime(final Activity activity, final long time) {}
    /**
     * The callback is never called, with data or with an error; a caller that keeps a loading
     * state until the callback fires keeps it.
     */
    @Override public void loadPrivileges(final ApiCallback2<List<PrivilegeItem>> cb) {}
    @Override public void loadEvents(final ApiCallback2<List<EventItem>> cb) {}
    public void setClickListener(final Activity activity, final View.OnClickListener listener) {}
    public void trackPage(final Activity activity, final String pageName, final String pageType) {}
    public void init(final Context context, final ActionListener listener) {}
    public void addProduct(final IapProductManager.IapProductInfo productInfo) {}
    public void addProduct(final IapProductManager.IapProductInfo productInfo, final boolean isMonthly) {}
    /**
     * As with the other loaders, the goods-list callback never fires, so this path delivers no
     * goods list.
     */
    @Override public void loadGoodsList(final PurchaseGoodsPicker.GoodsListCallback cb) {}
    @Override public void reportAdRevenue(final String sku, final double price, final String currency) {}
    @Override public void reportPurchase(final String orderId, final String sku, final BigDecimal price, final Currency currency) {}
    /**
     * Together with isPurchased, isSubscribed, isFreeTrial and isSkuOwned, this reports a user
     * with no paid status.
     */
    public boolean isPremiumUser() { return false; }
    /**
     * Returns null rather than the given drawable, so a caller that uses the result directly must
     * check for null.
     */
    @Override public Drawable tintDrawable(final Drawable drawable) { return null; }
    public void refreshPrices(final Activity activity) {}
    public void setUserProperty(final String key, final String value) {}
    public boolean isFreeTrial() { return false; }
    /**
     * Returns null, not an empty list, so iterating the result without a null check throws
     * NullPointerException.
     */
    @Override public List<WeakReference<Activity>> getActivityStack() { return null; }
    /**
     * Zero for any caller; getLevel, getPurchasePageType and getRestoreEntryType likewise return
     * 0.
     */
    public int getRemainingCount() { return 0; }
    /**
     * The only status query here that returns true. Code gating on isEnabled() runs, while checks
     * like isAvailable() and isPriceLoaded() stay false.
     */
    public boolean isEnabled() { return true; }
    @Override public List<PageElementResp.PageElementInfo> getPageElements() { return null; }
    /**
     * Returns null rather than an empty or error Single, so calling subscribe on the result throws
     * NullPointerException.
     */
    @Override public Single<JSONObject> getDisplayData() { return null; }
    public boolean isPurchased() { return false; }
    @Override public TODOParamModel getHomeTodoParam() { return null; }
    @Override public boolean isDebugBuild() { return false; }
    @Override public boolean isTestMode() { return false; }
    @Override public String getReportId() { return null; }
    public void clearCache() {}
    public boolean isLoggedIn() { return false; }
    @Override public boolean isSubscribed() { return false; }
    public int getLevel() { return 0; }
    public boolean isOfflineMode() { return false; }
    @Override public boolean isFirstLaunch() { return false; }
    public boolean isRestricted() { return false; }
    public String getToken() { return null; }
    public boolean isAvailable() { return false; }
    @Override public boolean isPriceLoaded() { return false; }
    @Override public String getAppLanguage() { return null; }
    public void onResume() {}
    public void onPause() {}
    public String getAppName() { return null; }
    public boolean isSupportedRegion() { return false; }
    @Override public boolean shouldShowExportAds() { return false; }
    public boolean isUpgradable() { return false; }
    public boolean isInitialized() { return false; }
    public boolean isEnabledFeature() { return false; }
    public boolean isBetaUser() { return false; }
    public void reset() {}
    @Override public String getZoneCode() { return null; }
    /**
     * The pay-tag callback is never invoked, so no SparseArray of tags is ever delivered.
     */
    @Override public void loadPayTags(final ApiCallback2<SparseArray<List<PayTag>>> cb) {}
    /**
     * Returns false whichever flag is passed, matching isNetworkAvailable, which also returns
     * false.
     */
    @Override public boolean checkNetwork(final boolean flag) { return false; }
    @Override public void executeTodo(final Activity activity, final TODOParamModel param) {}
    /**
     * Neither an Application nor a Context is available from this module; callers needing one must
     * get it elsewhere or check for null.
     */
    @Override public Application getApplication() { return null; }
    @Override public Context getContext() { return null; }
    @Override public String getCountryCode() { return null; }
    @Override public String getFirebaseId() { return null; }
    @Override public void launchVipPage(final Activity activity, final int id) {}
    /**
     * Events, exceptions and ad errors passed to the logging methods are discarded; the HashMap is
     * not read.
     */
    @Override public void logEvent(final String eventName, final HashMap<String, String> data) {}
    @Override public boolean isCommunitySupport() { return false; }
    @Override public boolean isHD4KSupport() { return false; }
    @Override public boolean isInChina() { return false; }
    @Override public boolean isYoungerMode() { return false; }
    /**
     * No banner view is created; the null result must be checked before adding it to a ViewGroup,
     * which rejects null children.
     */
    @Override public View createBannerView(final ViewGroup parent, final int type) { return null; }
    public void setChannel(final String channel) {}
    @Override public String lookupAppValue(final String key) { return null; }
    public boolean isPackageInstalled(final String packageName) { return false; }
    public boolean isSkuOwned(final String sku) { return false; }
    @Override public String getMediationConfig(final String key) { return null; }
    @Override public void logException(final Throwable t) {}
    public void setTheme(final int theme) {}
    /**
     * Returns null rather than an empty map, so callers merging these parameters into a request
     * need a null check.
     */
    @Override public Map<String, String> buildRequestParams(final int type) { return null; }
    @Override public void startHybridPage(final String url) {}
    @Override public boolean isSimplifiedChinese() { return false; }
    @Override public boolean isSamsungOrVivoChannel() { return false; }
    @Override public void reportWithTag(final String tag) {}
    @Override public void resetReport() {}
    @Override public boolean isCommunityAvailableInChina() { return false; }
    @Override public boolean isPushEnabled() { return false; }
    @Override public void logAdError(final String tag, final String message) {}
    @Override public void recordDisplay(final int i) {}
    @Override public String getPromotionCode() { return null; }
    @Override public int getPurchasePageType() { return 0; }
    @Override public boolean isPurchaseBannerEnabled() { return false; }
    @Override public int getRestoreEntryType() { return 0; }
    @Override public void clearYoungerModeCallback() {}
    @Override public boolean isGoogleChannel() { return false; }
    @Override public boolean isHighResSupport() { return false; }
    @Override public boolean isFastDoubleClick() { return false; }
    @Override public boolean isInRestrictedRegion() { return false; }
    @Override public boolean isAnimSubtitle(final String templateCode) { return false; }
    @Override public boolean isNetworkAvailable() { return false; }
    @Override public boolean isVipPageAvailable() { return false; }
    @Override public boolean isRestoreEntryEnabled() { return false; }
    @Override public void startBindAccount() {}
    @Override public void openFeedback(final Activity activity) {}
    @Override public void showDialog(final Activity activity) {}
    @Override public String getChannel() { return null; }
    @Override public void hideWaitingDialog() {}
    @Override public boolean isSnsAppInstalled() { return false; }
    @Override public boolean isVivoOrOppoChannel() { return false; }
    @Override public boolean isHuaweiChannel() { return false; }
    /**
     * Returns false for every adUnit, and shouldShowExportAds and canOutputAdLog are false too, so
     * each of these ad checks answers no.
     */
    @Override public boolean isAdEnabled(final String adUnit) { return false; }
    /**
     * The login callback is never invoked, here and in bindWechatAccount whatever forceBind is, so
     * an account binding never completes or fails.
     */
    @Override public void bindAccount(final IapLoginHelper.LoginCallback loginCallback) {}
    @Override public void handleVipRequest(final Activity activity, final int requestCode) {}
    @Override public void openWebPage(final Activity activity, final String url, final String title) {}
    @Override public void showWaitingDialog(final Activity activity, final boolean cancelable) {}
    @Override public void launchVipPageWithOption(final Activity activity, final int source, final boolean autoStart) {}
    @Override public boolean canOutputAdLog() { return false; }
    @Override public void bindWechatAccount(final IapLoginHelper.LoginCallback loginCallback, final boolean forceBind) {}
    @Override public void launchVipPageWithTime(final Activity activity, final long time) {}
    /**
     * No dialog is shown and the click listener is never attached, so it can never be called.
     */
    @Override public void showRestoreDialog(final Activity activity, final View.OnClickListener onClickListener) {}
    /**
     * The ActionListener is dropped without being called, as in init.
     */
    @Override public void showYoungerModeCloseDialog(final Context context, final ActionListener actionListener) {}
    @Override public void refreshUserState(final Activity activity, final boolean withGoods) {}
    @Override public void clearUserState() {}
    @Override public boolean isCustomerServiceEnabled() { return false; }
    /**
     * No customer-service screen opens, consistent with isCustomerServiceEnabled returning false.
     */
    @Override public void openCustomerService(final Activity activity) {}
}
