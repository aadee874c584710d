package com.selvanex.teldedex.editor.widget.seekbar;

/**
 * Drags of an IndicatorSeekBar.
 */
public interface IndicatorSeekListener {
    void onSeekProgress(SeekBarEvent event);

    void onSeekStart(IndicatorSeekBar seekBar);

    void onSeekStop(IndicatorSeekBar seekBar);
}
