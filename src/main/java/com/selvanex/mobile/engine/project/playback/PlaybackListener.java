package com.selvanex.mobile.engine.project.playback;

/**
 * Subclasses must implement the four seek callbacks. onReset and setActive do nothing by default,
 * so they are overridden only when needed.
 */
public abstract class PlaybackListener {

    /**
     * The start seek callback
     *
     * @param time   the seek time
     * @param source seek source
     */
    public abstract void onSeekStart(int time, PlayerCallback.SeekSource source);

    /**
     * The cancel seek callback
     *
     * @param time   the seek time
     * @param source seek source
     */
    public abstract void onSeekCancel(int time, PlayerCallback.SeekSource source);

    /**
     * The end seek callback
     *
     * @param time   the seek time
     * @param source seek source
     */
    public abstract void onSeekEnd(int time, PlayerCallback.SeekSource source);

    /**
     * Seek progress callback.
     *
     * @param time      the seek time
     * @param source    seek source
     */
    public abstract void onSeekProgress(int time, PlayerCallback.SeekSource source);

    /**
     * Player reset
     */
    public void onReset() {}

    /**
     * Active and inactive player
     *
     * @param active true = active false = inactive
     */
    public void setActive(boolean active) {

    }
}
