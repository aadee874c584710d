/*
 * Process-wide singleton that owns one VideoPlayer from VideoPlayerFactory and wraps it in
 * null-tolerant getters and plain playback commands. getInstance creates the manager lazily and on
 * every call rebuilds the player if release or onStop cleared it, picking the factory kind by
 * comparing the device SDK with a threshold read from the manifest. One PlaybackState is handed to
 * each player as its state listener and is read by setUrl and onStop, while a PeriodicTicker
 * reports to the registered listener during playback; pause stops that ticker and resume starts
 * it.
 */
package com.selvanex.xyvideoplayer.library.playback;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.xyvideoplayer.library.ExoVideoSize;
import com.selvanex.xyvideoplayer.library.PeriodicTicker;
import com.selvanex.xyvideoplayer.library.PlayerConfig;
import com.selvanex.xyvideoplayer.library.PlayerListener;
import com.selvanex.xyvideoplayer.library.VideoPlayer;
import com.selvanex.xyvideoplayer.library.VideoPlayerFactory;

public class VideoPlayerManager {

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built manager to
     * other threads.
     */
    private static volatile VideoPlayerManager instance = null;

    private boolean released;
    private VideoPlayer player;
    /**
     * SDK level at or above which factory kind 2 is used; the constructor may replace it from
     * manifest meta-data.
     */
    private int minExoVersion = 19;
    /**
     * Created once in initPlayer and set to null by release and by the teardown branch of onStop,
     * so getInstance must run again before pause or resume.
     */
    private PeriodicTicker progressTracker;
    private String currentUrl;
    private PlaybackState playbackState;
    private PlayerListener durationListener;
    private PlayerConfig config;

    public ExoVideoSize getVideoSize() {
        return this.player.getVideoSize();
    }

    public long getCurrentPosition() {
        if (this.player == null) {
            return 0;
        }
        return this.player.getCurrentPosition();
    }

    public static VideoPlayerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoPlayerManager.class) {
                if (instance == null) {
                    instance = new VideoPlayerManager(context);
                }
            }
        }
        // Runs outside the lock on every call, so a caller gets a fresh player after release or
        // onStop freed the old one; initPlayer returns at once while a player exists.
        instance.initPlayer(context);
        return instance;
    }

    private void initPlayer(Context context) {
        if (this.player != null) {
            return;
        }
        this.released = false;
        VideoPlayer player;
        // Example: with the default threshold 19, a device on SDK 21 gets kind 2 and one on SDK 18
        // gets kind 1 with the fixed arguments 500 and 5000.
        if (Build.VERSION.SDK_INT >= this.minExoVersion) {
            if (this.config != null) {
                AppLog.log("set Config : " + this.config.toString());
                // When a PlayerConfig is present, its four timing values are passed instead of the
                // fixed pair.
                player = VideoPlayerFactory.create(2, context, this.config.minBufferMs, this.config.maxBufferMs, this.config.bufferForPlaybackMs, this.config.bufferForPlaybackAfterRebufferMs);
            } else {
                AppLog.log("use default config.");
                player = VideoPlayerFactory.create(2, context, 500, 5000);
            }
        }

        else {
            player = VideoPlayerFactory.create(1, context, 500, 5000);
        }

        this.player = player;
        // The state object and ticker outlive a player rebuild, so each new player reports into
        // the same state that setUrl and onStop read.
        if (this.playbackState == null) {
            this.playbackState = new PlaybackState();
        }
        if (this.progressTracker == null) {
            this.progressTracker = new PeriodicTicker(new PeriodicTicker.TickListener() {
                @Override
                public void onTick() {
                    // Reports only while the player is playing, and passes the player's duration
                    // to the listener.
                    if (durationListener != null && isPlaying()) {
                        durationListener.onProgress(VideoPlayerManager.this.player.getDuration());
                    }
                }
            });
        }
        this.player.setStateListener(this.playbackState);
    }


    /**
     * These commands call the player directly, so getInstance must have run since the last release
     * or teardown.
     */
    public void seekTo(long position) {
        this.player.seekTo(position);
    }

    public void setSurface(Surface surface) {
        this.player.setSurface(surface);
    }

    public void setDurationTracker(PlayerListener durationListener) {
        // The listener is kept here for ticks and for the replay in setUrl and is also given to
        // the current player; a player built later by initPlayer does not get it automatically.
        this.durationListener = durationListener;
        this.player.setListener(durationListener);
    }

    public void setUrl(String url) {
        // the same source is already loaded: only notify the listener again
        if (url.equals(this.currentUrl) && this.playbackState.isActive()) {
            if (this.durationListener != null) {
                this.durationListener.onPrepared(this.player);
            }
            return;
        }
        // A new url, or the same url while the state is not buffering, paused or completed,
        // reloads the source; a null url throws at equals.
        this.currentUrl = url;
        this.player.setDataSource(url);
    }

    public void setMuted(boolean muted) {
        this.player.setMuted(muted);
    }

    private VideoPlayerManager(Context context) {
        // The threshold comes from meta-data key exo_support_min_version and defaults to 19.
        String minSdkVersion = PlayerUtils.getMetaDataOrDefault(context, "exo_support_min_version", "19");
        // Only an all-digit value replaces the default: "21" sets 21, while "v21" or "-1" keeps
        // 19; a digit string too long for an int throws from Integer.valueOf.
        if (TextUtils.isDigitsOnly(minSdkVersion)) {
            this.minExoVersion = Integer.valueOf(minSdkVersion).intValue();
        }
    }

    public long getDuration() {
        return this.player == null ? 0 : this.player.getDuration();
    }

    public long getBufferedPosition() {
        return this.player == null ? 0 : this.player.getBufferedPosition();
    }

    public long getBufferedDuration() {
        return this.player == null ? 0 : this.player.getBufferedDuration();
    }


    public boolean isPlaying() {
        return this.player != null && this.player.isPlaying();
    }

    public void pause() {
        this.player.pause();
        // Stopping the ticker keeps progress callbacks from firing while paused; resume starts it
        // again.
        this.progressTracker.dispose();
    }

    public void release() {
        // Frees both ticker and player and nulls them so the next getInstance builds fresh ones; a
        // second call finds both null and does nothing.
        if (this.progressTracker != null) {
            this.progressTracker.dispose();
            this.progressTracker = null;
        }
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
    }

    public void onStop() {
        // Stops the player and its ticker; the player is freed only when released is set or the
        // state is STATE_NONE, and otherwise the stopped player is kept for reuse.
        this.player.stop();
        if (this.progressTracker != null) {
            this.progressTracker.dispose();
        }
        if (this.released || this.playbackState.isStopped()) {
            this.player.release();
            this.player = null;
            this.progressTracker = null;
        }
    }

    public void resume() {
        // Needs a live ticker, so after release or the teardown branch of onStop, getInstance must
        // run first.
        this.player.start();
        this.progressTracker.start();
    }
}
