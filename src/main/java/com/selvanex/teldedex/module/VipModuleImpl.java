package com.selvanex.teldedex.module;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.selvanex.mobile.platform.support.api.model.PageElementResp;
import com.selvanex.teldedex.apicore.ApiCallback2;
import com.selvanex.teldedex.common.ActionListener;
import com.selvanex.teldedex.module.iap.IapLoginHelper;
import com.selvanex.teldedex.module.iap.PurchaseGoodsPicker;
import com.selvanex.teldedex.module.iap.business.bbbb.a.EventItem;
import com.selvanex.teldedex.module.iap.business.bbbb.a.PayTag;
import com.selvanex.teldedex.module.iap.business.bbbb.a.PrivilegeItem;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;

import io.reactivex.Single;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * What the IAP and VIP module asks of the app: app state, settings, channels, login, routing and
 * reporting. IapModule holds the app's implementation (IapDelegate).
 */
public interface VipModuleImpl {
    void loadPrivileges(ApiCallback2<List<PrivilegeItem>> apiCallback2);
    Single<JSONObject> getDisplayData();
    boolean isSimplifiedChinese();
    TODOParamModel getHomeTodoParam();
    boolean isInChina();
    String getFirebaseId();
    void logEvent(String eventId, HashMap<String, String> hashMap);
    void reportAdRevenue(String placement, double revenue, String currency);
    void loadPayTags(ApiCallback2<SparseArray<List<PayTag>>> apiCallback2);
    String getCountryCode();
    boolean shouldShowExportAds();
    boolean isSamsungOrVivoChannel();
    void reportWithTag(String tag);
    void resetReport();
    boolean checkNetwork(boolean showToast);
    boolean isCommunityAvailableInChina();
    boolean isPushEnabled();
    void logAdError(String tag, String message);
    String getAppLanguage();
    void loadEvents(ApiCallback2<List<EventItem>> apiCallback2);
    void recordDisplay(int i);
    String getPromotionCode();
    Map<String, String> buildRequestParams(int modelCode);
    int getPurchasePageType();
    boolean isPurchaseBannerEnabled();
    Context getContext();
    boolean isDebugBuild();
    int getRestoreEntryType();
    void clearYoungerModeCallback();
    String lookupAppValue(String key);
    boolean isGoogleChannel();
    boolean isTestMode();
    boolean isHighResSupport();
    boolean isFastDoubleClick();
    Drawable tintDrawable(Drawable drawable);
    boolean isInRestrictedRegion();
    boolean isAnimSubtitle(String templateCode);
    boolean isHD4KSupport();
    boolean isNetworkAvailable();
    boolean isFirstLaunch();
    boolean isVipPageAvailable();
    /** Whether the goods and their prices have been loaded from the store. */
    boolean isPriceLoaded();
    boolean isYoungerMode();
    void launchVipPage(Activity activity, int source);
    List<WeakReference<Activity>> getActivityStack();
    void loadGoodsList(PurchaseGoodsPicker.GoodsListCallback goodsListCallback);
    String getZoneCode();
    boolean isRestoreEntryEnabled();
    void startBindAccount();
    void openFeedback(Activity activity);
    /** A running (renewing, not lifetime) VIP subscription. */
    boolean isSubscribed();
    /** What subscribers get from the support entry: the subscription management page. */
    void showDialog(Activity activity);
    void executeTodo(Activity activity, TODOParamModel todoParamModel);
    String getChannel();
    boolean isCommunitySupport();
    void hideWaitingDialog();
    boolean isSnsAppInstalled();
    Application getApplication();
    void logException(Throwable th);
    boolean isVivoOrOppoChannel();
    boolean isHuaweiChannel();
    boolean isAdEnabled(String adUnit);
    View createBannerView(ViewGroup viewGroup, int type);
    String getMediationConfig(String key);
    List<PageElementResp.PageElementInfo> getPageElements();
    void bindAccount(IapLoginHelper.LoginCallback loginCallback);
    void reportPurchase(String productId, String orderId, BigDecimal bigDecimal, Currency currency);
    void handleVipRequest(Activity activity, int requestCode);
    void openWebPage(Activity activity, String url, String title);
    void showWaitingDialog(Activity activity, boolean cancelable);
    void launchVipPageWithOption(Activity activity, int source, boolean autoStart);
    String getReportId();
    boolean canOutputAdLog();
    void startHybridPage(String url);
    void bindWechatAccount(IapLoginHelper.LoginCallback loginCallback, boolean forceBind);
    void launchVipPageWithTime(Activity activity, long time);
    void showRestoreDialog(Activity activity, View.OnClickListener onClickListener);
    void showYoungerModeCloseDialog(Context context, ActionListener actionListener);
    /** Loads the user's purchases (the VIP state) again; withGoods reloads the store's goods too. */
    void refreshUserState(Activity activity, boolean withGoods);
    /** Forgets the user's kept purchases. */
    void clearUserState();
    /** Whether openCustomerService opens anything. */
    boolean isCustomerServiceEnabled();
    void openCustomerService(Activity activity);
}
