/*
 * Contract for a player host. It exposes the display project, three listener sets, the seek/play
 * controller and the engine, and it receives storyboard, frame, project-change and player events.
 * Many default methods are pure aliases that forward to getController, getGroupListeners or
 * getPreviewSize, so an implementer only has to supply the abstract methods. SeekSource tags where
 * a seek came from and travels with controller seeks and PlaybackListener callbacks. The nested
 * PlayerController2 defines seeking, ranges and play/pause, again with default aliases over a
 * small core.
 */
package com.selvanex.mobile.engine.project.playback;

import teldedex.engine.storyboard.QStoryboard;
import teldedex.utils.QBitmap;

import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.work.RefreshHandler;

public interface PlayerCallback {

    /**
     * Button is the only constant not written in upper case, so code that matches by name() must
     * use that exact spelling.
     */
    enum SeekSource {
        PLAYER,             // 播放器
        TIME_LINE,          // 默认时间线
        TIME_LINE_SMALL,    // 小时间线
        CLIP_BOARD,
        ENGINE,             // 引擎
        FINE_TURN,          // 微调
        TEMP_RESTORE,       // 临时恢复
        TRANS_SEEK_PLAY,    // 转场
        EFFECT,
        THEME,              // 主题
        Button,
        MINI_PROGRESS_BAR,  // 迷你播放器进度条
        SURFACE_CHANGED,    // surface 变换
        MAGIC_VOICE,
        EFFECT_MAGIC_VOICE, // 特效魔法声音
        AUDIO_CLICK,        // 音频编辑seek
        CLIP_CLICK,         // 片段编辑seek
        VIDEO_TRIM_LINE,    // 视频时间线
        VIDEO_TRIM_BAR,     // 视频编辑区域
        COPY_AUDIO,         // 复制音频
        KIT_TEXT,
        KIT_TRIM,
        PIP,                // 画中画
        TEXT_ANIM           // 字幕动画
    }

    DisplayView getProject();

    void refreshPlayer();

    ListenerSet<PlaybackListener> getGroupListeners();

    ListenerSet<ProjectListener> getItemListeners();

    ListenerSet<DurationListener> getTrackListeners();

    boolean isPlayingNow();

    PlayerController2 getController();

    /** The same controller as getController. */
    default PlayerController2 getPlayerControl() {
        return getController();
    }

    /**
     * Each alias calls getController on its own. Overriding one alias does not change what the
     * others return.
     */
    default PlayerController2 getPlayerController() {
        return getController();
    }

    default PlayerController2 getPlayer() {
        return getController();
    }

    /** The size the video is drawn at on the view. */
    default VeMSize getSurfaceSize() {
        // Returns the same value as getPreviewSize unless an implementer overrides this method.
        return getPreviewSize();
    }

    /** The same listeners as getGroupListeners. */
    default ListenerSet<PlaybackListener> getPlayerListeners() {
        return getGroupListeners();
    }

    /**
     * Like the other listener aliases, this hands back the very set that getGroupListeners
     * returns, not a separate one.
     */
    default ListenerSet<PlaybackListener> getPlayListeners() {
        return getGroupListeners();
    }

    default ListenerSet<PlaybackListener> getObserverRegistry() {
        return getGroupListeners();
    }

    default ListenerSet<PlaybackListener> getPlayerObservable() {
        return getGroupListeners();
    }

    RefreshHandler getEngine();

    void destroy();

    void setSeekMode(int mode);

    void onStoryboardUpdate(QStoryboard storyboard, int type);

    void onStoryboardReady(QStoryboard storyboard);

    void onFrameAvailable(int width, int height, QBitmap bitmap);

    void onProjectChanged(DisplayView project, int type);

    void onEvent(PlayerEventListener listener);

    VeMSize getPreviewSize();

    /** Whether the video is drawn taller than wide. */
    default boolean isPortrait() {
        // A null size gives false, and so does a square one. For example, 1080x1920 gives true,
        // while 1920x1080 and 1080x1080 give false.
        VeMSize size = getPreviewSize();
        return size != null && size.height > size.width;
    }

    VeMSize getSourceSize();

    boolean isReady();

    interface PlayerController2 {
        /**
         * As an interface field this is implicitly public static final, so every implementation
         * shares this one object rather than getting one per instance.
         */
        Object LOCK = new Object();

        void seek(int msec, SeekSource source, boolean isPrecise);

        void pausePlayback();

        void resumePlayback();

        int getCurrentTime();

        /**
         * These position aliases all return getCurrentTime unchanged.
         */
        default int getCurrentPosition() {
            return getCurrentTime();
        }

        default int getCurrentPlayerTime() {
            return getCurrentTime();
        }

        /**
         * The boolean result of setPlayRange is dropped here; call setPlayRange directly to learn
         * whether the range was accepted.
         */
        default void setRange(int start, int length) {
            setPlayRange(start, length);
        }

        default int getCurrentProgress() {
            return getCurrentTime();
        }

        default int getDisplayPosition() {
            return getCurrentTime();
        }

        /** Limits playback to start .. start + length. */
        boolean setPlayRange(int start, int length);

        /**
         * Forwards to the two-argument seek, not to the three-argument one that takes isPrecise.
         */
        default void seekTo(int msec, SeekSource source) {
            seek(msec, source);
        }

        int getMaxTime();

        int getMinTime();

        boolean isEnded();

        boolean canSeek(int requestSeek, int currentPos);

        void seek(int msec, SeekSource source);

        boolean isPlaying();

        boolean pause();

        void play();

        /** Pauses while playing, else plays. */
        default void togglePlay() {
            // The boolean returned by pause is ignored, so a failed pause goes unnoticed here.
            if (isPlaying()) {
                pause();
            } else {
                play();
            }
        }

        /** Readies the player for a run of seeks. */
        void prepareSeek();

        void setVolume(int volume);
    }
}
