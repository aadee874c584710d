package com.selvanex.teldedex.component.videofetcher.a;

import android.view.View;

import com.selvanex.teldedex.component.videofetcher.utils.FetcherLog;

/**
 * Logs when a tracked view of a screen comes on screen and goes away.
 */
public final class ViewTracker {
    private ViewTracker() {
    }

    public static void track(final String screen, final View view) {
        if (view == null) {
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                FetcherLog.log("ViewTracker", screen + ": view " + v.getId() + " shown");
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                FetcherLog.log("ViewTracker", screen + ": view " + v.getId() + " hidden");
            }
        });
    }
}
