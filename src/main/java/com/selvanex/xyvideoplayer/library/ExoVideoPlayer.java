package com.selvanex.xyvideoplayer.library;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;
import com.selvanex.xyvideoplayer.library.playback.PlayDurationTracker;
import com.selvanex.xyvideoplayer.library.playback.PlaybackState;

/**
 * VideoPlayer on ExoPlayer, with the buffer sizes it is created with. Events reach the listener on
 * the main thread.
 */
class ExoVideoPlayer implements VideoPlayer {

    private final ExoPlayer player;
    private final PlayDurationTracker positionTracker = new PlayDurationTracker();
    private PlayerListener listener;
    private PlaybackState stateListener;
    private ExoVideoSize videoSize;
    private boolean prepared;
    private boolean seeking;

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    setState(PlaybackState.STATE_BUFFERING);
                    if (listener != null) {
                        listener.onBuffering(true);
                    }
                    break;
                case Player.STATE_READY:
                    if (!prepared) {
                        prepared = true;
                        if (listener != null) {
                            listener.onPrepared(ExoVideoPlayer.this);
                        }
                    } else if (listener != null) {
                        listener.onBuffering(false);
                    }
                    if (seeking) {
                        seeking = false;
                        if (listener != null) {
                            listener.onSeekComplete();
                        }
                    }
                    break;
                case Player.STATE_ENDED:
                    positionTracker.recordPlayDuration(player.getCurrentPosition());
                    setState(PlaybackState.STATE_COMPLETED);
                    if (listener != null) {
                        listener.onCompletion();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (isPlaying) {
                positionTracker.startRecording(player.getCurrentPosition());
                if (listener != null) {
                    listener.onStarted();
                }
            } else if (player.getPlaybackState() == Player.STATE_READY && !player.getPlayWhenReady()) {
                positionTracker.recordPlayDuration(player.getCurrentPosition());
                setState(PlaybackState.STATE_PAUSED);
                if (listener != null) {
                    listener.onPaused();
                }
            }
        }

        @Override
        public void onVideoSizeChanged(@NonNull VideoSize size) {
            videoSize = new ExoVideoSize(size.width, size.height);
            if (listener != null) {
                listener.onVideoSizeChanged(size.width, size.height, size.unappliedRotationDegrees, size.pixelWidthHeightRatio);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            if (listener != null) {
                listener.onRenderStart();
            }
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            if (listener != null) {
                listener.onError(error);
            }
        }
    };

    ExoVideoPlayer(Context context, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
                   int bufferForPlaybackAfterRebufferMs) {
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
                .build();
        player = new ExoPlayer.Builder(context.getApplicationContext())
                .setLoadControl(loadControl)
                .setLooper(Looper.getMainLooper())
                .build();
        player.addListener(playerListener);
    }

    private void setState(int state) {
        if (stateListener != null) {
            stateListener.setState(state);
        }
    }

    @Override
    public void setDataSource(String url) {
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onError(new RuntimeException("video url is empty. "));
            }
            return;
        }
        prepared = false;
        videoSize = null;
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
    }

    @Override
    public void setSurface(Surface surface) {
        player.setVideoSurface(surface);
    }

    @Override
    public void setMuted(boolean mute) {
        player.setVolume(mute ? 0f : 1f);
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
        if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
            if (listener != null) {
                listener.onLoopStart();
            }
        }
        player.play();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void seekTo(long position) {
        if (player.isPlaying()) {
            positionTracker.recordPlayDuration(player.getCurrentPosition());
        }
        seeking = true;
        player.seekTo(position);
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getBufferedPosition() {
        return player.getBufferedPosition();
    }

    @Override
    public long getBufferedDuration() {
        return player.getTotalBufferedDuration();
    }

    @Override
    public long getDuration() {
        long duration = player.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public long getLastPosition() {
        return positionTracker.getTotalPlayDuration();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    /** Pauses when the screen goes to the background; the caller starts it again. */
    @Override
    public void setBackground(boolean background) {
        if (background) {
            player.pause();
        }
    }

    @Override
    public void stop() {
        player.stop();
        prepared = false;
        videoSize = null;
        setState(PlaybackState.STATE_PREPARED);
    }

    @Override
    public void reset() {
        positionTracker.recordPlayDuration(player.getCurrentPosition());
        if (listener != null) {
            listener.onBeforeReset();
        }
        player.stop();
        player.clearMediaItems();
        prepared = false;
        videoSize = null;
        setState(PlaybackState.STATE_PREPARED);
        if (listener != null) {
            listener.onAfterReset();
        }
    }

    @Override
    public void release() {
        player.removeListener(playerListener);
        player.release();
        setState(PlaybackState.STATE_NONE);
    }
}
