package com.selvanex.teldedex.explorer.extract;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selvanex.teldedex.common.AppLog;

/**
 * Plays an extracted music file for the extraction result screen and reports its progress
 * (0 to 100) and time. Pausing the host pauses playback; playback does not restart by itself.
 */
public class MusicExtractor {

    private static final long TICK_MS = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private ProgressListener listener;
    private boolean prepared;
    private boolean playWhenReady;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            report();
            if (player != null && prepared && player.isPlaying()) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void loadFile(String path) {
        release();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (listener != null) {
                    listener.onPlayTime(mp.getDuration());
                }
                if (playWhenReady) {
                    play();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(ticker);
                if (listener != null) {
                    listener.onPlayProgress(100);
                    listener.onPlayTime(mp.getDuration());
                }
            }
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            AppLog.log("MusicExtractor : cannot open " + path + " : " + e.getMessage());
            release();
        }
    }

    public void play() {
        if (player == null) {
            return;
        }
        if (!prepared) {
            playWhenReady = true;
            return;
        }
        playWhenReady = false;
        player.start();
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    public void pause() {
        playWhenReady = false;
        handler.removeCallbacks(ticker);
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
        report();
    }

    /** Moves to a percent of the file. */
    public void seekTo(int progress) {
        if (player != null && prepared) {
            player.seekTo((int) ((long) player.getDuration() * Math.max(0, Math.min(progress, 100)) / 100));
            report();
        }
    }

    public void onHostPause() {
        pause();
    }

    public void onHostResume() {
        report();
    }

    public void release() {
        handler.removeCallbacks(ticker);
        prepared = false;
        playWhenReady = false;
        if (player != null) {
            try {
                player.release();
            } catch (Exception ignored) {
            }
            player = null;
        }
    }

    private void report() {
        if (listener == null || player == null || !prepared) {
            return;
        }
        int duration = player.getDuration();
        int position = player.getCurrentPosition();
        listener.onPlayProgress(duration > 0 ? (int) ((long) position * 100 / duration) : 0);
        listener.onPlayTime(position);
    }
}
