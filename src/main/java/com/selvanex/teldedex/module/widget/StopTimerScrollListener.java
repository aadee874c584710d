package com.selvanex.teldedex.module.widget;

import android.os.CountDownTimer;

import androidx.core.widget.NestedScrollView;

final class StopTimerScrollListener implements NestedScrollView.OnScrollChangeListener {
    final ObservableScrollView scrollView;

    public StopTimerScrollListener(ObservableScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Every scroll step marks the view as scrolling and restarts the stop timer
        ObservableScrollView.setAutoScrolling(scrollView, true);
        ObservableScrollView.setPendingStop(scrollView, true);
        CountDownTimer stopTimer = ObservableScrollView.getStopTimer(scrollView);
        // Cancel then start pushes the 100 ms deadline past this step, so the timer only finishes
        // after 100 ms without scrolling.
        stopTimer.cancel();
        stopTimer.start();
    }
}
