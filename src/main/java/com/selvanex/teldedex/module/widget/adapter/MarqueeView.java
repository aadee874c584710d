package com.selvanex.teldedex.module.widget.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.Observable;
import java.util.Observer;

/**
 * Vertical marquee: flips through the views of a ViewAdapter, each sliding up out of sight as the
 * next one slides in. It rebuilds its children whenever the adapter's data is replaced.
 */
public class MarqueeView extends ViewFlipper implements Observer {

    private static final int FLIP_INTERVAL_MS = 3000;
    private static final int ANIMATION_MS = 500;

    private ViewAdapter<? extends View, ?> marqueeFactory;
    private MarqueeChangeListener marqueeChangeListener;

    public interface MarqueeChangeListener {
        void onMarqueeChanged(View view, int index);
    }

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL_MS);
        setInAnimation(slide(1.0f, 0.0f));
        setOutAnimation(slide(0.0f, -1.0f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_MS);
        return animation;
    }

    public void setMarqueeChangeListener(MarqueeChangeListener marqueeChangeListener) {
        this.marqueeChangeListener = marqueeChangeListener;
    }

    /**
     * Shows the adapter's views. The view observes the adapter from then on; setting the same
     * adapter again only refreshes the views.
     */
    public void setMarqueeFactory(ViewAdapter<? extends View, ?> marqueeFactory) {
        if (this.marqueeFactory != marqueeFactory) {
            this.marqueeFactory = marqueeFactory;
            marqueeFactory.attachObserver(this);
        }
        refreshViews();
    }

    private void refreshViews() {
        removeAllViews();
        if (marqueeFactory == null) {
            return;
        }
        for (View view : marqueeFactory.getViews()) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }

    @Override
    public void update(Observable observable, Object arg) {
        if ("UPDATE_DATA".equals(arg)) {
            boolean flipping = isFlipping();
            stopFlipping();
            refreshViews();
            if (flipping) {
                startFlipping();
            }
        }
    }

    @Override
    public void showNext() {
        super.showNext();
        if (marqueeChangeListener != null) {
            marqueeChangeListener.onMarqueeChanged(getCurrentView(), getDisplayedChild());
        }
    }
}
