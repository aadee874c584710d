package com.selvanex.teldedex.editor.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The volume slider of the music panel: 0..100, reporting drags to an IndicatorSeekListener.
 */
public class IndicatorSeekBar extends SeekBar {

    private IndicatorSeekListener seekListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekListener != null && fromUser) {
                    seekListener.onSeekProgress(new SeekBarEvent(IndicatorSeekBar.this, progress, true));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekListener != null) {
                    seekListener.onSeekStart(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekListener != null) {
                    seekListener.onSeekStop(IndicatorSeekBar.this);
                }
            }
        });
    }

    /** Sets the value, rounded to the nearest step. */
    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    public void setOnSeekChangeListener(IndicatorSeekListener listener) {
        this.seekListener = listener;
    }
}
