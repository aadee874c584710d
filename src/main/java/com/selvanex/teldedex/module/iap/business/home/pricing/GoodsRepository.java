package com.selvanex.teldedex.module.iap.business.home.pricing;

import android.text.TextUtils;

import com.selvanex.mobile.platform.iap.IapRequestService;
import com.selvanex.mobile.platform.iap.model.VipGoodsConfig;
import com.selvanex.mobile.platform.iap.model.VipGoodsConfigResp;
import com.selvanex.mobile.platform.iap.model.VipGoodsReq;
import com.selvanex.mobile.platform.support.api.SupportApiProxy;
import com.selvanex.mobile.platform.support.api.model.PageElementReq;
import com.selvanex.mobile.platform.support.api.model.PageElementResp;
import com.selvanex.teldedex.app.remoteconfig.PageElementStore;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.business.bbbb.BillingInfo;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.payment.IapService;

import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the goods configuration of a purchase page (by model code) from the server and turns it
 * into the goods to render; without a server answer the goods the store offers are rendered.
 */
public final class GoodsRepository {
    private static volatile List<GoodsItem> cachedGoods;

    private GoodsRepository() {
    }

    public static List<GoodsItem> getCachedGoods() {
        return cachedGoods;
    }

    /**
     * Asks for the configuration of the page with this model code. The render callback always
     * hears once; the config callback (optional) only when the server answered.
     */
    public static void requestGoods(int modelCode, final GoodsListCallback renderCallback,
                                    final GoodsConfigCallback configCallback, final int from) {
        VipGoodsReq req = new VipGoodsReq(IapModule.getInstance().getCountryCode(),
                IapModule.getInstance().getAppLanguage(), channelCode(), modelCode);
        IapRequestService.queryVipGoodsConfig(req).subscribe(new BiConsumer<VipGoodsConfigResp, Throwable>() {
            @Override
            public void accept(VipGoodsConfigResp resp, Throwable error) {
                if (error == null && resp != null && resp.success && resp.data != null && !resp.data.isEmpty()) {
                    if (configCallback != null) {
                        configCallback.onGoodsConfigLoaded(resp.data);
                    }
                    List<GoodsItem> goods = filterGoods(resp.data, from);
                    cachedGoods = goods;
                    if (renderCallback != null) {
                        renderCallback.onRenderConfigLoaded(goods, true);
                    }
                } else if (renderCallback != null) {
                    renderCallback.onRenderConfigLoaded(fallbackGoods(from), false);
                }
            }
        });
    }

    /**
     * Asks the server for the elements of these pages (for the user's country). The callback
     * hears once: with the elements, or null when the request failed.
     */
    public static void loadPageElements(String[] pageKeys, final PageElementCallback callback) {
        PageElementReq req = new PageElementReq();
        req.countryCode = IapModule.getInstance().getCountryCode();
        req.pageKeys = pageKeys;
        SupportApiProxy.queryPageElements(req).subscribe(new BiConsumer<PageElementResp, Throwable>() {
            @Override
            public void accept(PageElementResp resp, Throwable error) {
                if (error == null && resp != null && resp.success) {
                    PageElementStore.setPageElements(resp.data);
                }
                if (callback == null) {
                    return;
                }
                callback.onPageElementsLoaded(error == null && resp != null && resp.success ? resp.data : null);
            }
        });
    }

    /**
     * The configured goods, in their configured order, with the texts for the user's language;
     * entries without a goods id or switched off (status other than 0 or 1) are left out.
     */
    public static List<GoodsItem> filterGoods(List<VipGoodsConfig> configs, int from) {
        List<GoodsItem> goods = new ArrayList<>();
        if (configs == null) {
            return goods;
        }
        String lang = IapModule.getInstance().getAppLanguage();
        for (VipGoodsConfig config : configs) {
            if (config == null || TextUtils.isEmpty(config.goodsId) || config.status > 1) {
                continue;
            }
            GoodsItem item = new GoodsItem(config.goodsId);
            item.order = config.order;
            item.goodsType = config.descriptionType;
            item.vipStatus = config.vipStatus;
            item.labelType = config.labelType;
            item.freeTrial = config.freeTrial;
            item.textInfoList = config.textInfoList;
            VipGoodsConfig.TextInfo text = pickText(config.textInfoList, lang);
            if (text != null) {
                item.title = text.title;
                item.description = text.description;
                item.buttonText = text.btnText;
                item.label = text.offerLabel;
            }
            if (!TextUtils.isEmpty(config.extend)) {
                try {
                    item.billingInfo = BillingInfo.parse(new JSONObject(config.extend), false, false, false);
                } catch (JSONException e) {
                    item.billingInfo = null;
                }
            }
            applyStorePrice(item);
            if (!config.showPrice) {
                item.displayPrice = null;
            }
            goods.add(item);
        }
        Collections.sort(goods, new Comparator<GoodsItem>() {
            @Override
            public int compare(GoodsItem a, GoodsItem b) {
                return a.order - b.order;
            }
        });
        return goods;
    }

    /** The goods the store offers, subscriptions first, when the server gave no configuration. */
    public static List<GoodsItem> fallbackGoods(int style) {
        List<GoodsItem> goods = new ArrayList<>();
        List<GoodsInfo> storeGoods = IapService.getInstance().getFirstStore().getGoodsList();
        if (storeGoods == null) {
            return goods;
        }
        for (GoodsInfo info : storeGoods) {
            if (info == null || TextUtils.isEmpty(info.getId())) {
                continue;
            }
            GoodsItem item = new GoodsItem(info.getId());
            item.order = info.isSubscription() ? 0 : 1;
            item.title = info.getName();
            item.description = info.getDescription();
            applyStorePrice(item);
            goods.add(item);
        }
        Collections.sort(goods, new Comparator<GoodsItem>() {
            @Override
            public int compare(GoodsItem a, GoodsItem b) {
                return a.order - b.order;
            }
        });
        return goods;
    }

    private static void applyStorePrice(GoodsItem item) {
        GoodsInfo info = IapService.getInstance().getFirstStore().getGoods(item.goodsId);
        if (info != null) {
            item.price = info.getPrice();
            item.priceText = info.getPrice();
            item.displayPrice = info.getPrice();
            item.originalPrice = info.getOriginalPrice();
            item.templateValue = info.getPrice();
        }
        if (IapService.getInstance().isPurchased(item.goodsId)) {
            item.purchaseState = 1;
        }
    }

    private static VipGoodsConfig.TextInfo pickText(List<VipGoodsConfig.TextInfo> texts, String lang) {
        if (texts == null || texts.isEmpty()) {
            return null;
        }
        for (VipGoodsConfig.TextInfo text : texts) {
            if (text != null && lang != null && lang.equals(text.lang)) {
                return text;
            }
        }
        return texts.get(0);
    }

    private static int channelCode() {
        try {
            return Integer.parseInt(IapModule.getInstance().getChannel());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
