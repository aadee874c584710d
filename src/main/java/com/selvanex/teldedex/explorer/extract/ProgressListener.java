package com.selvanex.teldedex.explorer.extract;

/**
 * Playback progress of MusicExtractor: percent played and the playing time in ms.
 */
public interface ProgressListener {

    void onPlayProgress(int progress);

    void onPlayTime(int time);
}
