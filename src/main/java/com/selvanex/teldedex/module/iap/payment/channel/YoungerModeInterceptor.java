/*
 * Payment interceptor that, in younger mode, stops the purchase and shows the dialog for closing
 * that mode. A success in the dialog can rerun the deferred callback so the payment continues.
 * Outside younger mode it returns false and does nothing.
 */
package com.selvanex.teldedex.module.iap.payment.channel;

import android.content.Context;

import com.selvanex.teldedex.common.ActionListener;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.payment.DeferredCallbackHandler;

public class YoungerModeInterceptor extends DeferredCallbackHandler {
    /**
     * Kept across intercept calls on the same instance. The first and second successes rerun the
     * callback (0→1, 1→2). The third success only resets the count to 0, so the fourth reruns
     * again.
     */
    private int retryTimes = 0;

    @Override
    public boolean intercept(final Context context, String from) {
        if (!IapModule.getInstance().isYoungerMode()) {
            return false;
        }
        IapModule.getInstance().showYoungerModeCloseDialog(context, new ActionListener() {
            @Override
            public void onSuccess(Object context) {
                IapModule.getInstance().clearYoungerModeCallback();
                // Re-runs the deferred callback up to twice, then resets the counter.
                if (retryTimes++ < 2) {
                    runCallback();
                    return;
                }
                retryTimes = 0;
            }

            @Override
            public void onError(Throwable th) {
                // An error only clears the younger-mode callback; the deferred callback is not
                // run, so the payment stays stopped.
                IapModule.getInstance().clearYoungerModeCallback();
            }
        });
        return true;
    }

    @Override
    public String getId() {
        return "YoungerInterceptor";
    }
}
