package com.selvanex.teldedex.module.iap.business.home;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;

/**
 * Home style 3: the popup on a dark background with a pulsing buy button; the dialog pauses and
 * resumes the pulse with its host.
 */
public class HomeHelpViewDarkType extends HomeHelpView {
    private final ObjectAnimator pulse;

    public HomeHelpViewDarkType(Context context, VipHomeDialog dialog) {
        super(context, dialog);
        setBackgroundColor(Color.rgb(0x1E, 0x1E, 0x24));
        titleView.setTextColor(Color.WHITE);
        goodsTextView.setTextColor(Color.LTGRAY);
        closeButton.setTextColor(Color.LTGRAY);
        pulse = ObjectAnimator.ofFloat(buyButton, "alpha", 1f, 0.6f);
        pulse.setDuration(800);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    public void show() {
        super.show();
        onResume();
    }

    public void onResume() {
        if (pulse.isPaused()) {
            pulse.resume();
        } else if (!pulse.isStarted()) {
            pulse.start();
        }
    }

    public void pause() {
        pulse.pause();
    }
}
