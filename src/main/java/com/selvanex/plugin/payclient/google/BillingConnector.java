/*
 * Runs billing tasks on the Android main thread once the BillingClient is connected, and sends
 * calls that arrive during a connection attempt to a pending callback instead of queuing them.
 * runWhenReady builds a task and posts it through RxAndroid's main-thread scheduler. The
 * connecting flag is read and written only inside those posted tasks and the billing callbacks,
 * and it stops a second connection attempt from starting while one is under way.
 */
package com.selvanex.plugin.payclient.google;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 在连接就绪后执行任务，连接中的请求走等待回调
 */
class BillingConnector {
    //标记是否正在绑定
    private boolean connecting;
    /**
     * While this is null, createConnectTask returns a task that does nothing, so neither onReady
     * nor onPending runs.
     */
    private BillingClient billingClient;
    private GoogleBillingManager.ConnectionCallback listener;

    /**
     * Forwards to listener when one is set; it is called just before startConnection, not after
     * setup finishes.
     */
    private final GoogleBillingManager.ConnectionCallback readyCallback = new GoogleBillingManager.ConnectionCallback() {
        @Override
        public void onReady() {
            if (listener != null) listener.onReady();
        }
    };

    /**
     * The connected and connecting checks happen when the posted task runs on the main thread, not
     * at call time.
     */
    public void runWhenReady(Runnable onReady, Runnable onPending) {
        runOnMainThread(createConnectTask(onReady, onPending));
    }

    private void runOnMainThread(final Runnable task) {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                if (task != null) task.run();
            }
        });
    }

    private Runnable createConnectTask(final Runnable onReady, final Runnable onPending) {
        if (billingClient == null) return new Runnable() {
            @Override
            public void run() {

            }
        };
        return new Runnable() {
            @Override
            public void run() {
                // A request made while a connection is in progress gets onPending and is then
                // dropped, not retried.
                if (connecting) {
                    if (onPending != null) onPending.run();
                    return;
                }
                connecting = true;
                // When the client is already connected, onReady runs right away and the flag is
                // cleared here, because no connection callback will follow.
                if (billingClient.isReady()) {
                    if (onReady != null) onReady.run();
                    connecting = false;
                    return;
                }
                readyCallback.onReady();
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        // onReady runs whatever response code billingResult carries, so a failed
                        // setup still runs the task.
                        if (onReady != null) {
                            onReady.run();
                        }
                        connecting = false;
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        // A disconnect only clears the flag; onReady is never run for that
                        // request.
                        connecting = false;
                    }
                });
            }
        };
    }
}
