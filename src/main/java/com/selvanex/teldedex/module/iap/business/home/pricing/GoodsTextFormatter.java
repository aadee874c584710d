package com.selvanex.teldedex.module.iap.business.home.pricing;

import android.text.SpannableString;
import android.text.TextUtils;

import com.selvanex.mobile.platform.iap.model.VipGoodsConfig;

/**
 * The text of one goods on a VIP popup: its free trial or its price with the period.
 */
public final class GoodsTextFormatter {

    private GoodsTextFormatter() {
    }

    /** Empty when the goods is unknown or the store has no price for it. */
    public static SpannableString format(VipGoodsConfig config) {
        String text = PriceTextHelper.getFreeTrialOrPriceText(config, false);
        return new SpannableString(TextUtils.isEmpty(text) ? "" : text);
    }
}
