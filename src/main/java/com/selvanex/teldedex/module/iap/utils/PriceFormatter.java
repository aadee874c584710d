package com.selvanex.teldedex.module.iap.utils;

import android.text.TextUtils;

import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats domestic prices, which the server sends in cents, and renewal dates; splits store
 * prices over the units of their period.
 */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    /** 1990 cents give "19.9"; whole amounts drop the decimals. */
    public static String format(long cents) {
        return new DecimalFormat("0.##").format(cents / 100.0d);
    }

    /** Millis since the epoch as yyyy-MM-dd. */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /** A number text with two decimals, rounded down ("4.999" gives "4.99"); null if not a number. */
    public static String formatPrice(String number) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        try {
            return new BigDecimal(number.trim()).setScale(2, RoundingMode.DOWN).toPlainString();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The store price of goodsInfo per unit of its period, unitCount being how many units the
     * period holds (PeriodUtils); a count below 1 gives the whole price.
     */
    public static double calculatePrice(int unitCount, GoodsInfo goodsInfo) {
        double price = goodsInfo.getPriceAmountMicros() / 1000000.0d;
        return unitCount > 0 ? price / unitCount : price;
    }

    /**
     * The store's price text of goodsInfo with its number replaced by the price per unit
     * (calculatePrice, two decimals rounded down), so the currency keeps its place.
     */
    public static String formatPrice(int unitCount, GoodsInfo goodsInfo) {
        String unitPrice = formatPrice(Double.toString(calculatePrice(unitCount, goodsInfo)));
        String priceText = goodsInfo.getPrice();
        if (TextUtils.isEmpty(priceText) || unitPrice == null) {
            return unitPrice;
        }
        return priceText.replaceAll("\\d+([,|.]*\\d*)*", unitPrice);
    }

    /** A store amount in micros as a number text with two decimals, rounded down. */
    public static String formatPrice(long micros) {
        return formatPrice(BigDecimal.valueOf(micros, 6).toPlainString());
    }
}
