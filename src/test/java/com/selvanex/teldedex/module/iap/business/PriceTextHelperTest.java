package com.selvanex.teldedex.module.iap.business;

import static org.junit.Assert.assertEquals;

import com.selvanex.mobile.platform.iap.model.VipGoodsConfig;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.business.home.pricing.PriceTextHelper;
import com.selvanex.teldedex.module.iap.payment.IapService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pricing: the price under the buy button is the store price spread over the goods' period. */
@RunWith(RobolectricTestRunner.class)
public class PriceTextHelperTest {

    private static VipGoodsConfig goods(String id, String price, long micros, String period) {
        GoodsInfo info = new GoodsInfo(id);
        info.setPrice(price);
        info.setPriceAmount(micros);
        info.setSubscriptionPeriod(period);
        IapService.getInstance().getFirstStore().addItem(info);
        VipGoodsConfig config = new VipGoodsConfig();
        config.goodsId = id;
        return config;
    }

    @Test
    public void unitPriceRoundsDownAndKeepsTheCurrency() {
        // 5.99 over three months is 1.996..., shown as 1.99 in the store's own format.
        assertEquals("$1.99", PriceTextHelper.getPriceText(goods("premium_gold_monthly", "$5.99", 5_990_000L, "P3M"), false));
        // A yearly plan of two years shows the price per year.
        assertEquals("59.99 €", PriceTextHelper.getPriceText(goods("premium_gold_yearly", "119,99 €", 119_990_000L, "P2Y"), false));
        // Goods outside the period sets show the store's price as it is.
        assertEquals("¥30", PriceTextHelper.getPriceText(goods("template_pack", "¥30", 30_000_000L, null), false));
        // Unknown goods have no price text.
        VipGoodsConfig unknown = new VipGoodsConfig();
        unknown.goodsId = "nothing";
        assertEquals(null, PriceTextHelper.getPriceText(unknown, false));
    }
}
