package unnamed;

/**
 * Hears a video player's state: prepared, started, paused, stopped, ended, progress and seek
 * positions in ms, the video's size, rotation of the preview, errors and buffering. A listener
 * also says whether the player is shown full screen. Listeners override what they use.
 */
public interface PlayerListener {
    default void onPrepared() {
    }

    default void onPlayStart() {
    }

    default void onPlayPause() {
    }

    default void onPlayStop() {
    }

    default void onPlayEnd() {
    }

    default void onPlayProgress(int position) {
    }

    default void onSeekComplete(int duration, int curPosition) {
    }

    default void onVideoSizeChanged(int width, int height) {
    }

    default void onRotateStart() {
    }

    default void onRotateEnd() {
    }

    default void onError(int what, int extra) {
    }

    default void onBuffering(int bufferedPosition) {
    }

    default void onSurfaceDestroyed() {
    }

    /** Whether the shown video is turned by a quarter turn (its width and height swap). */
    default boolean isRotated90() {
        return false;
    }

    /** Whether the player fills the screen (the video is then fitted to the height). */
    default boolean isFullScreen() {
        return false;
    }
}
