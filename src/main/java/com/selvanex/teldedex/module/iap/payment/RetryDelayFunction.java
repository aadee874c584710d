package com.selvanex.teldedex.module.iap.payment;

import android.util.Log;

import d.d.t;
import d.d.w;

import java.util.concurrent.TimeUnit;

class RetryDelayFunction implements d.d.d.g_2 {
    final IapService service;

    public RetryDelayFunction(IapService iapService) {
        service = iapService;
    }

    /**
     * Every error is mapped through delayRetry to t.b(500, MILLISECONDS); the Throwable itself is
     * not inspected, so all errors get the same treatment.
     */
    public w<?> retryOnError(t<Throwable> tVar) throws Exception {
        Log.d("测试deviceId", "retry");
        return tVar.c(new d.d.d.g_2() {
            @Override
            public Object apply(Object obj) throws Exception {
                return delayRetry((Throwable) obj);
            }

            public w<?> delayRetry(Throwable th) throws Exception {
                return t.b(500L, TimeUnit.MILLISECONDS);
            }
        });
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return retryOnError((t) obj);
    }
}
