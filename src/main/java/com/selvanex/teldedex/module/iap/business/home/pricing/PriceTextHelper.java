/*
 * Builds the price, period, trial and button texts shown for a store product on the purchase
 * screen. Each public method finds the product's GoodsInfo in the first store of IapService by the
 * config's goodsId. It reads the user's VIP state and a text mode from ConfigFlags, and returns
 * text only when that mode allows it for this user. The private helpers choose a string resource
 * by which ProductSets group holds the product id. formatUnitPrice and replacePriceNumber turn the
 * total price into a per-week, per-month or per-year amount written inside the store's own price
 * text. A null result means no text for that element.
 */
package com.selvanex.teldedex.module.iap.business.home.pricing;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.module.config.ConfigFlags;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.ProductSets;
import com.selvanex.teldedex.module.iap.R;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.module.iap.utils.PeriodUtils;
import com.selvanex.teldedex.module.iap.utils.PriceFormatter;
import com.selvanex.mobile.platform.iap.model.VipGoodsConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;

import unnamed.AppStringIds;

/**
 * Holds only static helpers, and every string comes from the Context held by IapModule.
 */
public final class PriceTextHelper {

    /**
     * 获取当前内购价格折算到单位周期的价格显示（向下保留两位小数）
     */
    private static String formatUnitPrice(int totalUnit, GoodsInfo goodsInfo) {
        // A unit count of zero or less gives null. This also keeps the BigDecimal division below
        // from throwing ArithmeticException on a zero divisor.
        if (totalUnit <= 0) return null;
        BigDecimal micro = BigDecimal.valueOf(goodsInfo.getPriceAmountMicros());    //货币的微单位
        // Turns micros into currency units, rounded down to two decimals; for example, 59,990,000
        // micros becomes 59.99.
        BigDecimal price = micro.divide(BigDecimal.valueOf(1000000), 2, RoundingMode.DOWN);//货币单位

        // Rounds down a second time. For example, 59.99 over 3 units is 19.9966…, which is kept as
        // 19.99, so the shown share never exceeds the real one.
        BigDecimal monthPrice = price.divide(BigDecimal.valueOf(totalUnit), 2, RoundingMode.DOWN);//每单位价格

        // The number goes through double and is written over the digits of the store's price text,
        // so the local currency symbol and its position are kept.
        String monthPriceStr = replacePriceNumber(goodsInfo.getPrice(), monthPrice.doubleValue());//保留货币当地符号位置
        return TextUtils.isEmpty(monthPriceStr) ? null : monthPriceStr;
    }

    /**
     * 获取商品在商品界面的文字描述
     * e.g: $9.99/ y（X）
     */
    private static String getPriceDescription(GoodsInfo goodsInfo, Context context) {
        // The first group that holds the id wins. One-time goods are tested last, and ids in no
        // group give null.
        if (ProductSets.yearGoodsIds.contains(goodsInfo.getId())) {
            return context.getString(AppStringIds.str_yearly_price_des, goodsInfo.getPrice());
        } else if (ProductSets.monthGoodsIds.contains(goodsInfo.getId())) {
            return context.getString(AppStringIds.xiaoying_str_monthly_price_des, goodsInfo.getPrice());
        } else if (ProductSets.weekGoodsIds.contains(goodsInfo.getId())) {
            return context.getString(AppStringIds.str_weekly_price_des, goodsInfo.getPrice());
        } else if (ProductSets.quarterGoodsIds.contains(goodsInfo.getId())) {
            return context.getString(AppStringIds.str_quarterly_price_des, goodsInfo.getPrice());
        } else if (ProductSets.halfYearGoodsIds.contains(goodsInfo.getId())) {
            return context.getString(AppStringIds.xiaoying_str_half_year_price_des, goodsInfo.getPrice());
        } else if (IapStateAccess.getInstance().isOneTimeGoods(goodsInfo.getId())) {
            return context.getString(AppStringIds.xiaoying_str_iap_purchase_once);
        }
        return null;
    }

    /**
     * 获取商品在价格按钮上的文字描述
     */
    private static String getPriceWithPeriod(GoodsInfo goodsInfo, Context context) {
        String priceWithPeriod = null;
        // The total price is split over the count of years, months, weeks or quarters in the
        // subscription period. A null unit price makes the whole button text null.
        if (ProductSets.yearGoodsIds.contains(goodsInfo.getId())) {
            String price = formatUnitPrice(PeriodUtils.getYearCount(goodsInfo.getSubscriptionPeriod()), goodsInfo);
            if (TextUtils.isEmpty(price)) return null;
            priceWithPeriod = context.getString(AppStringIds.xiaoying_str_vip_price_per_year, price);
        } else if (ProductSets.monthGoodsIds.contains(goodsInfo.getId())) {
            String price = formatUnitPrice(PeriodUtils.getMonthCount(goodsInfo.getSubscriptionPeriod()), goodsInfo);
            if (TextUtils.isEmpty(price)) return null;
            priceWithPeriod = context.getString(AppStringIds.xiaoying_str_vip_home_purchase_month, price);
        } else if (ProductSets.weekGoodsIds.contains(goodsInfo.getId())) {
            String price = formatUnitPrice(PeriodUtils.getWeekCount(goodsInfo.getSubscriptionPeriod()), goodsInfo);
            if (TextUtils.isEmpty(price)) return null;
            priceWithPeriod = context.getString(AppStringIds.xiaoying_str_vip_price_by_week, price);
        } else if (ProductSets.quarterGoodsIds.contains(goodsInfo.getId())) {
            String price = formatUnitPrice(PeriodUtils.getQuarterCount(goodsInfo.getSubscriptionPeriod()), goodsInfo);
            if (TextUtils.isEmpty(price)) return null;
            priceWithPeriod = context.getString(AppStringIds.xiaoying_str_vip_price_by_quarter, price);
        } else if (ProductSets.halfYearGoodsIds.contains(goodsInfo.getId())) {
            // Half-year goods show the introductory price and then the regular price, so they need
            // an introductory price to have any text.
            if (TextUtils.isEmpty(goodsInfo.getIntroductoryPrice())) return null;
            priceWithPeriod = context.getString(AppStringIds.xiaoying_str_vip_intro_price_later_year_half,
                    goodsInfo.getIntroductoryPrice(), goodsInfo.getPrice());
        } else if (IapStateAccess.getInstance().isOneTimeGoods(goodsInfo.getId())) {
            priceWithPeriod = context.getString(AppStringIds.xiaoying_str_iap_purchase_once);
        }

        return priceWithPeriod;
    }

    /**
     * Returns the per-unit price for month, week and year goods, and the raw store price for all
     * others; the context is not used.
     */
    private static String getDisplayPrice(GoodsInfo goodsInfo, Context context) {
        String unitPrice = null;
        // Month is tested before week and year here, while the other helpers test year first,
        // which matters only if an id is in more than one group.
        if (ProductSets.monthGoodsIds.contains(goodsInfo.getId())) {
            unitPrice = formatUnitPrice(PeriodUtils.getMonthCount(goodsInfo.getSubscriptionPeriod()), goodsInfo);
            if (!TextUtils.isEmpty(unitPrice)) {
                return unitPrice;
            }
        } else if (ProductSets.weekGoodsIds.contains(goodsInfo.getId())) {
            unitPrice = formatUnitPrice(PeriodUtils.getWeekCount(goodsInfo.getSubscriptionPeriod()), goodsInfo);
            if (!TextUtils.isEmpty(unitPrice)) {
                return unitPrice;
            }
        } else if (ProductSets.yearGoodsIds.contains(goodsInfo.getId())) {
            unitPrice = formatUnitPrice(PeriodUtils.getYearCount(goodsInfo.getSubscriptionPeriod()), goodsInfo);
            if (!TextUtils.isEmpty(unitPrice)) {
                return unitPrice;
            }
        } else {
            // Quarter, half-year, one-time and unknown goods get the full store price unchanged.
            return goodsInfo.getPrice();
        }
        // Reached only when a month, week or year unit price could not be built.
        return null;
    }

    private static String getPeriodLabel(GoodsInfo goodsInfo, Context context) {
        // The 0 is never passed to getString, because ids in no group return null first.
        int resId = 0;
        if (ProductSets.yearGoodsIds.contains(goodsInfo.getId())) {
            resId = AppStringIds.iap_vip_year_member;
        } else if (ProductSets.monthGoodsIds.contains(goodsInfo.getId())) {
            resId = AppStringIds.iap_vip_month;
        } else if (ProductSets.weekGoodsIds.contains(goodsInfo.getId())) {
            resId = AppStringIds.iap_vip_week;
        } else if (ProductSets.halfYearGoodsIds.contains(goodsInfo.getId())) {
            resId = AppStringIds.iap_vip_half_year;
        } else if (ProductSets.quarterGoodsIds.contains(goodsInfo.getId())) {
            resId = AppStringIds.iap_vip_quarter;
        } else if (IapStateAccess.getInstance().isOneTimeGoods(goodsInfo.getId())) {
            resId = AppStringIds.xiaoying_str_iap_permanent_vip_member;
        } else {
            return null;
        }
        return context.getString(resId);
    }

    /**
     * 获取位于购买按钮下方的价格元素的文本
     */
    public static String getPriceText(VipGoodsConfig config, boolean isPurchaseSubView) {
        // The VIP state and price text mode are read before the null checks, so they are read on
        // every call.
        boolean vip = IapStateAccess.getVipState().isVip();
        int period = ConfigFlags.getPriceTextMode();

        if (null == config) return null;

        Context context = IapModule.getInstance().getContext();
        if (null == context) return null;
        // Goods the store has not loaded give null, so the element shows no price.
        GoodsInfo goodsInfo = IapService.getInstance().getFirstStore().getGoods(config.goodsId);
        if (null == goodsInfo) return null;
        String text = null;
        // Both arms of the isPurchaseSubView test are the same. A VIP user needs mode -1, while
        // others need mode 0 or -1; with mode 0, only non-VIP users see the price.
        boolean check = isPurchaseSubView ? (vip ? period == -1 : (period == 0 || period == -1)) : (vip ? period == -1 : (period == 0 || period == -1));
        if (check) {
            text = getDisplayPrice(goodsInfo, context);
        }
        return text;
    }

    public static String getContinueText(VipGoodsConfig config, boolean isPurchaseSubView) {
        boolean vip = IapStateAccess.getVipState().isVip();
        int period = ConfigFlags.getPriceTextMode();

        if (null == config) return null;

        GoodsInfo goodsInfo = IapService.getInstance().getFirstStore().getGoods(config.goodsId);
        if (null == goodsInfo) return null;
        Context context = IapModule.getInstance().getContext();
        String text = null;
        // Uses the same mode test as getPriceText, so the continue label appears exactly when that
        // price would.
        boolean check = isPurchaseSubView ? (vip ? period == -1 : (period == 0 || period == -1)) : (vip ? period == -1 : (period == 0 || period == -1));
        if (check) {
            text = context.getString(AppStringIds.xiaoying_str_vip_pay_continue);
        }
        return text;
    }

    public static String getFreeTrialOrPriceText(VipGoodsConfig config, boolean isPurchaseSubView) {
        boolean vip = IapStateAccess.getVipState().isVip();
        // Uses the trial text mode rather than the price text mode for both branches below.
        int trial = ConfigFlags.getTrialTextMode();

        if (null == config) return null;
        GoodsInfo goodsInfo = IapService.getInstance().getFirstStore().getGoods(config.goodsId);
        if (null == goodsInfo) return null;
        Context context = IapModule.getInstance().getContext();
        String text = null;
        if (goodsInfo.hasFreeTrial()) {
            boolean check = isPurchaseSubView ? (vip ? trial == -1 : (trial == 0 || trial == -1)) : (vip ? trial == -1 : (trial == 0 || trial == -1));
            if (check) {
                // Joins the trial-days text, a comma and the button text built with isTrial true.
                // Because the goods has a trial, that button text comes from getPriceDescription
                // under the same trial mode.
                text = context.getString(AppStringIds.xiaoying_str_vip_free_day_trial_btn_text, goodsInfo.getFreeTrialDays() + "") + "," + getButtonText(config, isPurchaseSubView, true);
            }
        } else {
            boolean check = isPurchaseSubView ? (vip ? trial == -1 : (trial == 0 || trial == -1)) : (vip ? trial == -1 : (trial == 0 || trial == -1));
            // Here the test is inverted: when the mode does not allow it, the continue label is
            // shown instead of null, and otherwise the per-period price is shown.
            if (!check) {
                text = context.getString(AppStringIds.xiaoying_str_vip_pay_continue);
            } else {
                text = getPriceWithPeriod(goodsInfo, context);
            }
        }
        return text;
    }

    /**
     * 获取位于商品眉头周期后的元素的文本
     */
    public static String getTrialOrPeriodText(VipGoodsConfig config, boolean isPurchaseSubView) {
        boolean vip = IapStateAccess.getVipState().isVip();
        int period = ConfigFlags.getPriceTextMode();

        if (null == config) return null;

        Context context = IapModule.getInstance().getContext();
        if (null == context) return null;
        GoodsInfo goodsInfo = IapService.getInstance().getFirstStore().getGoods(config.goodsId);
        if (null == goodsInfo) return null;
        String text = null;
        if (goodsInfo.hasFreeTrial()) {
            boolean check = isPurchaseSubView ? (vip ? period == -1 : (period == 0 || period == -1)) : (vip ? period == -1 : (period == 0 || period == -1));
            if (check) {
                int freeTrialDay = goodsInfo.getFreeTrialDays();
                // The plural form is chosen by the day count. For example, 7 days picks the form
                // for 7 with "7" filled in, followed by a space and the free-trial label.
                text = context.getResources().getQuantityString(R.plurals.xiaoying_str_vip_home_free_trial_day_pluals, freeTrialDay, freeTrialDay + "") + " " + context.getString(AppStringIds.xiaoying_str_vip_home_free_trial);
            }
        } else {
            boolean check = isPurchaseSubView ? (vip ? period == -1 : (period == 0 || period == -1)) : (vip ? period == -1 : (period == 0 || period == -1));
            if (check) {
                // Goods without a trial show their period name instead, or null for ids in no
                // group.
                text = getPeriodLabel(goodsInfo, context);
            }
        }
        return text;
    }

    /**
     * 替换原始价格文字当中的数字
     */
    private static String replacePriceNumber(String priceTxt, double number) {
        if (TextUtils.isEmpty(priceTxt)) {
            return null;
        }
        // The number is formatted from its Double.toString form; an empty result gives null, so
        // callers fall back.
        String price = PriceFormatter.formatPrice(Double.toString(number));
        if (TextUtils.isEmpty(price)) {
            return null;
        }
        // The pattern matches a digit run with any commas, pipes or dots inside, such as "59.99"
        // in "$59.99". replaceAll replaces every such run in the text.
        return priceTxt.replaceAll("\\d+([,|.]*\\d*)*", price);
    }

    /**
     * 购买按钮的文字描述
     */
    public static String getButtonText(VipGoodsConfig config, boolean isPurchaseSubView, boolean isTrial) {
        boolean vip = IapStateAccess.getVipState().isVip();
        int period = ConfigFlags.getPriceTextMode();
        // A trial caller gates this text with the trial mode instead of the price mode.
        if (isTrial) {
            period = ConfigFlags.getTrialTextMode();
        }

        if (null == config) return null;

        GoodsInfo goodsInfo = IapService.getInstance().getFirstStore().getGoods(config.goodsId);
        if (null == goodsInfo) return null;
        Context context = IapModule.getInstance().getContext();
        if (null == context) return null;
        String text = null;
        // Trial goods get the full price per period description, and other goods get the split
        // per-unit price text.
        if (goodsInfo.hasFreeTrial()) {
            boolean check = isPurchaseSubView ? (vip ? period == -1 : (period == 0 || period == -1)) : (vip ? period == -1 : (period == 0 || period == -1));
            if (check) {
                text = getPriceDescription(goodsInfo, context);
            }
        } else {
            boolean check = isPurchaseSubView ? (vip ? period == -1 : (period == 0 || period == -1)) : (vip ? period == -1 : (period == 0 || period == -1));
            if (check) {
                text = getPriceWithPeriod(goodsInfo, context);
            }
        }
        return text;
    }

    /**
     * The goods' price split over the months of its period (formatUnitPrice); the amount (a price
     * text) where the period holds no whole month.
     */
    public static String getMonthlyPrice(String amount, GoodsInfo goodsInfo) {
        // A period with no whole month, or a price that cannot be rebuilt, returns the given
        // amount unchanged.
        String monthly = formatUnitPrice(PeriodUtils.getMonthCount(goodsInfo.getSubscriptionPeriod()), goodsInfo);
        return monthly == null ? amount : monthly;
    }
}
