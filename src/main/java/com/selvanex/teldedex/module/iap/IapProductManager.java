/*
 * Declares what the rest of the app may ask of the purchase module: app and activity access,
 * dialog and page launchers, purchase and revenue recording, subscription state flags, and data
 * loads that answer through ApiCallback2 callbacks or RxJava Singles. It extends BaseModule and
 * holds no state or code itself. The callers who register an IapProductInfo through
 * setProductInfoListener are told about state refreshes and login success.
 */
package com.selvanex.teldedex.module.iap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.selvanex.teldedex.apicore.ApiCallback2;
import com.selvanex.teldedex.common.ActionListener;
import com.selvanex.teldedex.module.BaseModule;
import com.selvanex.teldedex.module.iap.business.bbbb.a.EventItem;
import com.selvanex.teldedex.module.iap.business.bbbb.a.PayTag;
import com.selvanex.teldedex.module.iap.business.bbbb.a.PrivilegeItem;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.mobile.platform.support.api.model.PageElementResp;

import io.reactivex.Single;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface IapProductManager extends BaseModule {

    public static interface IapProductInfo {
        public void onStateRefresh();

        public void onLoginSuccess();
    }

    boolean isActive();

    Application getApplication();

    Drawable tintDrawable(Drawable drawable);

    void showDialog(Activity activity);

    void openPageWithFlag(Activity activity, int from, boolean flag);

    void showTemplate(Activity activity, long tid);

    void setPromoClickListener(Activity activity, View.OnClickListener listener);

    void openStoreLink(Activity activity, String url, String theme);

    void requestAction(Context context, ActionListener listener);

    void setProductInfoListener(IapProductInfo iapProductInfo);

    void setProductInfoListener(IapProductInfo iapProductInfo, boolean execute);

    void setGoodsCallback(PurchaseGoodsPicker.GoodsListCallback goodsCallback);

    /**
     * Records a purchase with a plain double price and a currency code string; recordRevenue below
     * takes a BigDecimal amount and a Currency object instead, which avoids binary rounding of the
     * price.
     */
    void recordPurchase(String scid, double price, String currencyCode);

    void recordRevenue(String orderId, String receipt, BigDecimal price, Currency currency);

    boolean isUnlocked();

    /**
     * Entries are weak, so the GC can clear any of them; callers must null-check get() before
     * using an Activity.
     */
    List<WeakReference<Activity>> getActivityRefs();

    int getVersionCode();

    boolean isEnabled();

    List<PageElementResp.PageElementInfo> getPageElements();

    String getCountryCode();

    boolean isLoginRequired();

    TODOParamModel getTodoParam();

    boolean isProductReady();

    boolean isPurchaseEnabled();

    String getDeviceInfo();

    void refreshState();

    boolean isTrialActive();

    boolean isSubscribed();

    int getPaymentStatus();

    boolean isRestoreAvailable();

    boolean isPriceLoaded();

    boolean isCurrencyValid();

    boolean isPending();

    void startPurchase();

    void restorePurchases();

    String getStateUpdateAction();

    boolean isUpgradable();

    boolean isDowngradable();

    boolean isCancelled();

    boolean isRenewable();

    boolean isExpired();

    boolean isGracePeriod();

    void clearCache();

    String getFirebaseId();

    String getFirebaseIdValue();

    /**
     * The price tags come back grouped in a SparseArray, which maps int keys to lists without
     * boxing them.
     */
    void loadPriceList(ApiCallback2<SparseArray<List<PayTag>>> apiCallback);

    void setPageVisible(Activity activity, boolean isLoad);

    void loadProductList(ApiCallback2<List<PrivilegeItem>> apiCallback);

    void executeTodo(Activity activity, TODOParamModel tODOParamModel);

    void showPage(Activity activity, int i);

    void loadSubscriptionList(ApiCallback2<List<EventItem>> apiCallback);

    void openPage(Activity activity, int theme);

    boolean isCommunitySupport();

    boolean isHD4KSupport();

    boolean isYoungerMode();

    /**
     * Resolves with the raw JSON answer; parsing it is left to the subscriber.
     */
    Single<JSONObject> requestProducts();

    View createPromoView(ViewGroup parent, int i);

    String resolveLocalizedText(String promoText);

    boolean isValidCode(String code);

    boolean isKnownSku(String sku);

    void setRetryCount(int count);

    Map<String, String> getPriceMap(int price);

    void startHybridPage(String title);
}
