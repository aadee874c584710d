package com.selvanex.teldedex.module.widget;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;

public final class ExclusiveOfferCounter extends FrameLayout {
    private Lazy dayHolder$delegate;
    private Lazy hourHolder$delegate;
    private Lazy minuteHolder$delegate;
    private Lazy secondHolder$delegate;
    private CountDownTimer timer;
    private int days;
    private int hours;
    private int minutes;
    private int seconds;
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    protected ExclusiveOfferCounter() {
        super(null);
    }

    private final TextView getMTextDay() {
        return (TextView) this.dayHolder$delegate.getValue();
    }

    private final TextView getMTextHour() {
        return (TextView) this.hourHolder$delegate.getValue();
    }

    private final TextView getMTextMinute() {
        return (TextView) this.minuteHolder$delegate.getValue();
    }

    private final TextView getMTextSecond() {
        return (TextView) this.secondHolder$delegate.getValue();
    }

    private final void tick() {
        // Rebuild the total, count down one second and hold at zero; e.g. 86400 (1 d 0 h 0 m 0 s)
        // becomes 86399 (0 d 23 h 59 m 59 s).
        int second = this.days * 86400 + this.hours * 3600 + this.minutes * 60 + this.seconds;
        setTime(second > 0 ? second - 1 : second);
    }

    private final void updateViews() {
        // Two-digit zero padding; 100 days or more print three digits.
        String STRING_PLACEHOLDER = "%02d";
        TextView mTextDay = getMTextDay();
        mTextDay.setText(String.format(STRING_PLACEHOLDER, Integer.valueOf(this.days)));
        TextView mTextHour = getMTextHour();
        mTextHour.setText(String.format(STRING_PLACEHOLDER, Integer.valueOf(this.hours)));
        TextView mTextMinute = getMTextMinute();
        mTextMinute.setText(String.format(STRING_PLACEHOLDER, Integer.valueOf(this.minutes)));
        TextView mTextSecond = getMTextSecond();
        mTextSecond.setText(String.format(STRING_PLACEHOLDER, Integer.valueOf(this.seconds)));
    }

    public final void start(long duration) {
        // Truncates to whole seconds, e.g. 90500 ms gives 90 s.
        int durationInSeconds = (int) (duration / 1000);
        if (this.timer != null) {
            this.timer.cancel();
        }
        // Only the fields are set here; the views change only from onTick.
        setTime(durationInSeconds);
        // Each tick lowers the shown time by one second; onFinish is empty, so the display keeps
        // whatever the last tick left.
        this.timer = new CountDownTimer((long) durationInSeconds * 1000, 1000L) {
            @Override
            public void onFinish() {
            }

            @Override
            public void onTick(long millisUntilFinished) {
                ExclusiveOfferCounter.this.tick();
                ExclusiveOfferCounter.this.updateViews();
            }
        };
        Log.d("ExclusiveOfferCounter", "[start] " + durationInSeconds);
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * Splits seconds into days, hours, minutes and seconds; e.g. 90061 gives 1 d 1 h 1 m 1 s.
     */
    private final void setTime(int timeInSecond) {
        this.days = timeInSecond / 86400;
        this.hours = (timeInSecond % 86400) / 3600;
        this.minutes = ((timeInSecond % 86400) % 3600) / 60;
        this.seconds = ((timeInSecond % 86400) % 3600) % 60;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d("ExclusiveOfferCounter", "[onDetachedFromWindow]");
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            // Stops ticks from writing to views after detachment; nothing restarts the counter on
            // reattach.
            countDownTimer.cancel();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /** Inflated from the VIP page layouts: the days, hours, minutes and seconds as texts in a row. */
    public ExclusiveOfferCounter(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        android.widget.LinearLayout row = new android.widget.LinearLayout(context);
        addView(row);
        final TextView[] parts = new TextView[4];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = new TextView(context);
            row.addView(parts[i]);
        }
        this.dayHolder$delegate = kotlin.LazyKt.lazy(() -> parts[0]);
        this.hourHolder$delegate = kotlin.LazyKt.lazy(() -> parts[1]);
        this.minuteHolder$delegate = kotlin.LazyKt.lazy(() -> parts[2]);
        this.secondHolder$delegate = kotlin.LazyKt.lazy(() -> parts[3]);
    }
}
