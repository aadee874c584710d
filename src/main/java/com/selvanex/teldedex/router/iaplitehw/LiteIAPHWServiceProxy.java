package com.selvanex.teldedex.router.iaplitehw;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.selvanex.teldedex.router.BizServiceManager;

/**
 * Static entry to the Huawei lite IAP module. Without that module (it is not part of this build)
 * every request answers "not available": null requesters and pay client, no login.
 */
public final class LiteIAPHWServiceProxy {
    private static final String TAG = "LiteIAPHWServiceProxy";
    public static final int CODE_NOT_AVAILABLE = -1;

    private LiteIAPHWServiceProxy() {
    }

    private static ILiteIAPHWService service() {
        return BizServiceManager.getService(ILiteIAPHWService.class);
    }

    public static Object createGoodsRequest() {
        ILiteIAPHWService service = service();
        return service == null ? null : service.createGoodsRequest();
    }

    public static Object createPurchaseRequest() {
        ILiteIAPHWService service = service();
        return service == null ? null : service.createPurchaseRequest();
    }

    public static Object getPayClient(String payChannel) {
        ILiteIAPHWService service = service();
        return service == null ? null : service.getPayClient(payChannel);
    }

    public static void HWLogin(Activity activity, Bundle extras, int requestCode) {
        ILiteIAPHWService service = service();
        if (service == null) {
            Log.w(TAG, "Huawei IAP not available: no login");
            return;
        }
        service.HWLogin(activity, extras, requestCode);
    }

    public static void isHWLogin(Activity activity, ILiteIAPHWService.IapCallback callback) {
        ILiteIAPHWService service = service();
        if (service != null) {
            service.isHWLogin(activity, callback);
        } else if (callback != null) {
            callback.onResult(false, CODE_NOT_AVAILABLE, "Huawei IAP not available");
        }
    }
}
