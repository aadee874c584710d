/*
 * Implements a press-and-hold button: a touch down reports state 0 once, and if the finger stays
 * down past the system long-press timeout, a self-reposting runnable reports state 1 again and
 * again until release. The runnable is the only scheduled work, and removing it on up, cancel or
 * outside ends the repeats.
 */
package com.selvanex.teldedex.editor.effects.quickposition;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import unnamed.LayoutIds2;

public class PixelMoveView
        extends RelativeLayout {
    private LongClickListener longClickListener;
    // Repeats the "hold" callback every 50 ms while the view stays pressed
    private Runnable repeatRunnable = new Runnable() {
        public void run() {
            if (PixelMoveView.this.longClickListener != null)
                PixelMoveView.this.longClickListener.onPressState(PixelMoveView.this, 1);
            // Reposting itself is what keeps the repeat going; only removeCallbacks in
            // onTouchEvent stops the chain.
            PixelMoveView.this.postDelayed(PixelMoveView.this.repeatRunnable, 50L);
        }
    };

    public PixelMoveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PixelMoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorEffectSubtitlePixelMove, this, true);
    }

    /**
     * Returns true for every action so the view keeps the gesture and receives the later up or
     * cancel that stops repeating.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                if (this.longClickListener != null)
                    this.longClickListener.onPressState(this, 0);
                // The first hold report waits for the long-press timeout, so a quick tap yields
                // only state 0.
                postDelayed(this.repeatRunnable, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                setPressed(false);
                removeCallbacks(this.repeatRunnable);
                return true;
            default:
                return true;
        }
    }

    public void setLongClickListener(LongClickListener listener) {
        this.longClickListener = listener;
    }

    public static interface LongClickListener {
        public abstract void onPressState(View view, int state);
    }
}
