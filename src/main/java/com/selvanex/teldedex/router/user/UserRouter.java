package com.selvanex.teldedex.router.user;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Entry points into the user module: the phone verification (binding) screen.
 */
public final class UserRouter {
    public static final String URL_PHONE_VERIFY = "/User/PhoneVerify";

    private UserRouter() {
    }

    /**
     * @param from        where it was opened from
     * @param type        the verification kind
     * @param productId   the purchase it completes, -1 for none
     * @param requestCode -1 to open it without waiting for a result
     */
    public static void launchPhoneVerifyActivity(Activity activity, int from, int type, long productId, long requestCode) {
        if (activity == null) {
            return;
        }
        ARouter.getInstance().build(URL_PHONE_VERIFY)
                .withInt("intent_key_from", from)
                .withInt("intent_key_type", type)
                .withLong("intent_key_product_id", productId)
                .navigation(activity, (int) requestCode);
    }
}
