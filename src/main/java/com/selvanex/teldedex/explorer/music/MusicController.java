package com.selvanex.teldedex.explorer.music;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.explorer.music.event.IapModuleHost;
import com.selvanex.teldedex.explorer.music.event.MusicPlayInfo;
import com.selvanex.teldedex.explorer.music.event.MusicStateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Plays music previews for the music pages. It takes commands (IapModuleHost) from the default
 * EventBus: 1 = play a range, 2 = pause, 3 = stop, 4 = replay a range, 7 = volume. It reports
 * MusicStateEvent: 1 = progress, 2 = duration, 3 = paused or the range ended, 4 = stopped.
 */
public class MusicController {

    private static final String TAG = "MusicController";
    private static final long TICK_MS = 100;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private String currentPath;
    private int rangeStart;
    private int rangeEnd;
    private boolean prepared;
    private boolean hidden;
    private boolean pausedByHost;
    private boolean startWhenPrepared;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (player == null || !prepared) {
                return;
            }
            int position;
            try {
                if (!player.isPlaying()) {
                    return;
                }
                position = player.getCurrentPosition();
            } catch (IllegalStateException e) {
                return;
            }
            if (rangeEnd > rangeStart && position >= rangeEnd) {
                player.pause();
                EventBus.getDefault().post(new MusicStateEvent(3, position, player.getDuration()));
                return;
            }
            EventBus.getDefault().post(new MusicStateEvent(1, position, player.getDuration()));
            handler.postDelayed(this, TICK_MS);
        }
    };

    public MusicController(Activity activity) {
        this.activity = activity;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IapModuleHost command) {
        if (command == null) {
            return;
        }
        MusicPlayInfo info = command.getPlayInfo();
        switch (command.getEventType()) {
            case 1:
            case 4:
                if (info != null) {
                    play(info);
                }
                break;
            case 2:
                pause();
                break;
            case 3:
                stop();
                break;
            case 7:
                if (info != null && info.volume >= 0 && player != null) {
                    player.setVolume(info.volume, info.volume);
                }
                break;
            default:
                break;
        }
    }

    private void play(final MusicPlayInfo info) {
        String path = !TextUtils.isEmpty(info.filePath) ? info.filePath : info.localPath;
        if (TextUtils.isEmpty(path)) {
            return;
        }
        rangeStart = Math.max(0, info.startMillis);
        rangeEnd = info.endMillis;
        if (path.equals(currentPath) && player != null && prepared) {
            player.seekTo(rangeStart);
            if (info.autoPlay || !info.trimMode) {
                start();
            }
            return;
        }
        releasePlayer();
        currentPath = path;
        startWhenPrepared = true;
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        if (info.volume >= 0) {
            player.setVolume(info.volume, info.volume);
        }
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                EventBus.getDefault().post(new MusicStateEvent(2, rangeStart, mp.getDuration()));
                mp.seekTo(rangeStart);
                if (startWhenPrepared) {
                    start();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(ticker);
                EventBus.getDefault().post(new MusicStateEvent(3, mp.getDuration(), mp.getDuration()));
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                AppLog.log(TAG + " : play error " + what + "/" + extra + " for " + currentPath);
                releasePlayer();
                EventBus.getDefault().post(new MusicStateEvent(4, 0, 0));
                return true;
            }
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            AppLog.log(TAG + " : cannot play " + path + " : " + e.getMessage());
            releasePlayer();
            EventBus.getDefault().post(new MusicStateEvent(4, 0, 0));
        }
    }

    private void start() {
        if (player == null || !prepared || hidden || activity == null || activity.isFinishing()) {
            return;
        }
        player.start();
        pausedByHost = false;
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    public void pause() {
        handler.removeCallbacks(ticker);
        if (player != null && !prepared && startWhenPrepared) {
            startWhenPrepared = false;
            pausedByHost = true;
        }
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            pausedByHost = true;
            EventBus.getDefault().post(new MusicStateEvent(3, player.getCurrentPosition(), player.getDuration()));
        }
    }

    /** Continues a preview that pause() stopped. */
    public void resume() {
        if (pausedByHost) {
            startWhenPrepared = true;
            start();
        }
    }

    public void stop() {
        handler.removeCallbacks(ticker);
        startWhenPrepared = false;
        if (player != null && prepared) {
            if (player.isPlaying()) {
                player.pause();
            }
            player.seekTo(rangeStart);
        }
        pausedByHost = false;
        EventBus.getDefault().post(new MusicStateEvent(4, 0, 0));
    }

    /** A hidden page pauses its preview. */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        if (hidden) {
            pause();
        }
    }

    private void releasePlayer() {
        handler.removeCallbacks(ticker);
        prepared = false;
        currentPath = null;
        if (player != null) {
            try {
                player.release();
            } catch (Exception ignored) {
            }
            player = null;
        }
    }

    /** Frees the player and stops listening for commands. */
    public void release() {
        releasePlayer();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
