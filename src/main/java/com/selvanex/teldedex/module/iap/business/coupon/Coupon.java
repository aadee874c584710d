package com.selvanex.teldedex.module.iap.business.coupon;

import com.selvanex.teldedex.module.iap.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * A coupon the server granted the user: a cash amount off (type 1, value in cents) or a discount
 * (type 2, value in percent of the price to pay), usable until endTime.
 */
public class Coupon {
    public static final int TYPE_CASH = 1;
    public static final int TYPE_DISCOUNT = 2;

    public String couponId;
    public String code;
    public List<String> codes;
    public String name;
    public int type;
    public int value;
    public long startTime;
    public long endTime;

    /** The codes the coupon can be redeemed with; the single code when no list came. */
    public List<String> getCodes() {
        List<String> result = new ArrayList<>();
        if (codes != null) {
            for (String c : codes) {
                if (c != null && !c.isEmpty()) {
                    result.add(c);
                }
            }
        }
        if (result.isEmpty() && code != null && !code.isEmpty()) {
            result.add(code);
        }
        return result;
    }

    public boolean isValid() {
        long now = System.currentTimeMillis();
        return endTime > now && (startTime <= 0 || startTime <= now) && !getCodes().isEmpty();
    }

    /** The price in cents after the coupon, never below zero. */
    public long discountedCents(long priceCents) {
        long result;
        if (type == TYPE_DISCOUNT && value > 0 && value < 100) {
            result = priceCents * value / 100;
        } else if (type == TYPE_CASH) {
            result = priceCents - value;
        } else {
            result = priceCents;
        }
        return Math.max(0, result);
    }

    public String applyDiscount(long priceCents) {
        return PriceFormatter.format(discountedCents(priceCents));
    }

    public String formatDiscountedPrice(long priceCents) {
        return applyDiscount(priceCents);
    }

    /** What the coupon is worth, as shown next to its name: "-5" yuan or "8折"-style percent. */
    public String getDisplayValue() {
        if (type == TYPE_DISCOUNT) {
            return " " + value + "%";
        }
        return " -" + PriceFormatter.format(value);
    }

    public String getDiscountText() {
        return name == null ? getDisplayValue() : name + getDisplayValue();
    }
}
