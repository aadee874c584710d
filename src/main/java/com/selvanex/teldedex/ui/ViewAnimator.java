package com.selvanex.teldedex.ui;

import android.view.View;

/**
 * Shows or hides a view, fading it in or out when animate is true.
 */
public final class ViewAnimator {
    private static final long DURATION_MS = 300;

    private ViewAnimator() {
    }

    /**
     * show makes the view visible (fading in from transparent), otherwise it fades out and ends
     * GONE; delayMs postpones the start.
     */
    public static void animateVisibility(final View view, final boolean show, boolean animate, int delayMs) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        if (!animate) {
            view.setAlpha(1f);
            view.setVisibility(show ? View.VISIBLE : View.GONE);
            return;
        }
        if (show) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            view.animate().alpha(1f).setStartDelay(delayMs).setDuration(DURATION_MS).setListener(null).start();
        } else {
            view.animate().alpha(0f).setStartDelay(delayMs).setDuration(DURATION_MS)
                    .withEndAction(() -> {
                        view.setVisibility(View.GONE);
                        view.setAlpha(1f);
                    }).start();
        }
    }
}
