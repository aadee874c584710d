package com.selvanex.teldedex.editor.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A 0-100 slider (a volume) that reports to one IndicatorSeekListener. A negative progress, such
 * as -1 for "no clip", shows as 0.
 */
public class IndicatorSeekBar extends SeekBar {
    private IndicatorSeekListener listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onSeekProgress(new SeekBarEvent(IndicatorSeekBar.this, progress, fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onSeekStart(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onSeekStop(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(IndicatorSeekListener listener) {
        this.listener = listener;
    }

    public void setProgress(float progress) {
        setProgress(Math.max(0, Math.round(progress)));
    }
}
