package com.selvanex.teldedex.module.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Reports a scroll stop once: when 100 ms pass without a scroll step and no finger is down, or at
 * finger lift if that pause already passed.
 */
public final class ObservableScrollView extends NestedScrollView {

    private ScrollStopListener listener;
    private boolean touching;
    private boolean autoScrolling;
    private boolean pendingStop;
    /**
     * One 100 ms countdown, restarted on every scroll step; onTick is empty, so the 1 ms interval
     * has no effect.
     */
    private final CountDownTimer stopTimer = new ScrollStopTimer(this, 100, 1);
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public interface ScrollStopListener {
        void onScrollStopped();
    }

    /**
     * Every constructor installs the scroll listener that drives stop detection.
     */
    public ObservableScrollView(Context context) {
        super(context);
        setOnScrollChangeListener(new StopTimerScrollListener(this));
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollChangeListener(new StopTimerScrollListener(this));
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnScrollChangeListener(new StopTimerScrollListener(this));
    }

    // Accessors used by the scroll listener and the stop timer
    public static final void setAutoScrolling(ObservableScrollView view, boolean autoScrolling) {
        view.autoScrolling = autoScrolling;
    }

    public static final void finishScroll(ObservableScrollView view) {
        view.stopScroll();
    }

    public static final boolean isTouching(ObservableScrollView view) {
        return view.touching;
    }

    public static final void setPendingStop(ObservableScrollView view, boolean pendingStop) {
        view.pendingStop = pendingStop;
    }

    public static final CountDownTimer getStopTimer(ObservableScrollView view) {
        return view.stopTimer;
    }

    /**
     * Clearing pendingStop first keeps a later finger lift from reporting the same stop twice.
     */
    private final void stopScroll() {
        pendingStop = false;
        ScrollStopListener scrollStopListener = listener;
        if (scrollStopListener != null) {
            scrollStopListener.onScrollStopped();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancel so a running countdown cannot call the listener after the view leaves the window.
        stopTimer.cancel();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The base class handles the event and its result is returned unchanged; this method only
        // tracks touch state.
        boolean b = super.onTouchEvent(ev);
        int actionMasked = ev.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked == MotionEvent.ACTION_MOVE) {
                    touching = true;
                    return b;
                }
                if (actionMasked != MotionEvent.ACTION_CANCEL) {
                    return b;
                }
            }
            // On up or cancel, report now only if a step is unreported and the timer already
            // finished; otherwise onFinish reports it.
            touching = false;
            if (!autoScrolling && pendingStop) {
                stopScroll();
                return b;
            }
        } else {
            touching = true;
        }
        return b;
    }

    /**
     * Null is allowed; stops are then dropped.
     */
    public final void setListener(ScrollStopListener listener) {
        this.listener = listener;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
