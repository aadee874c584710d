package com.selvanex.teldedex.module.iap.business.home.pricing;

import com.selvanex.mobile.platform.iap.model.VipGoodsConfig;
import com.selvanex.teldedex.module.iap.business.bbbb.BillingInfo;
import com.selvanex.teldedex.module.iap.business.goods.ButtonStyle;

import java.util.List;

/**
 * One goods entry as the purchase pages render it: the store goods id with the texts and extras
 * the server configured for it.
 */
public class GoodsItem {
    public String goodsId;
    public int order;
    public int goodsType;
    public int vipStatus;
    public int labelType;
    /** The price shown when no price text is set; null where the configuration hides prices. */
    public String displayPrice;
    public boolean freeTrial;
    public String title;
    public String description;
    public String buttonText;
    public String label;
    public String price;
    public String priceText;
    public String originalPrice;
    public BillingInfo billingInfo;
    public List<VipGoodsConfig.TextInfo> textInfoList;
    /** 1 once the goods is bought, else 0. */
    public int purchaseState;
    /** Time left on the goods' offer, in ms; 0 without an offer. */
    public long offerCountdown;
    /** The value filled into the %s of the configured texts (the store price). */
    public String templateValue;
    public String subscribeText;
    public String customTitle;
    public String customDescription;
    public String customPrice;
    public String customButtonText;
    public ButtonStyle buttonStyle;
    /** Where the entry stands in the page's list. */
    public int position;

    public GoodsItem(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public String toString() {
        return "GoodsItem{goodsId='" + goodsId + "', order=" + order + ", goodsType=" + goodsType + '}';
    }
}
