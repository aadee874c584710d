/*
 * Callbacks through which an in-app player reports its playback lifecycle and progress, passing
 * positions and durations as ints.
 */
package com.selvanex.teldedex.s;

/**
 * 监听自己内部播放器的状体
 */

public interface PlaybackListener {
    void onStart(int duration);

    void onProgress(int currentPosition, int duration);

    void onPause(int currentPosition);

    void onStop(int duration);

    void onComplete(int duration);

    void onFail(int duration);
}
