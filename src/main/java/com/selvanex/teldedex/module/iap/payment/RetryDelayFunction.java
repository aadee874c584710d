package com.selvanex.teldedex.module.iap.payment;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

class RetryDelayFunction implements Function {
    final IapService service;

    public RetryDelayFunction(IapService iapService) {
        service = iapService;
    }

    /**
     * Every error is mapped through delayRetry to timer(500, MILLISECONDS); the Throwable itself is
     * not inspected, so all errors get the same treatment.
     */
    public ObservableSource<?> retryOnError(Observable<Throwable> tVar) throws Exception {
        Log.d("测试deviceId", "retry");
        return tVar.flatMap(new Function() {
            @Override
            public Object apply(Object obj) throws Exception {
                return delayRetry((Throwable) obj);
            }

            public ObservableSource<?> delayRetry(Throwable th) throws Exception {
                return Observable.timer(500L, TimeUnit.MILLISECONDS);
            }
        });
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return retryOnError((Observable) obj);
    }
}
