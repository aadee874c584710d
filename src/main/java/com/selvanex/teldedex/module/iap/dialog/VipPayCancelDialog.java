/*
 * Shows a bottom-aligned, full-width offer after a VIP purchase is cancelled, with text chosen by
 * the style value from ConfigFlags.getCancelDialogStyle. Callers use tryShow. It runs
 * buildPriceText, which may replace goodsId with a half-yearly product id and fills mainText and
 * dayPriceSpan, and only on success builds the dialog. initView then copies those spans into the
 * views. The confirm button and the hide callback both pass the current goodsId to
 * CancelDialogListener, so they report the substituted id whenever one was set.
 */
package com.selvanex.teldedex.module.iap.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.module.config.ConfigFlags;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.ProductSets;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.utils.PriceFormatter;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.module.iap.utils.PeriodUtils;
import com.selvanex.teldedex.router.app.AppServiceProxy;
import com.selvanex.teldedex.xyui.aexport.BaseDialog;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class VipPayCancelDialog extends BaseDialog {
    private View rootView4;
    private TextView titleText;
    private ImageView closeIcon;
    private TextView confirmButton;
    private TextView dayPriceText;
    private CancelDialogListener cancelListener;
    /**
     * Starts as the id given to the constructor; styles 2 and 3 overwrite it with the half-yearly
     * id before looking that product up.
     */
    private String goodsId;
    /**
     * Body text with colored ranges; set by every style 1 to 3 path that lets buildPriceText
     * return true.
     */
    SpannableString mainText;
    /**
     * Headline text, built only in style 1 and style 3; it stays null otherwise, and initView then
     * leaves the headline view unchanged.
     */
    SpannableString dayPriceSpan;

    /**
     * Static accessor used by the anonymous hide callback to read the current goodsId.
     */
    public static String getGoodsId(VipPayCancelDialog dialog) {
        return dialog.goodsId;
    }

    /**
     * Compares the per-period prices from PriceFormatter.calculatePrice and rounds the saving to a
     * whole percent. For example, 10.0 for goodsInfo and 7.0 for otherGoodsInfo gives 1 - 0.7 =
     * 0.3, which becomes "30%"; a costlier other product yields a negative percent.
     */
    private String discountPercent(GoodsInfo goodsInfo, GoodsInfo otherGoodsInfo) {
        return (int) Math.round(100.0 * (1.0D - PriceFormatter.calculatePrice(PeriodUtils.getPeriodType(otherGoodsInfo.getPeriod()), otherGoodsInfo) /
                PriceFormatter.calculatePrice(PeriodUtils.getPeriodType(goodsInfo.getPeriod()), goodsInfo))) + "%";
    }
    
    public VipPayCancelDialog(Context context, String goodsId, CancelDialogListener listener) {
        super(context);
        this.goodsId = goodsId;
        this.cancelListener = listener;
        // Reports the hide with goodsId as it is at hide time, which may be the substituted id; a
        // null listener is skipped.
        setHideListener(new HideCallback() {
            @Override
            public void hide() {
                if (VipPayCancelDialog.getCancelListener(VipPayCancelDialog.this) != null)
                    VipPayCancelDialog.getCancelListener(VipPayCancelDialog.this)
                            .onHide(VipPayCancelDialog.getGoodsId(VipPayCancelDialog.this));
            }
        });
        setWidthRatio(1.0f);
    }

    private boolean isPremiumGoods(String goodsId) {
        return goodsId != null && ProductSets.premiumGoodsIds.contains(goodsId);
    }

    /**
     * True unless the shared VIP state reports this product as already purchased.
     */
    private boolean isNotPurchased(String goodsId) {
        return !IapStateAccess.getVipState().isGoodsPurchased(goodsId);
    }

    private boolean isSpecialGoods(String goodsId) {
        return goodsId != null && ProductSets.specialGoodsIds.contains(goodsId);
    }

    public static CancelDialogListener getCancelListener(VipPayCancelDialog currentDialog) {
        return currentDialog.cancelListener;
    }

    /**
     * Returns false to suppress the dialog and true once the text is ready. Style 0 never shows
     * the dialog. Style 1 quotes the daily price of the cancelled product. Styles 2 and 3 offer
     * the half-yearly product instead, but only to organic users and only for premium or special
     * products.
     */
    private boolean buildPriceText() {
        int d = ConfigFlags.getCancelDialogStyle();
        if (d == 0) {
            return false;
        }
        GoodsInfo goodsInfo;
        if (d == 1) {
            // Style 1 applies only while the cancelled product is still unpurchased and known to
            // the first store.
            if (!isNotPurchased(goodsId)) {
                return false;
            }
            goodsInfo = (GoodsInfo) IapService.getInstance().getFirstStore().getGoods(goodsId);
            if (goodsInfo == null) {
                return false;
            }
            // b is the daily price string; it is reused in every string built below.
            String b = PriceFormatter.formatPrice(PeriodUtils.getDailyPeriodType(goodsInfo.getPeriod()), goodsInfo);
            // The headline is the per-day price with "!" appended, colored over its whole length.
            String str2 = mContext.getString(AppStringIds.xiaoying_str_vip_price_by_day, b) + "!";
            dayPriceSpan = new SpannableString(str2);
            dayPriceSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#C89455")),
                    0, str2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            String fullPriceStr = mContext.getString(AppStringIds.xiaoying_str_day_price_des, b);
            // With a free trial, the trial text is appended, and both the daily price and the
            // start of the second line get colored.
            if (goodsInfo.hasFreeTrial()) {
                String str = mContext.getString(AppStringIds.xiaoying_str_vip_free_and_cancel, goodsInfo.getFreeTrialPeriod() + "");
                String fullText = fullPriceStr + str;
                mainText = new SpannableString(fullText);
                try {
                    String priceSubStr = mContext.getString(AppStringIds.xiaoying_str_vip_price_by_day, b);
                    // A missing substring gives a start of -1, so setSpan throws and the catch
                    // below logs it; the text still shows, uncolored.
                    int[] priceIndex = findRange(fullText, priceSubStr);
                    mainText.setSpan(new ForegroundColorSpan(Color.parseColor("#C89455")),
                            priceIndex[0], priceIndex[1], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    // Colors the second line of the text up to its first comma. Text without a
                    // newline throws here, leaving only the first span applied.
                    String nextMonthPriceStr = fullText.split("\n")[1];
                    String[] arr = nextMonthPriceStr.split(",");
                    priceIndex = findRange(fullText, arr[0]);
                    mainText.setSpan(new ForegroundColorSpan(Color.parseColor("#C89455")),
                            priceIndex[0], priceIndex[1], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } catch (Exception e) {
                    Log.e("VipPayCancelDialogNew", "数组分割异常");
                }
            } else {
                mainText = new SpannableString(fullPriceStr);
                try {
                    String priceSubStr = mContext.getString(AppStringIds.xiaoying_str_vip_price_by_day, b);
                    int[] priceIndex = findRange(fullPriceStr, priceSubStr);
                    mainText.setSpan(new ForegroundColorSpan(Color.parseColor("#C89455")),
                            priceIndex[0], priceIndex[1], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } catch (Exception e) {
                    Log.e("VipPayCancelDialogNew", "数组分割异常");
                }
            }

        } else if (d == 2) {
            // Styles 2 and 3 are never shown to non-organic users.
            if (AppServiceProxy.isNonOrganic()) {
                return false;
            }
            if (isPremiumGoods(goodsId)) {
                GoodsInfo currentGoods = (GoodsInfo) IapService.getInstance().getFirstStore().getGoods(goodsId);
                // goodsId is replaced before the lookup, so it stays replaced even when the lookup
                // below returns null.
                goodsId = "premium_platinum_halfyearly_15.99";
                GoodsInfo halfYearGoods = (GoodsInfo) IapService.getInstance().getFirstStore().getGoods(goodsId);
                if (halfYearGoods == null) {
                    return false;
                }
                String priceStr = PriceFormatter.formatPrice(PeriodUtils.getPeriodType(halfYearGoods.getPeriod()), halfYearGoods);
                String discount = discountPercent(currentGoods, halfYearGoods);
                String bCurrentText = mContext.getString(AppStringIds.xiaoying_str_vip_month_to_half_des, priceStr, discount);

                mainText = new SpannableString(bCurrentText);
                try {
                    //priceStr对应的位置着色
                    int[] priceIndexA = {bCurrentText.indexOf(priceStr), bCurrentText.indexOf(")")};
                    String leftTagPrice = mContext.getString(AppStringIds.xiaoying_str_vip_for_now);
                    // The "for now" tag string is colored as a second range wherever it first
                    // appears.
                    int[] priceIndexB = findRange(bCurrentText, leftTagPrice);
                    // 设置字体颜色
                    mainText.setSpan(new ForegroundColorSpan(Color.parseColor("#C89455")),
                            priceIndexA[0], priceIndexA[1] + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    mainText.setSpan(new ForegroundColorSpan(Color.parseColor("#C89455")),
                            priceIndexB[0], priceIndexB[1], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } catch (Exception e) {
                    // 着色失败时忽略
                }
            } else {
                // Products that are neither premium nor special get no dialog in style 2.
                if (!isSpecialGoods(goodsId)) {
                    return false;
                }
                goodsId = "premium_platinum_halfyearly_15.99";
                GoodsInfo halfYearGoods = (GoodsInfo) IapService.getInstance().getFirstStore().getGoods(goodsId);
                if (halfYearGoods == null) {
                    return false;
                }
                String priceStr = PriceFormatter.formatPrice(PeriodUtils.getPeriodType(halfYearGoods.getPeriod()), halfYearGoods);
                String bCurrentText = mContext.getString(AppStringIds.xiaoying_str_vip_year_to_half_des, priceStr);
                mainText = new SpannableString(bCurrentText);
                try {
                    // Colors from the price up to the first comma after it, or to the end of the
                    // text if there is none.
                    String subPrice = bCurrentText.substring(bCurrentText.indexOf(priceStr));
                    String[] arr = subPrice.split(",");
                    String priceSubStr = arr[0];
                    int[] priceIndexA = findRange(bCurrentText, priceSubStr);
                    String leftTagPrice = mContext.getString(AppStringIds.xiaoying_str_vip_for_now);
                    int[] priceIndexB = findRange(bCurrentText, leftTagPrice);
                    // 设置字体颜色
                    mainText.setSpan(new ForegroundColorSpan(Color.parseColor("#C89455")),
                            priceIndexA[0], priceIndexA[1], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    mainText.setSpan(new ForegroundColorSpan(Color.parseColor("#C89455")),
                            priceIndexB[0], priceIndexB[1], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } catch (Exception e) {
                    // 着色失败时忽略
                }
            }
        } else if (d == 3) {
            if (AppServiceProxy.isNonOrganic()) {
                return false;
            }
            if (isPremiumGoods(goodsId)) {
                GoodsInfo currentGoods = (GoodsInfo) IapService.getInstance().getFirstStore().getGoods(goodsId);
                goodsId = "premium_platinum_halfyearly_15.99";
                GoodsInfo halfYearGoods = (GoodsInfo) IapService.getInstance().getFirstStore().getGoods(goodsId);
                if (halfYearGoods == null) {
                    return false;
                }
                // Style 3 quotes the half-yearly product's daily price rather than its full-period
                // price.
                String priceStr = PriceFormatter.formatPrice(PeriodUtils.getDailyPeriodType(halfYearGoods.getPeriod()), halfYearGoods);
                String dayPriceStr = mContext.getString(AppStringIds.xiaoying_str_vip_price_by_day, priceStr);
                dayPriceSpan = new SpannableString(dayPriceStr);
                dayPriceSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#C89455")),
                        0, dayPriceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                String discount = discountPercent(currentGoods, halfYearGoods);
                String bCurrentText = mContext.getString(AppStringIds.xiaoying_str_vip_upper_des, dayPriceStr, discount);
                mainText = new SpannableString(bCurrentText);
                try {
                    //priceStr对应的位置着色
                    int idx = bCurrentText.indexOf("）") > 0 ? bCurrentText.indexOf("）") : bCurrentText.indexOf(")");
                    int[] priceIndexA = {bCurrentText.indexOf(priceStr), idx};
                    String leftTagPrice = mContext.getString(AppStringIds.xiaoying_str_vip_for_now);
                    int[] priceIndexB = findRange(bCurrentText, leftTagPrice);
                    // 设置字体颜色
                    mainText.setSpan(new ForegroundColorSpan(Color.parseColor("#C89455")),
                            priceIndexA[0], priceIndexA[1] + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    mainText.setSpan(new ForegroundColorSpan(Color.parseColor("#C89455")),
                            priceIndexB[0], priceIndexB[1], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } catch (Exception e) {
                    // 着色失败时忽略
                }
            } else {
                // As in style 2, only special products continue past here.
                if (!isSpecialGoods(goodsId)) {
                    return false;
                }
                goodsId = "premium_platinum_halfyearly_15.99";
                GoodsInfo halfYearGoods = (GoodsInfo) IapService.getInstance().getFirstStore().getGoods(goodsId);
                if (halfYearGoods == null) {
                    return false;
                }
                String priceStr = PriceFormatter.formatPrice(PeriodUtils.getDailyPeriodType(halfYearGoods.getPeriod()), halfYearGoods);
                String dayPriceStr = mContext.getString(AppStringIds.xiaoying_str_vip_price_by_day, priceStr);
                dayPriceSpan = new SpannableString(dayPriceStr);
                dayPriceSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#C89455")),
                        0, dayPriceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                String bCurrentText = mContext.getString(AppStringIds.xiaoying_str_vip_lower_des, dayPriceStr);
                mainText = new SpannableString(bCurrentText);
                try {
                    //dayPriceStr对应的位置着色
                    int[] priceIndexA = findRange(bCurrentText, dayPriceStr);
                    String leftTagPrice = mContext.getString(AppStringIds.xiaoying_str_vip_for_now);
                    int[] priceIndexB = findRange(bCurrentText, leftTagPrice);
                    // 设置字体颜色
                    mainText.setSpan(new ForegroundColorSpan(Color.parseColor("#C89455")),
                            priceIndexA[0], priceIndexA[1], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    mainText.setSpan(new ForegroundColorSpan(Color.parseColor("#C89455")),
                            priceIndexB[0], priceIndexB[1], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } catch (Exception e) {
                    // 着色失败时忽略
                }
            }
        }
        // A style value that is nonzero but not 1, 2 or 3 also reaches here, with neither span
        // built.
        return true;
    }

    /**
     * Returns the half-open range [start, end) of the first match. When there is no match the
     * start is -1, which makes the callers' setSpan throw into their catch blocks.
     */
    private int[] findRange(String text, String pattern) {
        int priceIndexA = text.indexOf(pattern);
        return new int[]{priceIndexA, priceIndexA + pattern.length()};
    }

    @Override
    public void bindClickListeners() {
        bindClickListener(confirmButton);
        bindClickListener(closeIcon);
    }

    /**
     * The text must be built before buildDialog, because initView reads mainText and dayPriceSpan;
     * returns whether the dialog was shown.
     */
    public boolean tryShow() {
        if (buildPriceText()) {
            buildDialog().showWhenReady();
            return true;
        }
        return false;
    }

    @Override
    public int getWindowAnimations() {
        return ResStyle.bottomDialogAnimation;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onButtonClick(View buttonView) {
        // Only the confirm button reports onConfirmCancel; the close icon just dismisses.
        if (buttonView.equals(confirmButton)) {
            if (cancelListener != null) {
                cancelListener.onConfirmCancel(this.goodsId);
            }
        }
        dismissDialog();
    }

    @Override
    public int getLayoutResource() {
        return LayoutIds2.iap_vip_pay_cancel_dialog_new;
    }

    @Override
    public void initView() {
        rootView4 = getRootView();
        titleText = rootView4.findViewById(ViewIds.tvDescId);
        closeIcon = rootView4.findViewById(ViewIds.ivClose);
        confirmButton = rootView4.findViewById(ViewIds.tvBtnBecomeVip);
        dayPriceText = rootView4.findViewById(ViewIds.tvTitle);
        // mainText can be null here only when the style value is outside the cases built above.
        titleText.setText(mainText);
        if (dayPriceSpan != null) {
            dayPriceText.setText(dayPriceSpan);
        }
    }

    public interface CancelDialogListener {
        void onConfirmCancel(String goodsId);

        void onHide(String goodsId);
    }
}
