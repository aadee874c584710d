package com.selvanex.xyvideoplayer.library;

/**
 * Events of a VideoPlayer. Every method has an empty default, so a listener overrides only what it
 * needs. The players call onPrepared, onVideoSizeChanged, onRenderStart, onStarted, onPaused,
 * onBuffering(boolean), onSeekComplete, onProgress, onCompletion, onError, onBeforeReset and
 * onAfterReset; the other methods are the narrower events those defaults pass on to.
 */
public interface PlayerListener {

    default void onPrepared(VideoPlayer videoPlayer) {
    }

    default void onVideoSizeChanged(int width, int height, int rotationDegrees, float pixelRatio) {
    }

    default void onRenderStart() {
        onRenderingStart();
    }

    default void onRenderingStart() {
    }

    default void onStarted() {
        onPlayingChanged(true);
    }

    default void onPaused() {
        onPlayingChanged(false);
    }

    default void onPlayingChanged(boolean playing) {
    }

    default void onBuffering(boolean buffering) {
        onBufferingChanged(buffering);
        if (buffering) {
            onBuffering();
            onBufferingStart();
            onBufferStart();
        } else {
            onBufferingEnd();
            onBufferEnd();
        }
    }

    default void onBufferingChanged(boolean buffering) {
    }

    default void onBuffering() {
    }

    default void onBufferingStart() {
    }

    default void onBufferStart() {
    }

    default void onBufferingEnd() {
    }

    default void onBufferEnd() {
    }

    default void onSeekComplete() {
    }

    default void onProgress(long position) {
        onPositionChanged(position);
    }

    default void onPositionChanged(long position) {
    }

    default void onCompletion() {
        onPlayCompleted();
    }

    default void onPlayCompleted() {
    }

    /** Playback went back to the start to play again. */
    default void onLoopStart() {
        onRewind();
    }

    default void onRewind() {
    }

    default void onError(Exception e) {
    }

    default void onBeforeReset() {
        onReset();
    }

    default void onReset() {
    }

    default void onAfterReset() {
    }

    /** The user tapped the video. */
    default void onPlayClick() {
    }

    default void onMuteChanged(boolean isMute) {
    }
}
