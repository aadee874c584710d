package com.selvanex.teldedex.module.widget;

import android.os.CountDownTimer;

public final class ScrollStopTimer extends CountDownTimer {
    final ObservableScrollView scrollView;

    public ScrollStopTimer(ObservableScrollView scrollView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.scrollView = scrollView;
    }

    @Override
    public void onFinish() {
        // Steps have ceased; if a finger is still down, onTouchEvent reports the stop when it
        // lifts.
        ObservableScrollView.setAutoScrolling(this.scrollView, false);
        if (!ObservableScrollView.isTouching(this.scrollView)) {
            ObservableScrollView.finishScroll(this.scrollView);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
