/*
 * Turns the horizontal position of a finger on this view into a whole progress value from 0 to
 * totalProgress, and passes it to the listener as the start, move or end of a drag. Call
 * setTotalProgress and setListener first: until a listener is set, the view refuses touches, and
 * with a total of zero every value is 0.
 */
package com.selvanex.teldedex.editorx.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 进度条的触摸层
 */
public class SmallProgressTouchView extends View {
    private ProgressTouchListener listener;
    private float edgePadding;
    private int totalProgress;

    public interface ProgressTouchListener {
        void onTouchStart(int curProgress);
        void onTouchMove(int curProgress);
        void onTouchEnd(int curProgress);
    }

    public void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
    }

    public void setListener(ProgressTouchListener listener) {
        this.listener = listener;
    }

    public SmallProgressTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        edgePadding = 15 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (listener == null) {
            return false;
        }
        // The usable track is the width minus edgePadding on each side. For example, at density 2
        // the padding is 30px; with a width of 630 and a total of 1000, a touch at x=330 gives
        // 300/570*1000, which truncates to 526.
        int progress = (int) ((ev.getX() - edgePadding) / (getWidth() - 2 * edgePadding) * (float) totalProgress);
        // Touches inside the left padding give negative values and touches past the right padding
        // give values over the total, so both are clamped into 0..totalProgress.
        progress = progress < 0 ? 0 : progress;
        progress = progress > totalProgress ? totalProgress : progress;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onTouchStart(progress);
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onTouchMove(progress);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onTouchEnd(progress);
                break;
        }
        return true;
    }
}
