/*
 * Handles the single reply to a request that collects one activity's coupon. On success, the
 * result's data is parsed with Gson into a Coupon, cached in CouponManager, and shown through
 * CouponShowActivity. Otherwise a failure dialog is shown. Errors raised by the stream itself are
 * ignored.
 */
package com.selvanex.teldedex.module.iap.business.coupon;

import com.google.gson.Gson;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.business.IapDialogHelper;
import com.selvanex.plugin.net.vivavideo.common.model.CouponResult;

final class CouponGetCallback extends io.reactivex.observers.DisposableSingleObserver {
    final String activityId;
    final int errorCode;
    final String errorMsg;

    public CouponGetCallback(String activityId, int errorCode, String errorMsg) {
        this.activityId = activityId;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public void handleResult(CouponResult result) {
        if (result.isSuccessful()) {
            Gson gson = new Gson();
            Coupon coupon = gson.fromJson(result.data, Coupon.class);
            CouponManager.cacheCoupon(coupon);
            CouponShowActivity.launch(IapModule.getInstance().getContext(), activityId, coupon);
        } else {
            // The code and message shown are the ones passed to the constructor by the caller, not
            // values read from the result.
            IapDialogHelper.showFailure(IapModule.getInstance().getContext(), true, errorCode, errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSuccess(Object result) {
        handleResult((CouponResult) result);
    }
}
