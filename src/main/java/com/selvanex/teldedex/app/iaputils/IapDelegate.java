/*
 * Supplies the purchase and ad modules with app-side facts and actions through AdHostService and
 * VipModuleImpl, mostly by forwarding to app singletons, remote config, routers and the base
 * application. Homepage data requests are relayed to callers' callbacks, and homepage goods are
 * turned into picker items whose priority is read from their extended JSON. Display data becomes a
 * JSON Single: getDisplayData looks up the entry, DisplayDataSubscriber defers to
 * subscribeDisplayData on subscription, and that builds and emits the object. The login flows
 * share one request key, and each listener outcome releases it. isInChina combines the app state
 * with a channel flag, and the export-ad and customer-service decisions build on it.
 */
package com.selvanex.teldedex.app.iaputils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.selvanex.teldedex.AppDialogManager;
import com.selvanex.teldedex.BuildFlags;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.ads.config.AdLogger;
import com.selvanex.teldedex.ads.unit.AdUnitChecker;
import com.selvanex.teldedex.apicore.ApiCallback2;
import com.selvanex.teldedex.app.ActivityTracker;
import com.selvanex.teldedex.app.AppResourceHelper;
import com.selvanex.teldedex.app.PurchaseEventReporter;
import com.selvanex.teldedex.app.homepage.HomepageDataCenter;
import com.selvanex.teldedex.app.homepage.HomepageTemplateItem;
import com.selvanex.teldedex.app.operation.OperationDataCenter;
import com.selvanex.teldedex.app.operation.RevenueReporter;
import com.selvanex.teldedex.app.push.PushSettings;
import com.selvanex.teldedex.app.remoteconfig.PageElementStore;
import com.selvanex.teldedex.app.remoteconfig.RemoteConfigCenter;
import com.selvanex.teldedex.app.vip.VipPageLauncher;
import com.selvanex.teldedex.app.web.WebPageLauncher;
import com.selvanex.teldedex.app.youngermode.YoungerModeHelper;
import com.selvanex.teldedex.app.youngermode.YoungerModeManager;
import com.selvanex.teldedex.app.youngermode.YoungerModeSettings;
import com.selvanex.teldedex.common.ActionListener;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.helper.ChannelUtils;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.helper.LocaleUtils;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.teldedex.helper.ProgressDialogHelper;
import com.selvanex.teldedex.log.AppLogger;
import com.selvanex.teldedex.module.VipModuleImpl;
import com.selvanex.teldedex.module.ad.host.AdHostService;
import com.selvanex.teldedex.module.iap.IapLoginHelper;
import com.selvanex.teldedex.module.iap.PurchaseGoodsPicker;
import com.selvanex.teldedex.module.iap.business.cache.PurchaseCache;
import com.selvanex.teldedex.module.iap.business.bbbb.a.EventItem;
import com.selvanex.teldedex.module.iap.business.bbbb.a.PayTag;
import com.selvanex.teldedex.module.iap.business.bbbb.a.PrivilegeItem;
import com.selvanex.teldedex.module.iap.business.resolver.SkuResolver;
import com.selvanex.teldedex.router.AdRouter;
import com.selvanex.teldedex.router.AppRouter;
import com.selvanex.teldedex.router.BizServiceManager;
import com.selvanex.teldedex.router.LoginRouter;
import com.selvanex.teldedex.router.editor.IEditorService;
import com.selvanex.teldedex.router.setting.ISettingRouter;
import com.selvanex.teldedex.router.template.ITemplateService;
import com.selvanex.teldedex.router.todoCode.BizAppTodoActionManager;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.report.ServerConfigManager;
import com.selvanex.teldedex.sns.SnsUtils;
import com.selvanex.teldedex.ui.dialog.MaterialDialogFactory;
import com.selvanex.teldedex.xyui.drawable.DrawableTinter;
import com.selvanex.moblie.component.feedback.FeedbackLauncher;
import com.selvanex.mobile.engine.clip.util.ThemeConfig;
import com.selvanex.mobile.platform.support.api.model.PageElementResp;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppStringIds;
import unnamed.HashUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class IapDelegate implements AdHostService, VipModuleImpl {

    /**
     * Relays the homepage center's privilege result to the caller. A null callback still starts
     * the load; the result is then dropped.
     */
    @Override
    public void loadPrivileges(final ApiCallback2<List<PrivilegeItem>> apiCallback2) {
        HomepageDataCenter.getInstance().loadPrivileges(new ApiCallback2<List<PrivilegeItem>>() {
            @Override
            public void onSuccess(List<PrivilegeItem> list) {
                if (apiCallback2 != null) {
                    apiCallback2.onSuccess(list);
                }
            }

            @Override
            public void onError(String error) {
                if (apiCallback2 != null) {
                    apiCallback2.onError(error);
                }
            }
        });
    }

    /**
     * With no display entry for the fixed id 935, the Single fails at once with
     * IllegalArgumentException. Otherwise nothing is built until subscription, when
     * DisplayDataSubscriber passes the entry and emitter on to subscribeDisplayData.
     */
    @Override
    public Single<JSONObject> getDisplayData() {
        OperationDataCenter.DisplayData advertisementInfo = OperationDataCenter.getDisplayData(935);
        if (advertisementInfo == null) {
            return Single.error(new IllegalArgumentException("data is empty"));
        }
        return Single.create(new DisplayDataSubscriber(advertisementInfo));
    }

    /**
     * Copies six display fields into a JSON object and emits it as the Single's success value. A
     * displayCount of 0 is sent as 9999, while a count of 3 passes through as 3. JSONObject.put
     * may throw JSONException, hence the throws clause.
     */
    private static void writeDisplayJson(OperationDataCenter.DisplayData displayData, SingleEmitter emitter) throws Exception {
        JSONObject object = new JSONObject();
        object.put("title", displayData.title);
        object.put("desc", displayData.desc);
        object.put("content", displayData.content);
        object.put("id", displayData.id);
        object.put("eventType", displayData.eventType);
        object.put("eventContent", displayData.eventContent);
        int i = displayData.displayCount;
        if (i == 0) {
            i = 9999;
        }
        object.put("displayCount", i);
        emitter.onSuccess(object);
    }

    /**
     * Called from DisplayDataSubscriber.subscribe, which declares no checked exceptions, so any
     * failure is rethrown unchanged through sneakyThrow. RxJava's Single.create catches non-fatal
     * throwables from subscribe and delivers them to the subscriber's onError.
     */
    public static void subscribeDisplayData(OperationDataCenter.DisplayData displayData, SingleEmitter emitter) {
        try {
            writeDisplayJson(displayData, emitter);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so its return value is never used; the throw keyword only
            // tells the compiler this branch ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Both export checks give false when no editor service is registered, so shouldShowExportAds
     * treats a missing editor as the feature being off.
     */
    private boolean isHigherHDExportEnabled() {
        IEditorService service = BizServiceManager.getService(IEditorService.class);
        if (service == null) {
            return false;
        }
        return service.isHigherHDExport();
    }

    private boolean isHDExportBetaTestEnabled() {
        IEditorService service = BizServiceManager.getService(IEditorService.class);
        if (service == null) {
            return false;
        }
        return service.isHDExportBetaTest();
    }

    @Override
    public boolean isSimplifiedChinese() {
        return LocaleUtils.isSimplifiedChinese();
    }

    /**
     * Empty or null config falls back to "2", the range whose branch in shouldShowExportAds
     * depends on the HD export beta test.
     */
    private String getExportAdsRange() {
        String range = new SkuResolver().getConfigValue("Export_Ads_Range");
        return TextUtils.isEmpty(range) ? "2" : range;
    }

    @Override
    public TODOParamModel getHomeTodoParam() {
        HomepageTemplateItem item = HomepageDataCenter.getInstance().getTodoItem();
        TODOParamModel todoParamModel = new TODOParamModel();
        if (item == null) {
            todoParamModel.mTODOCode = 16007;
        } else {
            todoParamModel.mTODOCode = item.todoCode;
            todoParamModel.mJsonParam = item.todoContent;
        }
        return todoParamModel;
    }

    /**
     * True only when the app state places the user in China and isHuaweiChannel is false.
     * shouldShowExportAds and isCustomerServiceEnabled both build on this result.
     */
    @Override
    public boolean isInChina() {
        return AppStateModel.getInstance().isInChina() && !isHuaweiChannel();
    }

    @Override
    public String getFirebaseId() {
        return Analytics.getFirebaseId();
    }

    /**
     * Events with a null parameter map are dropped rather than logged without parameters.
     */
    @Override
    public void logEvent(String eventId, HashMap<String, String> hashMap) {
        if (hashMap != null) {
            Analytics.logEvent(eventId, hashMap);
        }
    }

    /**
     * The placement argument is not forwarded; only the revenue and currency reach the reporter,
     * along with the application.
     */
    @Override
    public void reportAdRevenue(String placement, double revenue, String currency) {
        RevenueReporter.reportRevenue(VideoMasterBaseApplication.getBaseApplication(), revenue, currency);
    }

    /**
     * Same relay as loadPrivileges, for pay tags grouped by int key in a SparseArray.
     */
    @Override
    public void loadPayTags(final ApiCallback2<SparseArray<List<PayTag>>> apiCallback2) {
        HomepageDataCenter.getInstance().loadPayTags(new ApiCallback2<SparseArray<List<PayTag>>>() {
            @Override
            public void onSuccess(SparseArray<List<PayTag>> array) {
                if (apiCallback2 != null) {
                    apiCallback2.onSuccess(array);
                }
            }

            @Override
            public void onError(String error) {
                if (apiCallback2 != null) {
                    apiCallback2.onError(error);
                }
            }
        });
    }

    @Override
    public String getCountryCode() {
        return AppStateModel.getInstance().getCountryCode();
    }

    /**
     * Decides by the range string. "0" never shows, "1" always shows, "2" shows when the HD export
     * beta test is on, "3" shows when higher HD export is on, and any other value shows nothing.
     * China is checked first, so it overrides every range. Example: empty config gives "2", which
     * returns true with the beta test enabled and false without it.
     */
    @Override
    public boolean shouldShowExportAds() {
        if (isInChina()) {
            return false;
        }
        String exportAdsRange = getExportAdsRange();
        if ("0".equals(exportAdsRange)) {
            return false;
        }
        if ("1".equals(exportAdsRange)) {
            return true;
        }
        if ("2".equals(exportAdsRange) && isHDExportBetaTestEnabled()) {
            return true;
        }
        if ("3".equals(exportAdsRange) && isHigherHDExportEnabled()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isSamsungOrVivoChannel() {
        return AppConfig.getInstance().isSamsungChannel() || AppConfig.getInstance().isVivoChannel();
    }

    @Override
    public void reportWithTag(String tag) {
        AppDialogManager.getInstance().getReporter().reportWithTag(VideoMasterBaseApplication.getBaseApplication(), tag);
    }

    @Override
    public void resetReport() {
        AppDialogManager.getInstance().getReporter().resetReport(VideoMasterBaseApplication.getBaseApplication(), false);
    }

    @Override
    public boolean checkNetwork(boolean showToast) {
        return NetworkUtils.isNetworkAvailable(VideoMasterBaseApplication.getBaseApplication(), showToast);
    }

    /**
     * Requires an existing app state, the China region and community support in the SNS config; a
     * null app state gives false.
     */
    @Override
    public boolean isCommunityAvailableInChina() {
        AppStateModel appStateModel = AppStateModel.getInstance();
        return appStateModel != null && appStateModel.isInChina() && appStateModel.getSnsConfig().isCommunitySupport();
    }

    @Override
    public boolean isPushEnabled() {
        return PushSettings.getInstance().isEnabled();
    }

    @Override
    public void logAdError(String tag, String message) {
        AdLogger.error(tag, message);
    }

    /**
     * Starts from the tag of the device default locale. When the setting router is available, that
     * tag is replaced with the tag of the locale set in the app, parsed from the model's value
     * string.
     */
    @Override
    public String getAppLanguage() {
        String language = ClickGuard.getLanguageTag(Locale.getDefault());
        ISettingRouter router = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ISettingRouter.class);
        if (router == null) {
            return language;
        }
        return ClickGuard.getLanguageTag(LocaleUtils.parseLocale(router.getAppSettedLocaleModel(getContext()).value));
    }

    /**
     * The callback goes to the data center as given, with none of the null guarding that
     * loadPrivileges and loadPayTags add.
     */
    @Override
    public void loadEvents(ApiCallback2<List<EventItem>> apiCallback2) {
        HomepageDataCenter.getInstance().loadEvents(apiCallback2);
    }

    @Override
    public void recordDisplay(int i) {
        OperationDataCenter.recordDisplay(i);
    }

    @Override
    public String getPromotionCode() {
        return null;
    }

    /**
     * Builds the common request parameters. type is always "0", and modelcode is the decimal form
     * of the argument, e.g. 12 becomes "12". duid and auid are added only when the device id and
     * user id are non-empty, so a device without them sends the map without those keys.
     */
    @Override
    public Map<String, String> buildRequestParams(int modelCode) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        map.put("lang", ClickGuard.getLanguage());
        map.put("countryCode", AppStateModel.getInstance().getCountryCode());
        map.put("modelcode", String.valueOf(modelCode));
        map.put("mobileType", Build.MODEL);
        String deviceId = ClickGuard.getDeviceId(getContext());
        if (!TextUtils.isEmpty(deviceId)) {
            map.put("duid", deviceId);
        }
        String userId = UserServiceProxy.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            map.put("auid", userId);
        }
        return map;
    }

    @Override
    public int getPurchasePageType() {
        return RemoteConfigCenter.getInstance().getPurchasePageType();
    }

    @Override
    public boolean isPurchaseBannerEnabled() {
        return RemoteConfigCenter.getInstance().isPurchaseBannerEnabled();
    }

    @Override
    public Context getContext() {
        return VideoMasterBaseApplication.getBaseApplication();
    }

    @Override
    public boolean isDebugBuild() {
        return BuildFlags.isDebugBuild();
    }

    @Override
    public int getRestoreEntryType() {
        return RemoteConfigCenter.getInstance().getRestoreEntryType();
    }

    /**
     * Sets the younger-mode callback back to null, undoing the one stored by
     * showYoungerModeCloseDialog.
     */
    @Override
    public void clearYoungerModeCallback() {
        YoungerModeManager.getInstance().setCallback((ActionListener) null);
    }

    @Override
    public String lookupAppValue(String key) {
        return AppResourceHelper.lookupValue(VideoMasterBaseApplication.getBaseApplication(), key);
    }

    @Override
    public boolean isGoogleChannel() {
        return AppConfig.getInstance().isGoogleChannel();
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public boolean isHighResSupport() {
        return ThemeConfig.isHighResSupport();
    }

    @Override
    public boolean isFastDoubleClick() {
        return ClickGuard.isFastDoubleClick();
    }

    @Override
    public Drawable tintDrawable(Drawable drawable) {
        return DrawableTinter.tint(drawable);
    }

    /**
     * True when the app state reports either the IL or the UA country code.
     */
    @Override
    public boolean isInRestrictedRegion() {
        return AppStateModel.getInstance().isIn("IL") || AppStateModel.getInstance().isIn("UA");
    }

    @Override
    public boolean isAnimSubtitle(String templateCode) {
        ITemplateService service = BizServiceManager.getService(ITemplateService.class);
        if (service == null) {
            return false;
        }
        return service.isAnimSubtitleRollcode(templateCode);
    }

    @Override
    public boolean isHD4KSupport() {
        return ThemeConfig.isHD4KSupport();
    }

    /**
     * Unlike checkNetwork, the flag passed to the network check is fixed to true.
     */
    @Override
    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(VideoMasterBaseApplication.getBaseApplication(), true);
    }

    @Override
    public boolean isFirstLaunch() {
        return ClickGuard.isFirstLaunch(VideoMasterBaseApplication.getBaseApplication());
    }

    /**
     * Prices count as loaded only when the first store's goods list is non-null and has at least
     * one entry.
     */
    @Override
    public boolean isPriceLoaded() {
        java.util.List<?> goods = com.selvanex.teldedex.module.iap.payment.IapService.getInstance().getFirstStore().getGoodsList();
        return goods != null && !goods.isEmpty();
    }

    @Override
    public boolean isVipPageAvailable() {
        return VipPageLauncher.isVipPageAvailable(VideoMasterBaseApplication.getBaseApplication());
    }

    @Override
    public boolean isYoungerMode() {
        return YoungerModeSettings.getInstance().isEnabled();
    }

    @Override
    public void launchVipPage(Activity activity, int source) {
        VipPageLauncher.launchVipPage(activity, source);
    }

    /**
     * The list holds weak references, so an entry's get() can return null once its activity has
     * been collected.
     */
    @Override
    public List<WeakReference<Activity>> getActivityStack() {
        return ActivityTracker.getInstance().getActivityRefs();
    }

    /**
     * Homepage goods go through toPayItems before reaching the picker; with a null picker callback
     * the converted result is discarded.
     */
    @Override
    public void loadGoodsList(final PurchaseGoodsPicker.GoodsListCallback goodsListCallback) {
        HomepageDataCenter.getInstance().loadGoodsList(new ApiCallback2<List<HomepageTemplateItem>>() {
            @Override
            public void onSuccess(List<HomepageTemplateItem> list) {
                if (goodsListCallback != null) {
                    goodsListCallback.onGoodsListLoaded(toPayItems(list));
                }
            }

            // Without homepage goods the pickers still hear once, with no goods to pick.
            @Override
            public void onError(String error) {
                onSuccess(null);
            }
        });
    }

    /**
     * Turns homepage items into picker goods, skipping null items, and returns a new empty list
     * for null or empty input. Each item is added before its extended info is read, so bad JSON
     * still keeps the item, only without a priority. Priority comes from the effectiveTime string:
     * {"effectiveTime":"5"} sets priority 5, while a value that fails to parse or is negative
     * leaves the item's default.
     */
    private List<PurchaseGoodsPicker.GoodsItem> toPayItems(List<HomepageTemplateItem> list) {
        if (list == null || list.isEmpty()) {
            return new ArrayList();
        }
        List<PurchaseGoodsPicker.GoodsItem> arrayList = new ArrayList();
        for (HomepageTemplateItem item : list) {
            if (item != null) {
                PurchaseGoodsPicker.GoodsItem goodsItem = new PurchaseGoodsPicker.GoodsItem(item.productId, item.productType);
                arrayList.add(goodsItem);
                if (!TextUtils.isEmpty(item.extendInfo)) {
                    JSONObject jSONObject = null;
                    try {
                        jSONObject = new JSONObject(item.extendInfo);
                    } catch (JSONException e) {
                        // A malformed extendInfo only prints the trace; jSONObject stays null and
                        // the priority step below sees -1.
                        e.printStackTrace();
                    }
                    int parseIntOrDefault = jSONObject != null ? parseIntOrDefault(jSONObject.optString("effectiveTime")) : -1;
                    // Zero is accepted as a priority; only negative results, including the -1
                    // failure marker, are ignored.
                    if (parseIntOrDefault >= 0) {
                        goodsItem.setPriority(parseIntOrDefault);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Any exception from the parse maps to -1, which callers read as no value. A real input of
     * "-1" therefore looks the same as a failure.
     */
    private int parseIntOrDefault(String str) {
        try {
            return HashUtils.parseInt(str);
        } catch (Exception unused) {
            return -1;
        }
    }

    @Override
    public String getZoneCode() {
        return AppStateModel.getInstance().getZoneCode();
    }

    @Override
    public boolean isRestoreEntryEnabled() {
        return RemoteConfigCenter.getInstance().isRestoreEntryEnabled();
    }

    /**
     * Starts the bind flow under key 9527, and every outcome releases that same key. The resource
     * is freed whether the user succeeds, fails or cancels, and nothing is reported back to the
     * caller.
     */
    @Override
    public void startBindAccount() {
        LoginRouter.startSettingBindAccountActivity(9527L, new LoginRouter.OnLoginListener() {
            @Override
            public void onLoginCancel() {
                LoginRouter.releaseResource(9527L);
            }

            @Override
            public void onLoginFail() {
                LoginRouter.releaseResource(9527L);
            }

            @Override
            public void onLoginSuccess() {
                LoginRouter.releaseResource(9527L);
            }
        });
    }

    @Override
    public void openFeedback(Activity activity) {
        FeedbackLauncher.INSTANCE.openFaq(activity);
    }

    /**
     * A VIP that is not lifetime holds a subscription; the purchase state decides, so nothing is
     * granted here.
     */
    @Override
    public boolean isSubscribed() {
        return com.selvanex.teldedex.module.iap.IapStateAccess.getVipState().isVip()
                && !com.selvanex.teldedex.module.iap.IapStateAccess.getVipState().isPermanent();
    }

    /**
     * A null activity does nothing, so the VIP management screen is only launched from a live
     * host.
     */
    @Override
    public void showDialog(Activity activity) {
        if (activity != null) {
            AdRouter.launchVipManage(activity, false);
        }
    }

    @Override
    public void executeTodo(Activity activity, TODOParamModel todoParamModel) {
        if (activity == null || todoParamModel == null) {
            AdRouter.launchVipRenew(getContext());
        } else {
            BizAppTodoActionManager.getInstance().executeTodo(activity, todoParamModel);
        }
    }

    @Override
    public String getChannel() {
        return ChannelUtils.getChannel(VideoMasterBaseApplication.getBaseApplication());
    }

    @Override
    public boolean isCommunitySupport() {
        return AppStateModel.getInstance().getSnsConfig().isCommunitySupport();
    }

    @Override
    public void hideWaitingDialog() {
        ProgressDialogHelper.dismissProgress();
    }

    @Override
    public boolean isSnsAppInstalled() {
        return SnsUtils.isAppInstalled(VideoMasterBaseApplication.getBaseApplication(), 7, false);
    }

    @Override
    public Application getApplication() {
        return VideoMasterBaseApplication.getBaseApplication();
    }

    @Override
    public void logException(Throwable th) {
        AppLogger.logException(th);
    }

    @Override
    public boolean isVivoOrOppoChannel() {
        AppConfig instance = AppConfig.getInstance();
        return instance.isVivoChannel() || instance.isOppoChannel();
    }

    @Override
    public boolean isHuaweiChannel() {
        return AppConfig.getInstance().isHuaweiChannel();
    }

    @Override
    public boolean isAdEnabled(String adUnit) {
        return AdUnitChecker.isEnabled(adUnit);
    }

    @Override
    public View createBannerView(ViewGroup viewGroup, int type) {
        return BannerViewFactory.createBannerView(viewGroup, type);
    }

    /**
     * Returns the "medi" parameter of the server config stored under the key. Returns null when
     * the config, its params map or that entry is absent.
     */
    @Override
    public String getMediationConfig(String key) {
        if (ServerConfigManager.getInstance().getConfig(key) != null && ServerConfigManager.getInstance().getConfig(key).params != null
                && ServerConfigManager.getInstance().getConfig(key).params.containsKey("medi")) {
            return ServerConfigManager.getInstance().getConfig(key).params.get("medi");
        }
        return null;
    }

    @Override
    public List<PageElementResp.PageElementInfo> getPageElements() {
        return PageElementStore.getPageElements();
    }

    /**
     * Success and failure release the key and then notify the callback. Cancel only releases, so
     * the callback hears nothing when the user backs out.
     */
    @Override
    public void bindAccount(final IapLoginHelper.LoginCallback loginCallback) {
        LoginRouter.startSettingBindAccountActivity(9527L, new LoginRouter.OnLoginListener() {
            @Override
            public void onLoginSuccess() {
                LoginRouter.releaseResource(9527L);
                if (loginCallback != null) {
                    loginCallback.onLoginSuccess();
                }
            }

            @Override
            public void onLoginFail() {
                LoginRouter.releaseResource(9527L);
                if (loginCallback != null) {
                    loginCallback.onLoginFailed();
                }
            }

            @Override
            public void onLoginCancel() {
                LoginRouter.releaseResource(9527L);
            }
        });
    }

    @Override
    public void reportPurchase(String productId, String orderId, BigDecimal bigDecimal, Currency currency) {
        PurchaseEventReporter.reportPurchase(productId, orderId, bigDecimal, currency);
    }

    /**
     * Only request code 101 acts, opening the VIP page with time -1; every other code is ignored.
     */
    @Override
    public void handleVipRequest(final Activity activity, int requestCode) {
        if (requestCode == 101) {
            VipPageLauncher.launchVipPageWithTime(activity, -1L);
        }
    }

    @Override
    public void openWebPage(Activity activity, String url, String title) {
        AppRouter.startWebPage(activity, url, title);
    }

    /**
     * Pairs with hideWaitingDialog, which dismisses through the same progress helper.
     */
    @Override
    public void showWaitingDialog(Activity activity, boolean cancelable) {
        ProgressDialogHelper.showProgress(activity, AppStringIds.xiaoying_str_com_waiting, null, cancelable);
    }

    @Override
    public void launchVipPageWithOption(Activity activity, int source, boolean autoStart) {
        VipPageLauncher.launchVipPageWithOption(activity, source, autoStart);
    }

    @Override
    public String getReportId() {
        return RevenueReporter.getReportId(VideoMasterBaseApplication.getBaseApplication());
    }

    /**
     * Ad logging stays off unless the preference has been stored as true; an absent key reads as
     * false.
     */
    @Override
    public boolean canOutputAdLog() {
        return PreferenceStore.getInstance().getBoolean("key_pref_can_output_ad_log", false);
    }

    @Override
    public void startHybridPage(String url) {
        WebPageLauncher.preloadUrl(url);
    }

    /**
     * Same release-then-notify pattern as bindAccount, with forceBind passed through to the route.
     * Cancel again reaches only the release.
     */
    @Override
    public void bindWechatAccount(final IapLoginHelper.LoginCallback loginCallback, boolean forceBind) {
        LoginRouter.startAccountWechatActivity(9527L, new LoginRouter.OnLoginListener() {
            @Override
            public void onLoginSuccess() {
                LoginRouter.releaseResource(9527L);
                if (loginCallback != null) {
                    loginCallback.onLoginSuccess();
                }
            }

            @Override
            public void onLoginFail() {
                LoginRouter.releaseResource(9527L);
                if (loginCallback != null) {
                    loginCallback.onLoginFailed();
                }
            }

            @Override
            public void onLoginCancel() {
                LoginRouter.releaseResource(9527L);
            }
        }, forceBind);
    }

    @Override
    public void launchVipPageWithTime(Activity activity, long time) {
        VipPageLauncher.launchVipPageWithTime(activity, time);
    }

    /**
     * The dialog text depends on isHuaweiChannel. Only the positive button runs the caller's
     * listener, passing a null view, so the listener must not rely on its argument and must itself
     * be non-null. The restore display is recorded right after show, whether or not the user
     * confirms.
     */
    @Override
    public void showRestoreDialog(Activity activity, final View.OnClickListener onClickListener) {
        MaterialDialog dialog = MaterialDialogFactory.newBuilder(activity).content(isHuaweiChannel() ? AppStringIds.xiaoying_str_iap_restore_desc_android_huawei : AppStringIds.xiaoying_str_iap_restore_desc_android)
                .negativeText(AppStringIds.xiaoying_str_com_cancel).positiveText(AppStringIds.xiaoying_str_iap_restore).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction action) {
                        onClickListener.onClick(null);
                    }
                }).build();
        dialog.show();
        PurchaseCache.recordRestoreShown();
    }

    /**
     * The listener is stored on the manager before the dialog is shown; clearYoungerModeCallback
     * sets it back to null.
     */
    @Override
    public void showYoungerModeCloseDialog(Context context, ActionListener actionListener) {
        YoungerModeManager.getInstance().setCallback(actionListener);
        YoungerModeHelper.showCloseDialog(context);
    }

    /**
     * With withGoods true, both goods and purchase info are restored; with false, only the
     * purchases are queried again through the payment service's notifier.
     */
    @Override
    public void refreshUserState(Activity activity, boolean withGoods) {
        if (withGoods) {
            com.selvanex.teldedex.module.iap.IapManager3.getInstance().restoreGoodsAndPurchaseInfo();
        } else {
            com.selvanex.teldedex.module.iap.payment.IapService.getInstance().getNotifier().queryPurchases();
        }
    }

    @Override
    public void clearUserState() {
        PurchaseCache.clear();
    }

    /** The feedback module's customer service opens only outside China. */
    @Override
    public boolean isCustomerServiceEnabled() {
        return !isInChina();
    }

    @Override
    public void openCustomerService(Activity activity) {
        com.selvanex.teldedex.app.feedback.FeedbackHelper.getCallback().openCustomerService(activity);
    }
}
