package com.selvanex.teldedex.module.iap.cache;

import android.text.TextUtils;

import com.selvanex.teldedex.module.iap.IapManager;
import com.selvanex.teldedex.module.iap.business.model.GoodsDisplayInfo;
import com.selvanex.teldedex.module.iap.business.model.VipProfileInfo;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.business.model.remote.GoodsVerifyResult;
import com.selvanex.teldedex.module.iap.utils.GoodsTagUtils;
import com.selvanex.teldedex.module.iap.utils.PriceUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductConverter {

    public static List<VipProfileInfo> toProductInfos(long timestamp, List<GoodsVerifyResult> goodsVerifyResList) {
        List<VipProfileInfo> vipProfileInfoInners = new ArrayList<>();
        if (null == goodsVerifyResList || goodsVerifyResList.isEmpty()) {
            return vipProfileInfoInners;
        }
        for (GoodsVerifyResult goodsVerifyRes : goodsVerifyResList) {
            if (goodsVerifyRes == null) {
                continue;
            }
            VipProfileInfo vipProfileInfoInner
                    = new VipProfileInfo(goodsVerifyRes.getGoodsId(), goodsVerifyRes.isValid());
            vipProfileInfoInner.setValidTime(goodsVerifyRes.getEndTime());
            vipProfileInfoInner.setRealServerTime(timestamp);
            vipProfileInfoInners.add(vipProfileInfoInner);
        }
        return vipProfileInfoInners;
    }

    public static List<GoodsDisplayInfo> toDisplayProducts(List<GoodsInfo> goodsInfoList) {
        List<GoodsDisplayInfo> vivaGoodsInfoInnerList = new ArrayList<>();
        if (null == goodsInfoList || goodsInfoList.isEmpty()) {
            return vivaGoodsInfoInnerList;
        }
        for (GoodsInfo goodsInfo : goodsInfoList) {
            if (null == goodsInfo) {
                continue;
            }
            // Subscription goods are left out while isCancelled() holds
            if (IapManager.getInstance().isCancelled() && !TextUtils.isEmpty(goodsInfo.getGoodsId()) && goodsInfo.getGoodsId().contains("vip_subscription")) {
                continue;
            }
            GoodsDisplayInfo inner = new GoodsDisplayInfo(
                    GoodsTagUtils.buildTag(goodsInfo.getGoodsId(), goodsInfo.getValidTime())
            );
            inner.setOrder(goodsInfo.getOrder());
            inner.setName(goodsInfo.getTitle());
            inner.setDescription(goodsInfo.getDescription());
            inner.setValidTime(goodsInfo.getValidTime());
            inner.setLabel(goodsInfo.getLabel());
            {
                inner.setPriceValue(goodsInfo.getPrice());
                inner.setPrice(PriceUtils.formatPrice(goodsInfo.getPrice()));
            }
            {
                inner.setPreviousPriceValue(goodsInfo.getPreviousPrice());
                inner.setPreviousPrice(PriceUtils.formatPrice(goodsInfo.getPreviousPrice()));
            }
            inner.setCurrencyCode("CNY");
            inner.setDomesticServerId(goodsInfo.getDomesticServerId());
            inner.parser = goodsInfo.getParser();
            vivaGoodsInfoInnerList.add(inner);
        }
        return vivaGoodsInfoInnerList;
    }

}
