package com.selvanex.teldedex.module.iap.business.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.selvanex.teldedex.module.iap.business.coupon.Coupon;
import com.selvanex.teldedex.module.iap.business.coupon.CouponPicker;

import unnamed.AppStringIds;

/**
 * Offers the coupon held by the picker for the selected goods: use it or pay without it.
 */
public class CouponDialog {
    private final Activity activity;
    private final CouponPicker picker;

    private CouponDialog(Activity activity, CouponPicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    public void show() {
        if (activity == null || activity.isFinishing() || picker == null || picker.getCoupon() == null) {
            return;
        }
        Coupon coupon = picker.getCoupon();
        String[] items = {coupon.getDiscountText(), activity.getString(AppStringIds.xiaoying_str_iap_coupon_not_chosen)};
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(items, picker.isChosen() ? 0 : 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        picker.choose(which == 0);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public static class CouponDialogBuilder {
        private final Activity activity;
        private CouponPicker picker;

        public CouponDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public CouponDialogBuilder setPicker(CouponPicker picker) {
            this.picker = picker;
            return this;
        }

        public CouponDialog build() {
            return new CouponDialog(activity, picker);
        }
    }
}
