/*
 * Works as one shared entry point for in-app purchase and VIP features. Most methods hand off to
 * payment, template-lock, VIP and preference helpers, while the purchase entry points choose a
 * screen by region. Several entries route through openRenew, which saves the scene and then opens
 * the renew page in China or tries a VIP dialog elsewhere before opening the VIP home page.
 * Template lock checks run from numeric ids to hex codes: isTemplateLocked resolves a ttid,
 * isTemplateIdLocked turns it into a code, and isTemplateCodeLocked checks both the purchase need
 * and the lower-cased "iap.template." goods key. Shared state lives in PreferenceStore keys and
 * the static restorePending flag.
 */
package com.selvanex.teldedex.module.iap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.selvanex.teldedex.module.iap.business.coupon.CouponTipPopF;
import com.selvanex.teldedex.module.iap.business.dialog.VipThemeNoticeBottomLayout;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;
import com.selvanex.teldedex.module.iap.business.templatecenter.TemplateCenterCarBottom;
import com.selvanex.teldedex.module.iap.business.templatecenter.TemplateCenterVipBtn;
import com.selvanex.teldedex.module.iap.business.vip.VipActivityDialogActivity;
import com.selvanex.teldedex.module.iap.business.vip.VipItemHelper;
import com.selvanex.teldedex.module.iap.guide.VipGuideStrategy;
import com.selvanex.teldedex.module.iap.dialog.VipTipDialog;
import com.selvanex.teldedex.router.AdRouter;
import com.selvanex.teldedex.router.BizServiceManager;
import com.selvanex.teldedex.router.ad.AdServiceProxy;
import com.selvanex.teldedex.router.app.AppServiceProxy;
import com.selvanex.teldedex.router.editorx.EditorXRouter;
import com.selvanex.teldedex.router.template.ITemplateService;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.videoinapp.payment.PayResult;
import com.selvanex.teldedex.xyui.aexport.BaseDialog;
import com.selvanex.mobile.platform.template.api.model.SpecificTemplateGroupResponse;
import com.selvanex.mobile.platform.template.api.model.TemplateGroupListResponse;
import com.selvanex.plugin.net.vivavideo.common.model.SignStatusParam;
import com.selvanex.plugin.net.vivavideo.common.model.SignStatusResult;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class IapManager3 implements IapManager2 {
    /**
     * Created eagerly when the class loads, so getInstance and getBaseInstance return this same
     * object with no locking.
     */
    private static final IapManager3 instance = new IapManager3();

    public VipThemeNoticeBottomLayout createVipNotice(Activity activity, Long l,
                                                      VipThemeNoticeBottomLayout.NoticeListener recommendLayout) {
        // l is unboxed with longValue, so a null l throws NullPointerException before any layout
        // is built.
        return VipThemeNoticeBottomLayout.create(activity, recommendLayout, l.longValue());
    }

    public Drawable getTypeIcon(com.selvanex.teldedex.module.iap.business.bbbb.IapProductType iapProductType) {
        if (iapProductType == null) {
            return null;
        }
        // Type three is checked first, so an id that both checks accept gets the premium icon; an
        // id matching neither, like a null type, gives null.
        if (isTypeThree(iapProductType.getId())) {
            return getPremiumIcon();
        }
        if (isFreeOrUnlisted(iapProductType.getId())) {
            return getPaymentDrawable();
        }
        return null;
    }

    public void saveSpecificGroups(SpecificTemplateGroupResponse specificTemplateGroupResponse) {
        com.selvanex.teldedex.module.iap.business.template.cache.TemplateLockCache.getInstance().saveSpecificGroups(specificTemplateGroupResponse);
    }

    public com.selvanex.priority.queue.QueuedTask createGuide(
            com.selvanex.priority.queue.QueuedTask.Precondition callback) {
        // Wraps the caller's precondition in a new VipGuideTask for the priority queue; nothing is
        // enqueued here.
        return new com.selvanex.teldedex.module.iap.guide.VipGuideTask(callback);
    }

    public void openRenew(Context context, String source, String channelId, String scence,int productType) {
        // Saved before any branch, so the scene is recorded even when the dialog path below opens
        // no page.
        com.selvanex.teldedex.module.iap.business.cache.PurchaseCache.saveScene(scence);
        com.selvanex.teldedex.module.VipModuleImpl iapManager = IapModule.getInstance();
        if (iapManager.isInChina()) {
            // In China the renew page opens every time, either the current page or the legacy one
            // depending on isVipPageAvailable.
            if (iapManager.isVipPageAvailable()) {
                AdRouter.launchVipRenew(context, null,productType);
            } else {
                AdRouter.launchVipLegacyRenew(context, null,productType);
            }
        } else if (!shouldShowVipDialog(context, channelId, source)) {
            AdRouter.launchVipHome(context, source, channelId,productType,scence);
        }
    }

    public void saveTemplateGroups(TemplateGroupListResponse templateGroupListResponse) {
        com.selvanex.teldedex.module.iap.business.template.cache.TemplateLockCache.getInstance().saveGroupList(templateGroupListResponse);
    }

    public Single<Boolean> checkVipFunctions(Activity activity, List<Integer> functionIds, List<String> ttids,
                                         Runnable runnable,
                                         com.selvanex.teldedex.module.iap.business.vipfunc.VipFuncPrompt.Callback callback) {
        return com.selvanex.teldedex.module.iap.business.vipfunc.VipFuncChecker.check(activity, functionIds, ttids, runnable, callback);
    }

    /**
     * The export's purchase check: false when the functions and templates are all usable, so the
     * export goes on; otherwise the export VIP dialog shows and true is returned, the dialog
     * taking over (a payment there runs onComplete).
     */
    public Single<Boolean> checkVipPurchase(final Activity activity, final List<Integer> functionIds, final List<String> ttids,
                                            final Runnable onComplete,
                                            final com.selvanex.teldedex.module.iap.business.vip.VipExportDialog.Callback callback) {
        // No subscribeOn is applied, so isUnlocked runs on the subscribing thread unless the
        // caller adds a scheduler; observeOn then moves the map step to the main thread, where the
        // dialog is built.
        return Single.fromCallable(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return com.selvanex.teldedex.module.iap.business.vipfunc.VipFuncChecker.isUnlocked(functionIds, ttids);
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).map(new io.reactivex.functions.Function<Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean unlocked) {
                // A null or finishing activity also yields false, so no dialog is attached to a
                // window that is going away.
                if (unlocked || activity == null || activity.isFinishing()) {
                    return false;
                }
                new com.selvanex.teldedex.module.iap.business.vip.VipExportDialog(activity, functionIds, ttids, onComplete, callback).showWhenReady();
                return true;
            }
        });
    }

    public void openRenewForFunctions(Context context, List<Integer> functionIds, List<String> ttids,
                                      String scence, int productType) {
        // Each list is recorded by its toString form, for example functionIds [3, 7] as "[3, 7]";
        // a null list is skipped, not recorded as empty.
        if (functionIds != null) {
            com.selvanex.teldedex.module.iap.business.event.EventTracker.record(functionIds.toString(), "KEY_FUNCTIONS_ID");
        }
        if (ttids != null) {
            com.selvanex.teldedex.module.iap.business.event.EventTracker.record(ttids.toString(), "KEY_FUNCTIONS_TTID");
        }
        // Goes through openRenew with an empty source and no channel, so the region rules there
        // decide the page.
        openRenew(context, "", null, scence, productType);
    }

    /**
     * Opens the VIP membership page for the listed functions and templates (recorded as in
     * openRenewForFunctions); the page answers requestCode with "name" and "vip_export".
     */
    public void launchPurchase(Activity activity, List<Integer> functionIds, List<String> ttids, String from, int requestCode) {
        if (functionIds != null) {
            com.selvanex.teldedex.module.iap.business.event.EventTracker.record(functionIds.toString(), "KEY_FUNCTIONS_ID");
        }
        if (ttids != null) {
            com.selvanex.teldedex.module.iap.business.event.EventTracker.record(ttids.toString(), "KEY_FUNCTIONS_TTID");
        }
        // Unlike openRenew, this overload always opens VipMembershipActivity, whatever the region,
        // and passes from as both "source" and "scene".
        com.selvanex.teldedex.module.iap.business.cache.PurchaseCache.saveScene(from);
        android.content.Intent intent = new android.content.Intent(activity, com.selvanex.teldedex.module.iap.business.VipMembershipActivity.class);
        intent.putExtra("source", from);
        intent.putExtra("scene", from);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the purchase page of one VIP type on the page the region's renew entry opens (see
     * openRenew): in China the renew page with productId as its default goods, which a request code
     * other than -1 makes wait for the purchase and answer it; elsewhere the membership page, which
     * answers the request code.
     */
    public void launchPurchase(Activity activity, String vipType, String productId, String from, int requestCode) {
        com.selvanex.teldedex.module.iap.business.cache.PurchaseCache.saveScene(from);
        android.content.Intent intent;
        if (IapModule.getInstance().isInChina()) {
            intent = new android.content.Intent(activity, com.selvanex.teldedex.module.iap.business.VipRenewActivity.class);
            intent.putExtra("vip_renew_default_goods_id", productId);
            // Example: requestCode -1 stores false, while requestCode 5 stores true and the renew
            // page waits for the purchase.
            intent.putExtra("vip_is_waiting_for_result", requestCode != -1);
        } else {
            intent = new android.content.Intent(activity, com.selvanex.teldedex.module.iap.business.VipMembershipActivity.class);
            intent.putExtra("source", from);
            intent.putExtra("scene", from);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public void handlePayResult(PayResult payResult, PayCallback payCallback) {
        com.selvanex.teldedex.module.iap.payment.result.PayResultHandler.dispatch(payResult, payCallback);
    }

    private boolean shouldShowVipDialog(Context context, String channelId, String scence) {
        // Short-circuit or: VipManager.tryShowVipDialog is called only when
        // VipActivityDialogActivity.tryShow returns false.
        return VipActivityDialogActivity.tryShow(context, channelId, scence) ||
                com.selvanex.teldedex.module.iap.business.vip.VipManager.tryShowVipDialog(context, channelId);
    }

    public static IapManager3 getInstance() {
        return instance;
    }

    /**
     * Gives "Non-organic" when AppServiceProxy reports a non-organic install, otherwise "Organic".
     */
    public static String getOrganicLabel() {
        return AppServiceProxy.isNonOrganic() ? "Non-organic" : "Organic";
    }

    public static IapManager2 getBaseInstance() {
        return instance;
    }

    public String getSkuTitle(int type) {
        // A new HomePriceRequest is built on each call; type 2 resolves its secondary SKU key, and
        // any other value resolves the primary key.
        com.selvanex.teldedex.module.iap.business.home.PriceRequest priceRequest = new com.selvanex.teldedex.module.iap.business.home.HomePriceRequest();
        if (2 == type) {
            return new com.selvanex.teldedex.module.iap.business.resolver.SkuResolver(priceRequest.getSkuSource()).resolve(priceRequest.getSecondarySkuKey());
        }
        return new com.selvanex.teldedex.module.iap.business.resolver.SkuResolver(priceRequest.getSkuSource()).resolve(priceRequest.getPrimarySkuKey());
    }

    public void savePayUserFrom(int payUserFrom) {
        // Stored under "iap_pay_user_from"; getPayUserFrom reads the same key and gives 0 when
        // nothing was saved.
        com.selvanex.teldedex.common.PreferenceStore.getInstance().setInt("iap_pay_user_from", payUserFrom);
    }

    public String pickGoodId(int productType) {
        // Passes null as the first argument, so the goods id is picked from productType alone.
        return com.selvanex.teldedex.module.iap.business.home.GoodsConfigLoader.pickGoodId(null, productType);
    }

    @Override
    public boolean isTemplateLocked(Long templateId) {
        // A ttid of -1 means the id could not be resolved, and such a template counts as unlocked;
        // other ids go on to the hex-code check.
        long tid = com.selvanex.teldedex.module.iap.business.template.TemplateIds.resolveTtid(templateId);
        if (tid == -1) {
            return false;
        }
        return isTemplateIdLocked(tid);
    }

    public void setAdXybatEnabled(Boolean enabled) {
        com.selvanex.teldedex.common.PreferenceStore.getInstance().setBoolean("iap_ad_key_xybat_enable", enabled);
    }

    public boolean isAvailable() {
        return com.selvanex.teldedex.module.iap.payment.IapService.getInstance().isAvailable();
    }

    /**
     * Connects to the store again after a failed connection: the payment channel is chosen anew
     * and the goods are asked for again, whose answer (or the store's "unavailable") comes back as
     * the usual events.
     */
    public void connectBilling(Activity activity) {
        // refresh runs first so that the goods query that follows goes to the newly chosen payment
        // channel.
        com.selvanex.teldedex.module.iap.payment.IapService.getInstance().refresh();
        com.selvanex.teldedex.module.iap.payment.IapService.getInstance().getNotifier().queryGoods();
    }

    @Override
    public Drawable getAdLockIcon() {
        // The lock and premium icons load through the module's context, not a caller's, so no
        // Activity is needed to get them.
        return ContextCompat.getDrawable(IapModule.getInstance().getContext(), EditorDrawableIds.iapVipIconAdLock);
    }

    @Override
    public Drawable getAdLockLargeIcon() {
        return ContextCompat.getDrawable(IapModule.getInstance().getContext(), EditorDrawableIds.iapVipIconAdLockLarge);
    }

    @Override
    public Drawable getPremiumIcon() {
        return ContextCompat.getDrawable(IapModule.getInstance().getContext(), EditorDrawableIds.icDiamonPremium7);
    }

    @Override
    public Drawable getPremiumBadgeIcon() {
        return ContextCompat.getDrawable(IapModule.getInstance().getContext(), EditorDrawableIds.icDiamonPremium8);
    }

    public void notifyStart() {
        // Start asks the store for goods, and notifyStop below asks for purchases; neither waits
        // for the reply.
        com.selvanex.teldedex.module.iap.payment.IapService.getInstance().getNotifier().queryGoods();
    }

    public void notifyStop() {
        com.selvanex.teldedex.module.iap.payment.IapService.getInstance().getNotifier().queryPurchases();
    }

    public void resetVipState() {
        // The show state is updated before tryShowVipDialog, so that call runs against the new
        // state; the dialog gets no channel id.
        com.selvanex.teldedex.module.iap.business.vip.VipManager.updateShowState(0, 1);
        com.selvanex.teldedex.module.iap.business.vip.VipManager.tryShowVipDialog(IapModule.getInstance().getContext(), null);
    }

    public int getPayUserFrom() {
        return com.selvanex.teldedex.common.PreferenceStore.getInstance().getInt("iap_pay_user_from", 0);
    }

    public boolean isItemReady() {
        return com.selvanex.teldedex.module.iap.business.vipfunc.VipFuncChecker.isItemReady();
    }

    public Drawable getPaymentDrawable() {
        // Maps the purchase page type to an icon: 1 gives icDiamonPremium3, 2 gives
        // icDiamonPremium1, and any other value gives icDiamonPremium5.
        int status = IapModule.getInstance().getPurchasePageType();
        if (status != 1) {
            if (status != 2) {
                return ContextCompat.getDrawable(IapModule.getInstance().getContext(), EditorDrawableIds.icDiamonPremium5);
            }
            return ContextCompat.getDrawable(IapModule.getInstance().getContext(), EditorDrawableIds.icDiamonPremium1);
        }
        return ContextCompat.getDrawable(IapModule.getInstance().getContext(), EditorDrawableIds.icDiamonPremium3);
    }

    /**
     * Static and starting true, so restoreIfNeeded acts at most once per process.
     */
    private static boolean restorePending = true;

    public void restoreIfNeeded() {
        if (!restorePending) {
            return;
        }
        // Goods and purchases are queried again only when the second store holds nothing.
        if (com.selvanex.teldedex.module.iap.payment.IapService.getInstance().getSecondStore().isEmpty()) {
            restoreGoodsAndPurchaseInfo();
        }
        // Cleared whether or not a restore ran, so a later call returns at once even if the store
        // was filled in the meantime.
        restorePending = false;
    }

    public boolean isNonOrganic() {
        return AppServiceProxy.isNonOrganic();
    }

    public boolean canRemoveAd() {
        // Defaults to false when the preference was never written.
        return com.selvanex.teldedex.common.PreferenceStore.getInstance().getBoolean("vip_key_can_remove_ad", false);
    }

    public com.selvanex.priority.queue.QueuedTask createCouponTip() {
        return new CouponTipPopF();
    }

    public boolean isGuideEnabled() {
        return VipGuideStrategy.isGuideEnabled();
    }

    public Single<String> getUserChannel() {
        return com.selvanex.plugin.net.vivavideo.common.CommonPayApi.queryChannel(UserServiceProxy.getUserId());
    }

    public Single<Boolean> querySubscribeStatus() {
        // Without login no request is made and the result is false, delivered on the main thread
        // like a network answer.
        if (!UserServiceProxy.isLogin()) {
            return Single.just(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        return com.selvanex.plugin.net.vivavideo.common.CommonPayApi.querySubscribe(UserServiceProxy.getUserId(), new SignStatusParam("vip_subscription#30", IapModule.getInstance().getCountryCode())).map(new Function<SignStatusResult, Boolean>() {
            @Override
            public Boolean apply(SignStatusResult signStatusResult) throws Exception {
                // On success the reported platform is saved as the subscribe type; on failure an
                // empty string overwrites any earlier value.
                com.selvanex.teldedex.module.iap.business.cache.PurchaseCache.saveSubscribeType(signStatusResult.isSuccessful() ? signStatusResult.platform : "");
                return Boolean.valueOf(signStatusResult.isSuccessful());
            }
        });
    }

    public Single<String> observePayGoodId() {
        // The guide strategy is prepared before the goods stream is handed out, so it is ready
        // when the id arrives.
        VipGuideStrategy.prepare();
        return com.selvanex.teldedex.module.iap.business.home.GoodsConfigLoader.observePayGoodId();
    }

    public void loadTemplateLocks() {
        // Runs the read on an io thread and returns at once; callers cannot tell when the lock
        // table has been loaded.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                com.selvanex.teldedex.module.iap.business.template.cache.TemplateLockCache.getInstance().readTemplateLocks();
            }
        });
    }

    @Override
    public void syncTemplateIds() {
        com.selvanex.teldedex.module.iap.business.template.TemplateIds.sync();
    }

    @Override
    public Drawable getPaymentBadgeDrawable() {
        int status = IapModule.getInstance().getPurchasePageType();
        if (status != 1) {
            if (status != 2) {
                return ContextCompat.getDrawable(IapModule.getInstance().getContext(), EditorDrawableIds.icDiamonPremium6);
            }
            return ContextCompat.getDrawable(IapModule.getInstance().getContext(), EditorDrawableIds.icDiamonPremium2);
        }
        return ContextCompat.getDrawable(IapModule.getInstance().getContext(), EditorDrawableIds.icDiamonPremium4);
    }

    public void showVipDialog(Activity activity) {
        // Always opens the intro dialog with 0 as its second argument.
        new com.selvanex.teldedex.module.iap.business.vip.dialog.VipIntroDialog(activity, 0).show();
    }

    /**
     * The lock-cache key of a template group (its hex code as a ttid), which the lock icons look
     * up; -1 when the group has no lock code in the cache.
     */
    public long getGroupLockState(String groupCode) {
        long groupId = com.selvanex.teldedex.module.iap.business.template.TemplateIds.parseCode(groupCode);
        // Example: a group whose lock code is 0 or less gives -1; a positive lock code gives back
        // the parsed group id itself.
        return com.selvanex.teldedex.module.iap.business.template.TemplateIds.getGroupLockCode(groupId) > 0 ? groupId : -1;
    }

    @Override
    public boolean isTemplateIdLocked(long templateId) {
        // Turns the numeric ttid into its hex code and applies the code-based lock rule.
        return isTemplateCodeLocked(EditorXRouter.ttidLongToHex(templateId));
    }

    @Override
    public boolean isVipTemplateLocked(long templateId) {
        // Locked only when the template is blocked and its goods key is not bought; here the key
        // uses the decimal id, for example 255 gives "iap.template.255".
        if (!isTemplateBlocked(templateId) || IapStateAccess.getVipState().isGoodsPurchased(("iap.template." + templateId).toLowerCase())) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isAdTemplateLocked(long templateId) {
        // Locked only when the template is an ad template and the ad service has not unlocked it.
        return com.selvanex.teldedex.module.iap.business.template.TemplateIds.isAdTemplate(templateId) &&
                !AdServiceProxy.isTemplateUnlock(templateId);
    }

    @Override
    public String getTemplateTag(long templateId) {
        return com.selvanex.teldedex.module.iap.business.template.TemplateIds.getTemplateTag(templateId);
    }

    public boolean isTemplateBlocked(long templateId) {
        // A VIP template stops being blocked once TemplateIds reports that everything is unlocked.
        return com.selvanex.teldedex.module.iap.business.template.TemplateIds.isVipTemplate(templateId) &&
                !com.selvanex.teldedex.module.iap.business.template.TemplateIds.isAllUnlocked();
    }

    @Override
    public void showToast(Context context, String mediaSource) {
        com.selvanex.teldedex.module.iap.business.a.ToastHelper.showToast(context, mediaSource);
    }

    public void onRestoreResult(Activity activity, int productType, String culprit) {
        com.selvanex.teldedex.module.iap.business.vip.dialog.VipRestoreHelper.onRestoreResult(activity, productType, culprit);
    }

    public String getCurMediaSource() {
        return AppServiceProxy.getCurMediaSource();
    }

    public void showDurationLimitTip(final Activity activity, boolean tipType) {
        // Nothing is shown once the duration-limit goods have been bought.
        if (IapStateAccess.getVipState()
                .isGoodsPurchased(IapProductType.DURATION_LIMIT.getId())) {
            return;
        }
        // Skipped after the tip has been shown once; the flag is set at the end of this method.
        if (com.selvanex.teldedex.common.PreferenceStore.getInstance().getBoolean("key_exceed_duration_tip", false)) {
            return;
        }
        // tipType false shows a MaterialDialog whose text is formatted with "5"; true shows a
        // VipTipDialog instead.
        if (!tipType) {
            new MaterialDialog.Builder(activity)
                    .content(activity
                            .getString(AppStringIds.strExportWithDurationLimit, "5"))
                    .positiveText(AppStringIds.strRemoveDurationLimit)
                    .positiveColor(ContextCompat.getColor(activity, R.color.color_ff5e13))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog,
                                            DialogAction dialogAction) {
                            // Title and item type 10 are stored before openRenew so that the
                            // purchase flow can read them as the current item.
                            com.selvanex.teldedex.module.iap.business.event.EventState.currentTitle = VipItemHelper.buildItemBasic(activity, 10).title;
                            com.selvanex.teldedex.module.iap.business.event.EventState.setItemType(10);
                            // openRenew receives the platinum VIP type as source, the
                            // duration-limit id as channel, the fixed text as scene and -1 as
                            // product type.
                            openRenew(activity,IapVipTypes.getPlatinumVipType(),
                                    IapProductType.DURATION_LIMIT.getId(),
                                    "preview di duration limit",
                                    -1);
                            // Only the MaterialDialog is dismissed here; the VipTipDialog branch
                            // leaves dismissal to the dialog's own handling.
                            materialDialog.dismiss();
                        }
                    }).negativeText(AppStringIds.strComCancel)
                    .negativeColor(ContextCompat.getColor(activity, R.color.black)).show();
        } else {
            new VipTipDialog(activity)
                    .buildDialog()
                    .setClickCallback(new BaseDialog.ViewClickCallback() {
                        @Override
                        public void onClick(View view) {
                            com.selvanex.teldedex.module.iap.business.event.EventState.currentTitle = VipItemHelper.buildItemBasic(activity, 10).title;
                            com.selvanex.teldedex.module.iap.business.event.EventState.setItemType(10);
                            openRenew(activity,IapVipTypes.getPlatinumVipType(),
                                    IapProductType.DURATION_LIMIT.getId(),
                                    "preview di duration limit",-1);
                        }
                    }).showWhenReady();
        }
        // Set once either dialog has been requested rather than on a click, so cancelling still
        // counts as having seen the tip.
        com.selvanex.teldedex.common.PreferenceStore.getInstance().setBoolean("key_exceed_duration_tip", true);
    }

    public boolean isDefaultOrganic() {
        return AppServiceProxy.isDefaultOrganic();
    }

    @Override
    public boolean isNeedToPurchase(String scid) {
        // A paid template needs purchase without asking the template service; otherwise the
        // service decides, and if it is absent the answer is false.
        if (com.selvanex.teldedex.module.iap.business.template.TemplateIds.isPaidTemplate(scid)) {
            return true;
        }
        ITemplateService iTemplateService = BizServiceManager.getService(ITemplateService.class);
        if (iTemplateService == null) {
            return false;
        }
        return iTemplateService.isNeedToPurchase(scid);
    }

    public boolean isTemplateFreeOfTimeLimit(String scid) {
        ITemplateService iTemplateService = BizServiceManager.getService(ITemplateService.class);
        // Without a template service no template counts as free of the time limit.
        if (iTemplateService == null) {
            return false;
        }
        return iTemplateService.isTemplateFreeOfTimeLimit(scid);
    }

    /** Opens the VIP page for a purchase started from the named place. */
    public void launchVipPage(Context context, String from, int productType) {
        // from is used as both source and scene, with no channel id.
        openRenew(context, from, null, from, productType);
    }

    public View createVipBtn(Context context) {
        // VIP users get null, so callers must handle a missing button.
        if (IapManager.getInstance().isVip()) {
            return null;
        }
        return new TemplateCenterVipBtn(context);
    }

    public View createCarBottom(Context context) {
        return new TemplateCenterCarBottom(context);
    }

    public Dialog showEncourageDialog(Context context, int productType, String vipShowType) {
        if (IapProductType.ALL_TEMPLATE.getId().equals(vipShowType)) {
            vipShowType = IapProductType.ALL_TEMPLATE.getId();
        }
        // The dialog is looked up by name through the ad service and cast; it is shown only when
        // non-null, and null is returned when no dialog came back.
        Dialog dialog = (Dialog) AdServiceProxy.execute("getEncourageAdDialog", context, productType, vipShowType);
        if (dialog != null) {
            dialog.show();
        }
        return dialog;
    }

    public void launchRenew(Context context, String promoId, int productType) {
        // Unlike openRenew, this always opens the renew page, whatever the region.
        com.selvanex.teldedex.module.iap.business.cache.PurchaseCache.saveScene(promoId);
        AdRouter.launchVipRenew(context, null,productType);
    }

    public boolean isTemplateCodeLocked(String scId) {
        // A null or empty code is never locked.
        if (TextUtils.isEmpty(scId)) {
            return false;
        }
        // Unlocked when no purchase is needed or the lower-cased "iap.template." plus code goods
        // key has been bought; lower-casing lets upper-case hex codes match the same key.
        if (!isNeedToPurchase(scId) ||
                IapStateAccess.getVipState().isGoodsPurchased(("iap.template." + scId).toLowerCase())) {
            return false;
        }
        return true;
    }

    public void restoreGoodsAndPurchaseInfo() {
        // Goods are queried before purchases; both replies arrive later as notifier events.
        com.selvanex.teldedex.module.iap.payment.IapService.getInstance().getNotifier().queryGoods();
        com.selvanex.teldedex.module.iap.payment.IapService.getInstance().getNotifier().queryPurchases();
    }

    public String getVipTypeId(Context context, List<Integer> list) {
        // Returns the template id of the first item whose badge is 0; an empty list, or one with
        // no such item, gives "".
        for (VipItemHelper.ItemInfo2 itemInfo :VipItemHelper.buildItemList(context, list)) {
            if (itemInfo.badge == 0) {
                return VipItemHelper.getTemplateId(itemInfo.vipType);
            }
        }
        return "";
    }

    public boolean isTypeTwo(String templateId) {
        return VipFuncStatusCache.isTypeTwo(templateId);
    }

    public boolean isFreeOrUnlisted(String templateId) {
        return VipFuncStatusCache.isFreeOrUnlisted(templateId);
    }

    public boolean isTypeThree(String templateId) {
        return VipFuncStatusCache.isTypeThree(templateId);
    }

    @Override
    public long parseTemplateId(String scene) {
        if (scene == null) {
            return -1;
        }
        // A null scene gives -1, the same value used elsewhere for an id that could not be parsed.
        return com.selvanex.teldedex.module.iap.business.template.TemplateIds.parseTtid(scene);
    }

    @Override
    public long getTemplateId(String scene) {
        if (scene == null) {
            return -1;
        }
        // Reads the scene as a hex ttid string; null gives -1 without a parse attempt.
        return com.selvanex.teldedex.module.iap.business.template.TemplateIds.ttidHexStrToLong(scene);
    }

    /**
     * A font's download file is named after its hex ttid (as TemplateLockCache stores font locks),
     * so the file name, read as a ttid, is the font's template code; null when it is none.
     */
    public String getFontProductId(String fontName) {
        long ttid = com.selvanex.teldedex.module.iap.business.template.TemplateIds.parseCode(fontName);
        // A name that does not parse (-1) gives null rather than a code.
        return ttid == -1 ? null : EditorXRouter.ttidLongToHex(ttid);
    }

    /** The template type (the lock table's model) of a template; null when it has no lock entry. */
    @Override
    public String getTemplateType(long templateId) {
        return com.selvanex.teldedex.module.iap.business.template.TemplateIds.getTemplateModel(templateId);
    }

    /** A template sold for a rating (lock 16003, "good evaluate") stays locked until the user rates. */
    @Override
    public boolean isRateLockTemplate(long templateId) {
        // The id is written as lower-case hex before the paid check, for example 255 becomes "ff";
        // one global flag unlocks every rate-locked template at once.
        return com.selvanex.teldedex.module.iap.business.template.TemplateIds.isPaidTemplate(Long.toHexString(templateId))
                && !com.selvanex.teldedex.common.PreferenceStore.getInstance().getBoolean("iap_rate_unlocked", false);
    }

    /** Called only after the user gave a positive rating in the rate-to-unlock dialog. */
    @Override
    public void onRateUnlocked() {
        // Nothing in this class clears the flag, so the unlock lasts for as long as the preference
        // is kept.
        com.selvanex.teldedex.common.PreferenceStore.getInstance().setBoolean("iap_rate_unlocked", true);
    }

    @Override
    public Drawable getLimitFreeIcon() {
        return ContextCompat.getDrawable(IapModule.getInstance().getContext(), EditorDrawableIds.iap_vip_icon_free_for_time_limit);
    }

    public void pay(Context context, com.selvanex.teldedex.videoinapp.payment.PayParam payInfo,
                    PayCallback payCallback) {
        // Pays for a fully built PayParam; the overload below pays for a promo and product id pair
        // through the current region's channel.
        com.selvanex.teldedex.module.iap.payment.IapService.getInstance().pay(context, payInfo, payCallback);
    }

    public void pay(Context context, String promoId, String productId, PayCallback payCallback) {
        com.selvanex.teldedex.module.iap.payment.IapService.getInstance().payCurrentRegion(context, promoId, productId, payCallback);
    }

    /** Ends the user's auto-renew contract; the server's reply text is the result. */
    public Single<String> cancelSubscribe() {
        // Uses the same SignStatusParam as querySubscribeStatus, so both calls address the same
        // subscription.
        return com.selvanex.plugin.net.vivavideo.common.CommonPayApi.cancelSubscribe(UserServiceProxy.getUserId(), new SignStatusParam("vip_subscription#30", IapModule.getInstance().getCountryCode()));
    }
}
