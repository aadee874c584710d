package com.selvanex.teldedex.editor.widget.seekbar;

/** Hears an IndicatorSeekBar: each progress while dragged, and the drag's start and end. */
public interface IndicatorSeekListener {
    void onSeekProgress(SeekBarEvent event);

    void onSeekStart(IndicatorSeekBar seekBar);

    void onSeekStop(IndicatorSeekBar seekBar);
}
