package com.selvanex.teldedex.editor.widget.seekbar;

/** One progress change of an IndicatorSeekBar, and whether the user made it. */
public class SeekBarEvent {
    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final boolean fromUser;

    public SeekBarEvent(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
