package com.selvanex.teldedex.module.iap.business.coupon;

/**
 * Holds the coupon offered for the selected goods and whether the user chose to use it; each
 * choice is passed to the listener (null when the coupon is not used).
 */
public class CouponPicker {

    public interface CouponPickerListener {
        void onCouponPicked(Coupon coupon);
    }

    private final CouponPickerListener listener;
    private Coupon coupon;
    private boolean chosen;

    public CouponPicker(Coupon coupon, CouponPickerListener listener) {
        this.coupon = coupon;
        this.chosen = coupon != null;
        this.listener = listener;
    }

    public void setCoupon(Coupon coupon, boolean chosen) {
        this.coupon = coupon;
        this.chosen = coupon != null && chosen;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void choose(boolean use) {
        chosen = use && coupon != null;
        if (listener != null) {
            listener.onCouponPicked(chosen ? coupon : null);
        }
    }
}
