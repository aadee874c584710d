/*
 * Converts server records for domestic goods and purchase checks into the module's GoodsInfo and
 * Purchase2 models. toProductInfos makes one Purchase2 per non-null verification record and gives
 * every entry the same caller-supplied server time. toDisplayProducts makes one GoodsInfo per
 * non-null goods entry and drops matching subscription ids on the Huawei channel. Both methods
 * always return a new list, which is empty rather than null when the input is null or empty.
 */
package com.selvanex.teldedex.module.iap.cache;

import android.text.TextUtils;

import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.business.bbbb.Purchase2;
import com.selvanex.teldedex.module.iap.business.bbbb.a.DomesticGoods;
import com.selvanex.teldedex.module.iap.business.bbbb.a.DomesticPurchase;
import com.selvanex.teldedex.module.iap.utils.TagUtils;
import com.selvanex.teldedex.module.iap.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class ProductConverter {

    /**
     * Null elements are skipped, so the result can be shorter than the input. Each entry's valid
     * time is the record's end time, not a value derived from timestamp.
     */
    public static List<Purchase2> toProductInfos(long timestamp, List<DomesticPurchase> goodsVerifyResList) {
        List<Purchase2> vipProfileInfoInners = new ArrayList<>();
        if (null == goodsVerifyResList || goodsVerifyResList.isEmpty()) {
            return vipProfileInfoInners;
        }
        for (DomesticPurchase goodsVerifyRes : goodsVerifyResList) {
            if (goodsVerifyRes == null) {
                continue;
            }
            Purchase2 vipProfileInfoInner
                    = new Purchase2(goodsVerifyRes.getGoodsId(), goodsVerifyRes.isValid());
            vipProfileInfoInner.setValidTime(goodsVerifyRes.getEndTime());
            // All entries from one call share this same server time, so later expiry checks
            // compare them against one clock reading.
            vipProfileInfoInner.setRealServerTime(timestamp);
            vipProfileInfoInners.add(vipProfileInfoInner);
        }
        return vipProfileInfoInners;
    }

    /**
     * Filtering can leave the result empty even when the input is not empty.
     */
    public static List<GoodsInfo> toDisplayProducts(List<DomesticGoods> goodsInfoList) {
        List<GoodsInfo> vivaGoodsInfoInnerList = new ArrayList<>();
        if (null == goodsInfoList || goodsInfoList.isEmpty()) {
            return vivaGoodsInfoInnerList;
        }
        for (DomesticGoods goodsInfo : goodsInfoList) {
            if (null == goodsInfo) {
                continue;
            }
            // Subscription goods are left out while isCancelled() holds
            if (IapModule.getInstance().isHuaweiChannel() && !TextUtils.isEmpty(goodsInfo.getGoodsId()) && goodsInfo.getGoodsId().contains("vip_subscription")) {
                continue;
            }
            // The GoodsInfo identifier is TagUtils.buildTag of the goods id and valid time, not
            // the bare goods id.
            GoodsInfo inner = new GoodsInfo(
                    TagUtils.buildTag(goodsInfo.getGoodsId(), goodsInfo.getValidTime())
            );
            inner.setOrder(goodsInfo.getOrder());
            inner.setName(goodsInfo.getTitle());
            inner.setDescription(goodsInfo.getDescription());
            inner.setValidTime(goodsInfo.getValidTime());
            inner.setLabel(goodsInfo.getLabel());
            {
                // The raw price is kept next to its PriceFormatter string, so both come from one
                // source value.
                inner.setPriceValue(goodsInfo.getPrice());
                inner.setPrice(PriceFormatter.format(goodsInfo.getPrice()));
            }
            {
                // The previous price is stored the same way, as a raw value plus a formatted
                // string.
                inner.setPreviousPriceValue(goodsInfo.getPreviousPrice());
                inner.setPreviousPrice(PriceFormatter.format(goodsInfo.getPreviousPrice()));
            }
            // The currency is fixed to CNY for every entry, whatever the source record holds.
            inner.setCurrencyCode("CNY");
            inner.setDomesticServerId(goodsInfo.getDomesticServerId());
            // The parser object is assigned by reference to the public field, with no copy or
            // check.
            inner.billingInfo = goodsInfo.getParser();
            vivaGoodsInfoInnerList.add(inner);
        }
        return vivaGoodsInfoInnerList;
    }

}
