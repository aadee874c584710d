package com.selvanex.teldedex.editor.preview.fragment.theme.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * A picture duration slider with its value shown in seconds. Progress 0..99 stands for 0.1 s to
 * 10.0 s in steps of 0.1 s.
 */
public class SeekBarDuration extends LinearLayout {

    public interface SeekBarListener {
        void onProgressChanged();

        void onStartTrackingTouch();

        void onStopTrackingTouch();
    }

    private static final int MAX_PROGRESS = 99;

    private final SeekBar seekBar;
    private final TextView durationView;
    private SeekBarListener listener;

    public SeekBarDuration(Context context) {
        this(context, null);
    }

    public SeekBarDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        seekBar.setMax(MAX_PROGRESS);
        durationView = new TextView(context);
        durationView.setTextColor(Color.WHITE);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(durationView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                setTvDuration(progress);
                if (listener != null) {
                    listener.onProgressChanged();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onStartTrackingTouch();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onStopTrackingTouch();
                }
            }
        });
    }

    /** Seconds for progress, e.g. 24 gives 2.5. */
    public float getDurationForProgress(int progress) {
        return (Math.max(0, Math.min(MAX_PROGRESS, progress)) + 1) / 10f;
    }

    /** Progress for a duration in ms, e.g. 2500 gives 24; clamped to the slider. */
    public int getProgressForDuration(int durationMs) {
        int progress = Math.round(durationMs / 100f) - 1;
        return Math.max(0, Math.min(MAX_PROGRESS, progress));
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    /** Shows the duration of progress, e.g. "2.5s". */
    public void setTvDuration(int progress) {
        durationView.setText(String.format(Locale.US, "%.1fs", getDurationForProgress(progress)));
    }

    public void setOnSeekBarChangeListener(SeekBarListener listener) {
        this.listener = listener;
    }
}
