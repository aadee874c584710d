/*
 * A RecyclerView that scrolls itself horizontally by 25 pixels every 100 ms while it is running,
 * pauses on touch-down and resumes on release. A PollRunnable posted on the view scrolls once and
 * then reposts itself. The running and resumeAfterTouch flags, which the runnable reads on each
 * tick, decide whether it scrolls and reposts. The scroll direction is chosen on every tick from
 * IapModule's price-loaded state: a negative x step when prices are loaded, a positive one
 * otherwise.
 */
package com.selvanex.teldedex.module.widget.autopoll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.module.iap.IapModule;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {
    private final long pollInterval;
    private boolean resumeAfterTouch;
    private boolean running;
    PollRunnable pollRunnable;

    public AutoPollRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.pollInterval = 100L;
        this.pollRunnable = new PollRunnable(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // DOWN pauses; UP, CANCEL and OUTSIDE resume, but
        // only once start() has been called.
        if (action == MotionEvent.ACTION_DOWN) {
            if (this.running) {
                stop();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            if (this.resumeAfterTouch) {
                start();
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    public void start() {
        // Stopping first removes any pending runnable, so calling start twice leaves one chain of
        // ticks rather than two.
        if (this.running) {
            stop();
        }
        // Nothing in this class clears this flag, so after an explicit stop() a later touch-up or
        // cancel still restarts scrolling.
        this.resumeAfterTouch = true;
        this.running = true;
        postDelayed(this.pollRunnable, this.pollInterval);
    }

    public void stop() {
        this.running = false;
        removeCallbacks(this.pollRunnable);
    }

    public static class PollRunnable implements Runnable {
        /**
         * Held weakly, so a posted tick does not keep the view reachable, and run returns if the
         * view has been collected.
         */
        private final WeakReference<AutoPollRecyclerView> viewRef;

        public PollRunnable(AutoPollRecyclerView autoPollRecyclerView) {
            this.viewRef = new WeakReference<>(autoPollRecyclerView);
        }

        @Override
        public void run() {
            AutoPollRecyclerView autoPollRecyclerView = this.viewRef.get();
            if (autoPollRecyclerView == null || !autoPollRecyclerView.running || !autoPollRecyclerView.resumeAfterTouch) {
                return;
            }
            if (IapModule.getInstance().isPriceLoaded()) {
                autoPollRecyclerView.smoothScrollBy(-25, 0, new LinearInterpolator());
            } else {
                autoPollRecyclerView.smoothScrollBy(25, 0, new LinearInterpolator());
            }
            // Reposting keeps the loop going. At 25 px per 100 ms this is about 250 px per second,
            // until stop() removes the pending tick.
            autoPollRecyclerView.postDelayed(autoPollRecyclerView.pollRunnable, autoPollRecyclerView.pollInterval);
        }
    }

}
