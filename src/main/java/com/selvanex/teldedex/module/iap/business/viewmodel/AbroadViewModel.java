/*
 * Supplies the overseas subscription screen with its SKU list, an offer countdown, user badge info
 * and page-element styles. loadSkuItems publishes any cached goods at once, then requests fresh
 * goods and posts the filtered result from the callback, which also starts the countdown from the
 * first item. Filtering reads the user's permanent, purchased and auto-renewing platinum state
 * from IapStateAccess and SubGoodsGroupMgr. getPageElementConfig fills the element list that
 * getPageElementStyle searches, so its loading must finish before a style can be found. The screen
 * sets selectedSku, and setSkuPosition requires it to be set first.
 */
package com.selvanex.teldedex.module.iap.business.viewmodel;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.ProductSets;
import com.selvanex.teldedex.module.iap.SubGoodsGroupMgr;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsItem;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsListCallback;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsRepository;
import com.selvanex.teldedex.module.iap.business.home.pricing.PageElementCallback;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.model.VipUserInfo;
import com.selvanex.teldedex.module.iap.business.cache.PurchaseCache;
import com.selvanex.teldedex.module.util.DisplayUtils;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.router.user.model.LoginUserInfo;
import com.selvanex.teldedex.videoinapp.payment.PayResult;
import com.selvanex.mobile.platform.support.api.model.PageElementResp;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppStringIds;
import unnamed.BaseAppViewModel;
import unnamed.LiveEvent;

public class AbroadViewModel extends BaseAppViewModel {

    /**
     * setData is used on the calling thread; postData is used from the repository callback.
     */
    private LiveEvent<List<GoodsItem>> skuListLiveData = new LiveEvent<>();
    private LiveEvent<Long> counterLiveData = new LiveEvent<>();
    /**
     * Null until setSelectedSku is called; setSkuPosition dereferences it.
     */
    private GoodsItem selectedSku;
    /**
     * Only ever appended to, so repeated config calls add duplicates; getPageElementStyle returns
     * the first match, so duplicates don't change its result.
     */
    private List<PageElementResp.PageElementInfo> pageElements = new ArrayList<>();

    public AbroadViewModel(Application application) {
        super(application);
    }

    public LiveData<List<GoodsItem>> getSkuList() {
        return skuListLiveData;
    }

    public LiveData<Long> getCounter() {
        return counterLiveData;
    }

    /**
     * The cached list, if any, is shown first and replaced when the callback delivers fresh items.
     * Only the callback path starts the countdown.
     */
    public void loadSkuItems() {
        List<GoodsItem> skuItems = GoodsRepository.getCachedGoods();
        if (skuItems != null) {
            Log.i("AbroadViewModel", "[requestSkuItems] size: " + skuItems.size());
            List<GoodsItem> goodsItemList = filterAvailableSkus(skuItems);
            skuListLiveData.setData(goodsItemList);
        }

        // Kids builds request group 570; all other builds request group 450.
        int groupId = AppConfig.getInstance().isKidsVersion() ? 570 : 450;

        GoodsRepository.requestGoods(groupId, new GoodsListCallback() {
            @Override
            public void onRenderConfigLoaded(List<GoodsItem> items, boolean isCache) {
                if (items != null) {
                    Log.i("AbroadViewModel", "[onRenderConfigLoaded] size: " + items.size());
                    List<GoodsItem> goodsItemList = filterAvailableSkus(items);
                    skuListLiveData.postData(goodsItemList);
                    startCounter(goodsItemList);
                }
            }
        }, null, 0);
    }

    /**
     * A permanent VIP gets an empty list, because the loop breaks at the first item. An
     * auto-renewing platinum yearly user sees only purchased items. Any other auto-renewing
     * platinum plan sees whitelisted or purchased items. Everyone else sees all items. For
     * example, with A whitelisted, B purchased and C neither, the results are [B] for yearly, [A,
     * B] for monthly and [A, B, C] with no plan.
     */
    private List<GoodsItem> filterAvailableSkus(List<GoodsItem> items) {
        List<GoodsItem> userAvailableSkuItems = new ArrayList<>();
        boolean inSubscription = isPlatinumPlan();
        for (GoodsItem item : items) {
            String productId = item.goodsId;
            // Checked per item instead of once, so state read from IapStateAccess is queried again
            // on each pass.
            if (isPermanentVip()) {
                break;
            }
            // Yearly is tested before the broader plan flag; isPlatinumPlan also covers yearly, so
            // this order makes the stricter rule win.
            if (isPlatinumYearly()) {
                if (!isPurchased(productId)) {
                    continue;
                }

                userAvailableSkuItems.add(item);
            } else if (inSubscription) {
                if (!isInWhitelist(productId) && !isPurchased(productId)) {
                    continue;
                }

                userAvailableSkuItems.add(item);
            } else {
                userAvailableSkuItems.add(item);
            }
        }
        return userAvailableSkuItems;
    }

    /**
     * The first item's vipStatus is recorded even when its countdown is unusable. A countdown of 0
     * or less is only logged and leaves the counter at its previous value.
     */
    private void startCounter(List<GoodsItem> items) {
        if (items == null || items.size() == 0) {
            return;
        }

        GoodsItem skuItem = items.get(0);
        PurchaseCache.recordVipStatus(skuItem.vipStatus);
        long period = skuItem.offerCountdown;
        if (period > 0) {
            counterLiveData.postData(period);
        } else {
            Log.d("AbroadViewModel", "[startCounter] invalid: " + skuItem.offerCountdown);
        }
    }

    public boolean isNotPurchased(String skuId) {
        return !isPurchased(skuId);
    }

    public boolean isInWhitelist(String skuId) {
        return ProductSets.whitelist.contains(skuId);
    }

    public boolean isPurchased(String skuId) {
        return IapStateAccess.getVipState().isGoodsPurchased(skuId);
    }

    public VipUserInfo buildUserInfo() {
        VipUserInfo userInfo = new VipUserInfo();
        userInfo.setVip(IapStateAccess.getVipState().isVip());
        userInfo.setNickname(getNickName());
        userInfo.setStatusText(getVipStatusText());
        return userInfo;
    }

    /**
     * With no logged-in user, the fallback string depends on whether community support is enabled.
     */
    private String getNickName() {
        LoginUserInfo loginUserInfo = UserServiceProxy.getUserInfo();
        if (loginUserInfo == null) {
            return IapModule.getInstance().isCommunitySupport() ?
                    getApplication().getString(AppStringIds.strNotLogin) : getApplication().getString(AppStringIds.xiaoying_str_vip_user);
        }
        return loginUserInfo.nickname;
    }

    /**
     * Permanent status takes priority over the ordinary VIP flag.
     */
    private String getVipStatusText() {
        boolean permanent = isPermanentVip();
        boolean vip = IapStateAccess.getVipState().isVip();
        return permanent ?
                getApplication().getString(AppStringIds.xiaoying_str_vip_all_life_use) :
                getApplication().getString(vip ? AppStringIds.xiaoying_str_vip_in_use : AppStringIds.xiaoying_str_vip_membership_not_vip);
    }

    public boolean isPermanentVip() {
        return IapStateAccess.getVipState().isPermanent();
    }

    public void setSkuPosition(int position) {
        selectedSku.position = position;
    }

    public void setSelectedSku(GoodsItem skuItem) {
        this.selectedSku = skuItem;
    }

    public GoodsItem getSelectedSku() {
        return selectedSku;
    }

    public String getSelectedGoodsId() {
        return selectedSku == null ? null : selectedSku.goodsId;
    }

    public boolean isPlatinumYearly() {
        return SubGoodsGroupMgr.isGroupAutoRenewing(IapProductType.PLATINUM_YEARLY.getId());
    }

    /**
     * True if any of the five platinum groups is auto-renewing.
     */
    public boolean isPlatinumPlan() {
        return SubGoodsGroupMgr.isGroupAutoRenewing(IapProductType.PLATINUM_MONTHLY.getId())
                || SubGoodsGroupMgr.isGroupAutoRenewing(IapProductType.PLATINUM_YEARLY.getId())
                || SubGoodsGroupMgr.isGroupAutoRenewing(IapProductType.PLATINUM_WEEKLY.getId())
                || SubGoodsGroupMgr.isGroupAutoRenewing(IapProductType.PLATINUM_HALF_YEARLY.getId())
                || SubGoodsGroupMgr.isGroupAutoRenewing(IapProductType.PLATINUM_QUARTERLY.getId());
    }

    /**
     * The success code depends on region: -2 in China, 1 elsewhere. So a code of 1 in China
     * returns false.
     */
    public boolean isPaymentSuccess(PayResult payResult) {
        return IapModule.getInstance().isInChina()
                ?  payResult.getCode() == -2
                : payResult.getCode() == 1;
    }

    /**
     * True only when the result reports no success and its code is not the region's success code.
     */
    public boolean isUnpaid(PayResult payResult) {
        return !payResult.isSuccess() && !isPaymentSuccess(payResult);
    }

    /**
     * Uses the module's list when it is non-null, even if empty, and filters it at once; only a
     * null list triggers the asynchronous load, whose matches arrive later.
     */
    public void getPageElementConfig(){
        List<PageElementResp.PageElementInfo> pageElementInfoList = IapModule.getInstance().getPageElements();
        if (pageElementInfoList != null){
            for (PageElementResp.PageElementInfo gr:pageElementInfoList){
                if ("subscription_page".equals(gr.pageKey)){
                    pageElements.add(gr);
                }
            }
        }else {
            GoodsRepository.loadPageElements(new String[]{"subscription_page"}, new PageElementCallback() {
                @Override
                public void onPageElementsLoaded(List<PageElementResp.PageElementInfo> pageElementInfoList) {
                    if (pageElementInfoList != null){
                        for (PageElementResp.PageElementInfo data : pageElementInfoList) {
                            if ("subscription_page".equals(data.pageKey)){
                                pageElements.add(data);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns the first element whose key equals name and whose style is non-empty, or null. name
     * must not be null, because equals is called on it.
     */
    public String getPageElementStyle(String name){
        if (pageElements != null){
            for (PageElementResp.PageElementInfo gr:pageElements){
                if (name.equals(gr.elementKey) && !TextUtils.isEmpty(gr.styleContent)){
                    return gr.styleContent;
                }
            }
        }
        return null;
    }

    /**
     * setCornerRadii takes [x, y] pairs in the order top-left, top-right, bottom-right,
     * bottom-left. So the top corners and the bottom-right corner get 3dp, and the bottom-left
     * corner stays square, whatever the local names suggest.
     */
    public GradientDrawable createBackground(String color){
        GradientDrawable background = new GradientDrawable();
        float topLeft = DisplayUtils.dpToPxFloat(3);
        float topRight = DisplayUtils.dpToPxFloat(3);
        float bottomRight = DisplayUtils.dpToPxFloat(3);
        float bottomLeft = DisplayUtils.dpToPxFloat(3);

        float smallTopLeft = DisplayUtils.dpToPxFloat(3);
        float smallTopRight = DisplayUtils.dpToPxFloat(3);
        float smallBottomRight = DisplayUtils.dpToPxFloat(0);
        float smallBottomLeft = DisplayUtils.dpToPxFloat(0);

        background.setCornerRadii(new float[]{
                topLeft, topRight,
                bottomRight, bottomLeft,
                smallTopLeft, smallTopRight,
                smallBottomRight, smallBottomLeft});
        // Color.parseColor throws IllegalArgumentException for strings it can't parse, for example
        // anything other than forms like "#FF8800" or a known color name.
        background.setColor(Color.parseColor(color));

        return background;
    }
}
