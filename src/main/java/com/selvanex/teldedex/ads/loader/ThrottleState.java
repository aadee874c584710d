package com.selvanex.teldedex.ads.loader;

import com.selvanex.teldedex.ads.AdConfig;
import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.position.AdPositionInfo;

/**
 * The results of one load of one position across its providers: the first success, or the last
 * failure once every provider has failed, is passed on to the listener, and the state is then
 * ready until the next reset.
 */
public class ThrottleState {

    public static class Result {
        public final AdPositionInfo adPosition;
        public final boolean isSuccess;
        public final String message;

        public Result(AdPositionInfo adPosition, boolean isSuccess, String message) {
            this.adPosition = adPosition;
            this.isSuccess = isSuccess;
            this.message = message;
        }
    }

    private final int position;
    private AdLoadListener listener;
    private int failures;
    private boolean ready;

    public ThrottleState(int position, AdLoadListener listener) {
        this.position = position;
        this.listener = listener;
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    public void reset() {
        failures = 0;
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void addResult(Result result) {
        if (ready) {
            return;
        }
        if (!result.isSuccess) {
            failures++;
            if (failures < AdConfig.getProviderOrder(position).size()) {
                return;
            }
        }
        ready = true;
        if (listener != null) {
            listener.onAdLoaded(result.adPosition, result.isSuccess, result.message);
        }
    }
}
