/*
 * Wraps an Android MediaPlayer behind VideoPlayer and turns start, pause and seek calls into
 * handler messages that run on the main looper only once the integer state allows them.
 * setDataSource registers the player callbacks, sets state 2 and queues the prepare message. That
 * message attaches the surface and calls prepareAsync, and onPrepared later moves the state to 4.
 * Start and seek requests that arrive too early re-post themselves after 50 ms until the state
 * permits them. A PlayDurationTracker is given positions at start, pause, seek, completion and
 * reset, and getLastPosition reports its total.
 */
package com.selvanex.xyvideoplayer.library;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.selvanex.xyvideoplayer.library.playback.PlayDurationTracker;
import com.selvanex.xyvideoplayer.library.playback.PlaybackState;
import com.selvanex.xyvideoplayer.library.playback.PlayerHandler;

class MediaPlayerAdapter implements VideoPlayer {
    private static final String TAG = "f";
    private MediaPlayer mediaPlayer;
    /**
     * Cleared when the start message runs; onSeekComplete reads it and, when true, sends a start
     * message once a seek has finished.
     */
    private volatile boolean startPending = false;
    private PlayerListener listener;
    private PlaybackState stateListener;
    private ExoVideoSize videoSize;
    private Surface surface;

    /**
     * 未初始化/初始化完成/未播放
     * 1 空闲, 2 已设置数据源, 3 准备中, 4 已准备, 5 播放中, 6 已暂停, 8 播放完成
     */
    private int state = 1;
    /**
     * Whether onRenderStart has been sent for the current source; set by the sync-state message or
     * the rendering-start info event, and cleared in reset.
     */
    private boolean renderStarted = false;
    private PlayerHandler handler;
    /**
     * Set by stop and read in onPrepared; volatile so the write is visible to whichever thread
     * delivers that callback.
     */
    private volatile boolean releasePending = false;

    /**
     * Given the position at each start, pause, seek and completion; getLastPosition returns its
     * total.
     */
    private PlayDurationTracker positionTracker;

    /**
     * Handles the queued commands on the main looper; each case first removes pending copies of
     * its own code, so only the latest request of each kind stays queued.
     */
    private PlayerHandler.MessageListener messageCallback = new PlayerHandler.MessageListener() {
        @Override
        public void onMessage(final Message message) {
            switch (message.what) {
                /**
                 * 准备(缓冲)
                 */
                case 102:
                    handler.removeMessages(102);
                    // Polls every 50 ms until the state is exactly 2, so prepare only runs after
                    // setDataSource has succeeded.
                    if (!isDataSet()) {
                        handler.sendEmptyMessageDelayed(102, 50L);
                        break;
                    }
                    Log.i(TAG, "player prepareAsync");
                    // An invalid surface reports an error and leaves the state at 2 without
                    // preparing.
                    if (!surface.isValid()) {
                        listener.onError(new IllegalStateException("surface is invalid"));
                        break;
                    } else {
                        try {
                            // The surface is attached before prepareAsync so the video has
                            // somewhere to render once prepared.
                            mediaPlayer.setSurface(surface);
                            mediaPlayer.prepareAsync();
                        } catch (IllegalStateException e) {
                            Log.i(TAG, "player prepareAsync failed");
                        }
                    }
                    state = 3; // 准备中
                    break;
                /**
                 * 开始
                 */
                case 103:
                    handler.removeMessages(103);
                    // Start runs only in states 4, 6 or 8; before that it retries every 50 ms, and
                    // while already playing the request is dropped.
                    if (!isSeekable()) {
                        if (!isPlaying()) {
                            handler.sendEmptyMessageDelayed(103, 50L);
                        }
                        break;
                    }
                    Log.i(TAG, "player start");
                    mediaPlayer.start();
                    state = 5; // 播放中
                    if (stateListener != null) {
                        stateListener.setState(PlaybackState.STATE_BUFFERING);
                    }

                    startPending = false;
                    // Starts the sync-state polling that detects the first rendered frame.
                    handler.sendEmptyMessage(107); // 同步状态
                    if (listener != null) {
                        listener.onStarted();
                    }
                    // The tracker restarts from the position where playback resumes.
                    positionTracker.startRecording(getCurrentPosition());
                    break;
                /**
                 * 暂停
                 */
                case 104:
                    handler.removeMessages(104);
                    // Pause acts only in state 5 and is not retried, so a pause sent before
                    // playback begins has no effect.
                    if (!isPlaying()) {
                        break;
                    }
                    Log.i(TAG, "player pause");
                    mediaPlayer.pause();
                    state = 6; // 已暂停
                    if (stateListener != null) {
                        stateListener.setState(PlaybackState.STATE_BUFFERING);
                    }
                    if (listener != null) {
                        listener.onPaused();
                    }
                    // The position where playback stopped is handed to the tracker.
                    positionTracker.recordPlayDuration(getCurrentPosition());
                    break;
                /**
                 * 开始seek
                 */
                case 105:
                    handler.removeMessages(105);
                    // Seeks run directly in states 4, 5, 6 and 8; otherwise the same target is
                    // rescheduled after 50 ms until the player is prepared.
                    if (canGetPosition()) {
                        Log.i(TAG, "player seekto : " + message.arg1);
                        mediaPlayer.seekTo(message.arg1);
                    } else {
                        scheduleSeekFor(message.arg1, 50);
                    }
                    break;
                /**
                 * 同步状态
                 */
                case 107:
                    handler.removeMessages(107);
                    // Only polls while playing; pausing ends the loop.
                    if (!isPlaying()) {
                        break;
                    }
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    // A position above 1 ms counts as the first frame shown, e.g. 0 re-posts and
                    // 40 fires onRenderStart once. Until then, or while no listener is set, it
                    // re-posts with zero delay on every pass of the main loop.
                    if (!renderStarted && currentPosition > 1 && listener != null) {
                        listener.onRenderStart();
                        renderStarted = true;
                    } else {
                        if (!renderStarted) {
                            handler.sendEmptyMessageDelayed(107, 0);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Returning true marks the error as handled, so MediaPlayer does not go on to call the
     * completion listener.
     */
    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
            Log.i(TAG, "onError : " + i);
            if (listener != null) {
                listener.onError(new RuntimeException("MediaPlayer error : " + i));
            }
            return true;
        }
    };
    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(final MediaPlayer player) {
            Log.i(TAG, "onPrepared : ");
            // A player is stale if stop ran during preparation or if reset swapped in a new one.
            // In that case it is stopped, reset and released on a new thread and no callbacks go
            // out. Clearing the flag lets the next preparation through.
            if (releasePending || player != mediaPlayer) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        player.stop();
                        player.reset();
                        player.release();
                    }
                }).start();
                releasePending = false;
                return;
            }
            // A fresh source starts play-time tracking from zero.
            positionTracker.reset();
            positionTracker.startRecording(0);
            // Kept for getVideoSize until stop, reset or release clears it.
            videoSize = new ExoVideoSize(player.getVideoWidth(), player.getVideoHeight());
            if (listener != null) {
                listener.onPrepared(MediaPlayerAdapter.this);
                listener.onVideoSizeChanged(player.getVideoWidth(), player.getVideoHeight(), -1, -1);
            }
            state = 4; // 已准备
            if (stateListener != null) {
                stateListener.setState(PlaybackState.STATE_BUFFERING);
            }
        }
    };

    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
            Log.i(TAG, "onCompletion : ");
            // Completion hands the tracker the full duration as the end position.
            positionTracker.recordPlayDuration(player.getDuration());
            state = 8; // 播放完成
            if (stateListener != null) {
                stateListener.setState(PlaybackState.STATE_COMPLETED);
            }
            if (listener != null) {
                listener.onCompletion();
            }
        }
    };

    private MediaPlayer.OnSeekCompleteListener onSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer player) {
            Log.i(TAG, "onSeekComplete : ");
            if (listener != null) {
                listener.onSeekComplete();
            }
            if (stateListener != null) {
                stateListener.setState(PlaybackState.STATE_BUFFERING);
            }
            // Recording restarts from the new position only while playing.
            if (isPlaying()) {
                positionTracker.startRecording(player.getCurrentPosition());
            }
            // A start that was waiting on this seek is sent now.
            if (startPending) {
                handler.sendEmptyMessage(103); // 开始
                startPending = false;
            }
        }
    };

    /**
     * Buffering percentages are ignored.
     */
    private MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer player, int i) {

        }
    };

    private MediaPlayer.OnInfoListener onInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            switch (what) {
                // Setting renderStarted here stops the sync-state polling from sending
                // onRenderStart a second time.
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    Log.i(TAG, "onVideoStartRender : ");
                    if (listener != null) {
                        listener.onRenderStart();
                    }
                    renderStarted = true;
                    break;
                // Buffering start and end map to onBuffering(true) and onBuffering(false).
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    if (listener != null) {
                        listener.onBuffering(true);
                    }
                    if (stateListener != null) {
                        stateListener.setState(PlaybackState.STATE_PAUSED);
                    }
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    if (listener != null) {
                        listener.onBuffering(false);
                    }
                    if (stateListener != null) {
                        stateListener.setState(PlaybackState.STATE_BUFFERING);
                    }
                    break;
                default:
                    break;
            }
            // Every info code is reported as handled.
            return true;
        }
    };


    /**
     * The MediaPlayer and handler exist from construction, so setDataSource can be called straight
     * away.
     */
    public MediaPlayerAdapter() {
        mediaPlayer = new MediaPlayer();
        // Messages run on the main looper, so state changes they drive happen on the main thread
        // whichever thread calls start, pause or seekTo.
        handler = new PlayerHandler(Looper.getMainLooper());
        handler.setListener(messageCallback);
        positionTracker = new PlayDurationTracker();
    }

    /**
     * Hands the tracker the pre-seek position if playing, then replaces any pending seek so only
     * the latest target wins. The position is cast to int for arg1; e.g. seekTo(5000) posts code
     * 105 with arg1 5000 and delay 0.
     */
    private void scheduleSeekFor(long value, int delay) {
        if (isPlaying()) {
            positionTracker.recordPlayDuration(getCurrentPosition());
        }
        handler.removeMessages(105);
        Message message = new Message();
        message.what = 105; // 开始seek
        message.arg1 = (int) value;
        handler.sendMessageDelayed(message, delay);
    }

    @Override
    public void setDataSource(String s) {
        // A null or empty URL is reported as an error and the state is left unchanged.
        if (TextUtils.isEmpty(s)) {
            if (listener != null) {
                listener.onError(new RuntimeException("video url is empty. "));
            }
            return;
        }
        try {
            // Listeners are set on every call because reset can replace mediaPlayer with a new
            // instance that has none.
            mediaPlayer.setOnErrorListener(onErrorListener);
            mediaPlayer.setOnPreparedListener(onPreparedListener);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setOnSeekCompleteListener(onSeekCompleteListener);
            mediaPlayer.setOnBufferingUpdateListener(onBufferingUpdateListener);
            mediaPlayer.setOnInfoListener(onInfoListener);
            mediaPlayer.setDataSource(s);
            state = 2; // 已设置数据源
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(new RuntimeException(e));
            }
            return;
        }
        // Queued after the state becomes 2, so the prepare handler's isDataSet check passes on its
        // first run.
        handler.sendEmptyMessage(102); // 准备
    }

    @Override
    public void setSurface(Surface surface) {
        Log.i(TAG, "setSurface : " + surface);
        this.surface = surface;
        // While idle the surface is only stored; the prepare message applies it later. In other
        // states a valid surface is applied at once.
        if (mediaPlayer != null && state == 1) {
            return;
        }
        if (mediaPlayer == null || surface == null || !surface.isValid())
            return;
        mediaPlayer.setSurface(this.surface);
    }

    @Override
    public void setMuted(boolean mute) {
        // Muting sets both channels to 0; unmuting restores both to full volume, 1.
        if (mute) {
            mediaPlayer.setVolume(0, 0);
        } else {
            mediaPlayer.setVolume(1, 1);
        }
    }

    @Override
    public ExoVideoSize getVideoSize() {
        return videoSize;
    }

    @Override
    public void setStateListener(PlaybackState stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        handler.sendEmptyMessage(103); // 开始
    }

    @Override
    public void pause() {
        handler.sendEmptyMessage(104); // 暂停
    }

    @Override
    public void seekTo(long value) {
        scheduleSeekFor(value, 0);
    }

    @Override
    public long getCurrentPosition() {
        try {
            if (canGetPosition()) {
                return mediaPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public long getBufferedPosition() {
        // Always 0; buffering progress is not tracked.
        return 0;
    }

    @Override
    public long getBufferedDuration() {
        return 0;
    }

    @Override
    public long getDuration() {
        // Reads MediaPlayer directly, with no state check.
        return mediaPlayer.getDuration();
    }

    @Override
    public long getLastPosition() {
        // Returns the accumulated play time from the tracker, not the playback position.
        return positionTracker.getTotalPlayDuration();
    }

    @Override
    public boolean isPlaying() {
        // Based on the adapter's own state, not on MediaPlayer.isPlaying.
        return state == 5;
    }


    /**
     * States where MediaPlayer can report a position: prepared, playing, paused or completed.
     */
    private boolean canGetPosition() {
        return (state == 4)
                || (state == 5)
                || (state == 6)
                || (state == 8);
    }

    private boolean isDataSet() {
        return state == 2;
    }

    /**
     * Unlike canGetPosition, this leaves out state 5, so start and the start retry treat a playing
     * player as not startable.
     */
    private boolean isSeekable() {
        return state == 4
                || state == 6
                || state == 8;
    }

    @Override
    public void stop() {
        // A player still preparing cannot be stopped, so releasePending makes onPrepared release
        // it when preparation ends.
        if (state == 3) {
            //状态还在Prepare：需要记录状态releasePending，然后OnPrepared中处理
            releasePending = true;
            if (stateListener != null) {
                stateListener.setState(PlaybackState.STATE_NONE);
            }
        } else {
            try {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Pending commands are dropped so none runs against the released player.
            handler.removeCallbacksAndMessages(null);
            if (stateListener != null) {
                stateListener.setState(PlaybackState.STATE_PREPARED);
            }
        }
        // Both branches end idle with no video size.
        videoSize = null;
        state = 1;
    }

    @Override
    public void reset() {
        // Records play time before the state drops to 1, since getCurrentPosition returns 0 when
        // idle.
        positionTracker.recordPlayDuration(getCurrentPosition());

        if (listener != null) {
            listener.onBeforeReset();
        }
        Log.i(TAG, "reset " + "");

        handler.removeCallbacks(null);
        // Cleared so the next source sends onRenderStart again.
        renderStarted = false;
        // A player still preparing is released from onPrepared and replaced by a new one rather
        // than reset here.
        if (state == 3) {
            //状态还在Prepare：换用新的播放器，旧的在OnPrepared中处理
            mediaPlayer = new MediaPlayer();
            if (stateListener != null) {
                stateListener.setState(PlaybackState.STATE_NONE);
            }
        } else {
            try {
                // Stop followed by reset returns the player to idle so setDataSource can reuse it.
                mediaPlayer.stop();
                mediaPlayer.reset();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (stateListener != null) {
                stateListener.setState(PlaybackState.STATE_PREPARED);
            }
        }
        // Clears every queued command so nothing from the old source runs after the reset.
        handler.removeCallbacksAndMessages(null);
        state = 1;
        videoSize = null;

        // Sent once the state is back at 1, so the listener can set a new source straight away.
        if (listener != null) {
            listener.onAfterReset();
        }
    }

    /** MediaPlayer keeps playing in the background; there is nothing to switch. */
    @Override
    public void setBackground(boolean background) {
    }

    @Override
    public void release() {
        // Queued commands are removed first so none reaches the released player.
        handler.removeCallbacksAndMessages(null);
        try {
            mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        state = 1;
        videoSize = null;
    }
}
