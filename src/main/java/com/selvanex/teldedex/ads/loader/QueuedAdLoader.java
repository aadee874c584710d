/*
 * Tries the configured providers for a position one after another rather than all at once.
 * loadNext takes ids from the queue until getAd returns an ad, counts it as loading and reports
 * its status. If the ad is not yet available and a wait time is set, a delayed message moves on to
 * the next provider. Results reach onAdLoaded through the base class proxy: success, or failure
 * with nothing left to try, ends the run and notifies the provider's listener on the main
 * executor, while a failure triggers the next provider. All of this shared state is kept per run,
 * not per position.
 */
package com.selvanex.teldedex.ads.loader;

import android.os.Handler;
import android.os.Message;
import android.util.SparseIntArray;

import com.selvanex.teldedex.ads.AdConfig;
import com.selvanex.teldedex.ads.base.AdInstance;
import com.selvanex.teldedex.ads.config.AdLogger;
import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.position.AdPositionInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import common.util.thread.executor.MainExecutor;

public class QueuedAdLoader<T extends AdInstance<U>, U extends AdLoadListener> extends AdLoaderBase<T, U> {
    private AdLoadCallback callback;
    /**
     * Provider ids still to try in the current run; replaced on each fresh loadAds.
     */
    private Queue<Integer> pendingPositions;
    /**
     * Per-position count of repeated loadAds calls to ignore. It starts at 2, so calls two and
     * three are dropped, and the fourth starts a new run unless the entry was deleted first.
     */
    private SparseIntArray pendingCounts = new SparseIntArray();
    private TimeoutHandler timeoutHandler = null;
    /**
     * Ads started but not yet answered; results that arrive while it is zero are ignored.
     */
    private int loadingCount = 0;
    /**
     * Every provider id taken from the queue this run, including those whose getAd returned null.
     */
    private List<Integer> loadedIds = new ArrayList();
    private boolean firstLoad = true;

    // Moves on to the next provider when the current one has not answered in time
    public static class TimeoutHandler extends Handler {
        /**
         * A weak reference keeps delayed messages from holding the loader alive; messages for a
         * collected loader are dropped.
         */
        private final WeakReference<QueuedAdLoader> ownerRef;

        public TimeoutHandler(QueuedAdLoader owner) {
            this.ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            QueuedAdLoader owner = this.ownerRef.get();
            if (owner == null) {
                return;
            }
            // Only the 4097 code posted by scheduleTimeout is handled, with the position carried
            // in arg1.
            if (!(msg.what != 4097)) {
                owner.loadNext(msg.arg1);
            }
        }
    }

    /**
     * Acts only while the position is still pending, so a second report for the same run does
     * nothing. Deleting the entry lets the next loadAds start afresh, and -1 stands in the
     * provider slot of the failure report.
     */
    private void informError(int position) {
        if (this.pendingCounts.indexOfKey(position) < 0) {
            return;
        }
        this.pendingCounts.delete(position);
        AdLogger.error("=== informError ===> No ads is available.");
        notifyListener(new AdPositionInfo(-1, position), false, "No ads is available.");
        reset();
    }

    /**
     * Leaves the provider queue alone; it clears only the timeout, the loading count and the
     * first-status flag.
     */
    private void reset() {
        if (this.timeoutHandler != null) {
            this.timeoutHandler.removeCallbacksAndMessages(null);
            this.timeoutHandler = null;
        }
        this.loadingCount = 0;
        this.firstLoad = true;
    }

    private void scheduleTimeout(int position, long waitTime) {
        if (this.timeoutHandler == null) {
            this.timeoutHandler = new TimeoutHandler(this);
        }
        Message message = new Message();
        message.what = 4097;
        message.arg1 = position;
        // The wait is given in seconds, so 3 becomes a 3000 ms delay.
        this.timeoutHandler.sendMessageDelayed(message, waitTime * 1000);
    }

    @Override
    public void loadAds(int position, AdLoadCallback callback) {
        AdLogger.debug("=== handleAdsLoad ==> position : " + position);
        // SparseIntArray returns 0 for a missing key, so an unseen position starts a run.
        int pending = this.pendingCounts.get(position);
        if (pending > 0) {
            AdLogger.debug("=== handleAdsLoad ignore ==>");
            this.pendingCounts.put(position, pending - 1);
        } else {
            this.pendingPositions = new LinkedList(AdConfig.getProviderOrder(position));
            this.loadedIds.clear();
            this.callback = callback;
            this.pendingCounts.put(position, 2);
            loadNext(position);
        }
    }

    private void loadNext(int position) {
        T ad = null;
        while (true) {
            if (this.pendingPositions.isEmpty()) {
                break;
            }
            Integer pid = this.pendingPositions.poll();
            if (pid == null) {
                // Null entries in the queue are skipped without being recorded.
                continue;
            } else {
                ad = this.provider.getAd(position, pid.intValue());
                this.loadedIds.add(pid);
                if (ad != null) {
                    break;
                }
            }
        }
        if (ad == null) {
            informError(position);
            return;
        }
        // Status 10 is sent once per run, for the first ad that is started.
        if (this.firstLoad) {
            if (this.callback != null) {
                this.callback.onStatus(10, ad.getProviderOrder(), null);
            }
            this.firstLoad = false;
        }
        this.loadingCount++;
        // The index counts earlier uses of the same provider id this run. For loadedIds [5, 7, 5]
        // and provider 5, two matches give 1; a single match gives 0.
        ad.setIndex(countLoaded(ad.getProviderOrder()));
        AdLogger.debug(" === load ===>" + position + "/" + ad.getProviderOrder());
        boolean isSuccess = ad.isAdAvailable();
        int loadStatus;
        if (isSuccess) {
            loadStatus = 3;
        } else {
            loadStatus = 0;
        }
        if (this.callback != null) {
            this.callback.onStatus(loadStatus, ad.getProviderOrder(), null);
        }
        long waitTime = AdConfig.getWaitSeconds(position);
        // A timeout is set only for an ad not already available, with a positive wait and another
        // provider still queued.
        if (!isSuccess && waitTime > 0 && !this.pendingPositions.isEmpty()) {
            AdLogger.debug(" === load ===> waittime = " + waitTime);
            scheduleTimeout(position, waitTime);
        }
    }

    private int countLoaded(int providerId) {
        int count = -1;
        for (Integer num : this.loadedIds) {
            int id = num.intValue();
            if (id == providerId) {
                count++;
            }
        }
        return Math.max(count, 0);
    }

    private void notifyListener(final AdPositionInfo adPosition, final boolean isSuccess, final String message) {
        MainExecutor.getInstance().execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                Object listener = QueuedAdLoader.this.provider.getListener();
                if (listener != null) {
                    ((AdLoadListener) listener).onAdLoaded(adPosition, isSuccess, message);
                }
            }
        });
    }

    @Override // com.selvanex.teldedex.ads.listener.AdLoadListener
    public void onAdLoaded(final AdPositionInfo adPosition, final boolean isSuccess, String message) {
        boolean isFinally;
        if (this.loadingCount <= 0) {
            AdLogger.debug("=== onAdLoaded ignored ===> " + adPosition.toString() + "; isSuccess = " + isSuccess + "; message = " + message);
            return;
        }
        this.loadingCount--;
        AdLogger.debug("=== onAdLoaded ===> " + adPosition.toString() + "; isSuccess = " + isSuccess + "; message = " + message + "; loadingAdCount = " + this.loadingCount);
        boolean hasLoading = this.loadingCount > 0;
        if (isSuccess || (this.pendingPositions.isEmpty() && !hasLoading)) {
            isFinally = true;
        } else {
            isFinally = false;
        }
        if (isFinally) {
            if (this.callback != null) {
                AdLoadCallback adLoadCallback = this.callback;
                adLoadCallback.onStatus(isSuccess ? 11 : 12, adPosition.providerOrder, message);
            }
            notifyListener(adPosition, isSuccess, message);
            this.pendingCounts.delete(adPosition.position);
            reset();
        }
        // After a final failure this still schedules loadNext, which finds the queue empty and
        // calls informError. That call returns at once because the pending entry was already
        // deleted.
        if (!isSuccess) {
            if (this.timeoutHandler != null) {
                this.timeoutHandler.removeMessages(4097);
            }
            MainExecutor.getInstance().execute(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    QueuedAdLoader.this.loadNext(adPosition.position);
                }
            });
        }
    }
}
