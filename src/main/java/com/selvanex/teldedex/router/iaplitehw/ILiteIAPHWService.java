package com.selvanex.teldedex.router.iaplitehw;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The Huawei "lite" in-app purchase module's service: Huawei account login and the pay client and
 * goods/purchase requesters of the "huawei_lite" channel.
 */
public interface ILiteIAPHWService extends IProvider {

    /** Answers whether a Huawei account is logged in (code and message explain a failure). */
    interface IapCallback {
        void onResult(boolean success, int code, String message);
    }

    Object createGoodsRequest();

    Object createPurchaseRequest();

    Object getPayClient(String payChannel);

    void HWLogin(Activity activity, Bundle extras, int requestCode);

    void isHWLogin(Activity activity, IapCallback callback);
}
