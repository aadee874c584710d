/*
 * Builds two forwarders and a notifier once, in the constructor. Calling queryGoods on the
 * notifier loads the first store with the first forwarder, and queryPurchases loads the second
 * store with the second forwarder. Each forwarder hands the list to its callback only on a
 * non-null, successful result, then reports the raw result to the result listener. Fields are read
 * when each call runs, so setters called after construction still apply.
 */
package com.selvanex.teldedex.vivaiap.coffer;

import com.selvanex.teldedex.vivaiap.base.AuthCallback;
import com.selvanex.teldedex.vivaiap.base.ListCallback;
import com.selvanex.teldedex.vivaiap.base.model.ErrorInfo;

import java.util.List;

class DataPipelineImpl<T extends ErrorInfo, R extends ErrorInfo> extends DataPipeline<T, R> {
    private CofferAccess<T> firstStore;
    private CofferAccess<R> secondStore;
    private ListCallback<T> firstCallback;
    private ListCallback<R> secondCallback;
    /**
     * The same forwarder instance is passed to every load of the first store.
     */
    private DataCallback<T> firstForwarder;
    private DataCallback<R> secondForwarder;
    private AuthCallback notifier;

    @Override
    public AuthCallback getNotifier() {
        return notifier;
    }

    @Override
    public void setFirstCallback(ListCallback<T> callback) {
        firstCallback = callback;
    }

    @Override
    public void setFirstStore(CofferAccess<T> cofferAccess) {
        firstStore = cofferAccess;
    }

    @Override
    public void setSecondCallback(ListCallback<R> callback) {
        secondCallback = callback;
    }

    @Override
    public void setSecondStore(CofferAccess<R> cofferAccess) {
        secondStore = cofferAccess;
    }

    public DataPipelineImpl() {
        firstForwarder = new DataCallback<T>() {
            @Override
            public void onResult(CofferResult result, List<T> list) {
                // A null or failed result never reaches the callback, so the callback only ever
                // sees lists from successful loads.
                if (result != null && result.isSuccess() && firstCallback != null) {
                    firstCallback.onData(list);
                }
                // Runs for every result, including a null or failed one, after the callback has
                // returned.
                if (getResultListener() != null) {
                    getResultListener().onFirstResults(result, list);
                }
            }
        };
        secondForwarder = new DataCallback<R>() {
            @Override
            public void onResult(CofferResult result, List<R> list) {
                if (result != null && result.isSuccess() && secondCallback != null) {
                    secondCallback.onData(list);
                }
                if (getResultListener() != null) {
                    getResultListener().onSecondResults(result, list);
                }
            }
        };
        notifier = new AuthCallback() {
            @Override
            public void queryGoods() {
                // With no store set, the query does nothing and no listener is told.
                if (firstStore != null) {
                    firstStore.load(firstForwarder);
                }
            }

            @Override
            public void queryPurchases() {
                if (secondStore != null) {
                    secondStore.load(secondForwarder);
                }
            }
        };
    }
}
