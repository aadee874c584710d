package com.selvanex.mobile.component.utils.view;

import android.os.SystemClock;
import android.view.View;

/**
 * Click handling that drops repeated taps: a view's listener passes a click on only when the
 * previous one is at least 500 ms old.
 */
public final class ClickUtils {
    private static final long MIN_INTERVAL_MS = 500;

    private ClickUtils() {
    }

    /** Receives the clicked view. */
    public abstract static class ClickListener<T extends View> {
        private long lastClickTime;

        public abstract void onClickEvent(T t);

        @SuppressWarnings("unchecked")
        final void dispatch(View view) {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClickTime < MIN_INTERVAL_MS) {
                return;
            }
            lastClickTime = now;
            onClickEvent((T) view);
        }
    }

    /** Sets the listener on each of the views; null views are skipped. */
    @SafeVarargs
    public static <T extends View> void setOnClickListener(final ClickListener<T> listener, T... views) {
        if (listener == null || views == null) {
            return;
        }
        for (T view : views) {
            if (view != null) {
                view.setOnClickListener(listener::dispatch);
            }
        }
    }
}
