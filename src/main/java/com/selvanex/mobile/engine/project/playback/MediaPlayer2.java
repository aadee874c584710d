package com.selvanex.mobile.engine.project.playback;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.selvanex.mobile.engine.entity.VeRange;

import java.util.HashSet;
import java.util.Set;

import teldedex.engine.base.QDisplayContext;
import teldedex.engine.base.QSessionStream;
import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QEffect;
import teldedex.utils.QBitmap;

/**
 * Plays an opened session stream on a clock: it keeps the position, moves it while playing and
 * posts ready (4097), paused (4098), progress (4099) and seek-complete (4100) messages, with the
 * position in arg1, to the handler it was given. Nothing is drawn.
 */
public class MediaPlayer2 {
    public static final int MSG_READY = 4097;
    public static final int MSG_PAUSED = 4098;
    public static final int MSG_PROGRESS = 4099;
    public static final int MSG_SEEK_DONE = 4100;
    private static final int TICK_MS = 40;

    public enum SeekMode {
        PRECISE,
        PREV_KEYFRAME,
        NEXT_KEYFRAME
    }

    private QSessionStream stream;
    private Handler handler;
    private QDisplayContext displayContext;
    private final Set<QEffect> lockedEffects = new HashSet<>();
    private volatile boolean playing;
    private volatile boolean released = true;
    private volatile int position;
    private long playStartClock;
    private int playStartPosition;
    private int volume = 100;
    private VeRange playRange;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing || released) {
                return;
            }
            int pos = currentClockPosition();
            if (pos >= rangeEnd()) {
                position = rangeEnd();
                playing = false;
                post(MSG_PAUSED, position, -1);
                return;
            }
            position = pos;
            post(MSG_PROGRESS, pos, -1);
            if (handler != null) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    /** Takes the stream and reports ready at the start position. */
    public int openStream(QSessionStream stream, Handler handler, int startPosition, QDisplayContext displayContext) {
        if (stream == null) {
            return 2;
        }
        this.stream = stream;
        this.handler = handler;
        this.displayContext = displayContext;
        this.released = false;
        this.playRange = new VeRange(0, stream.getDuration());
        this.position = clamp(startPosition);
        post(MSG_READY, position, -1);
        return 0;
    }

    private int rangeEnd() {
        return playRange == null ? getPlayerDuration() : Math.min(playRange.getEndPosition(), getPlayerDuration());
    }

    private int clamp(int time) {
        int start = playRange == null ? 0 : playRange.getmPosition();
        return Math.max(start, Math.min(time, rangeEnd()));
    }

    private int currentClockPosition() {
        return playStartPosition + (int) (SystemClock.uptimeMillis() - playStartClock);
    }

    private void post(int what, int arg1, int arg2) {
        Handler h = handler;
        if (h != null && !released) {
            h.sendMessage(Message.obtain(h, what, arg1, arg2));
        }
    }

    public int getPlayerDuration() {
        return stream == null ? 0 : stream.getDuration();
    }

    public VeRange getPlayRange() {
        return playRange;
    }

    public void setPlayRange(VeRange range) {
        this.playRange = range;
        position = clamp(position);
    }

    /** 0 when the range lies inside the stream. */
    public int checkSeekRange(int start, int end) {
        return start >= 0 && end >= start && end <= getPlayerDuration() ? 0 : 2;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isStop() {
        return !playing;
    }

    public synchronized void play() {
        if (released || stream == null || playing) {
            return;
        }
        if (position >= rangeEnd()) {
            position = playRange == null ? 0 : playRange.getmPosition();
        }
        playing = true;
        playStartClock = SystemClock.uptimeMillis();
        playStartPosition = position;
        if (handler != null) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    public void resume() {
        play();
    }

    /** False only without a usable stream; pausing a paused player succeeds. */
    public synchronized boolean pause() {
        if (!playing) {
            return !released && stream != null;
        }
        position = clamp(currentClockPosition());
        playing = false;
        if (handler != null) {
            handler.removeCallbacks(tick);
        }
        post(MSG_PAUSED, position, -1);
        return true;
    }

    public void prepareSeek() {
        if (playing) {
            pause();
        }
    }

    public boolean seekTo(int time) {
        if (stream == null || released) {
            return false;
        }
        position = clamp(time);
        stream.seekTo(position);
        if (playing) {
            playStartClock = SystemClock.uptimeMillis();
            playStartPosition = position;
        }
        post(MSG_SEEK_DONE, position, time);
        return true;
    }

    public boolean seekPrecise(int time, int lastSeekTime) {
        return seekTo(time);
    }

    public boolean seekWithMode(int time, SeekMode mode) {
        return seekTo(time);
    }

    public int getCurrentTime() {
        return playing ? clamp(currentClockPosition()) : position;
    }

    public int getCurrentPosition() {
        return getCurrentTime();
    }

    public void setDisplayContext(QDisplayContext displayContext) {
        this.displayContext = displayContext;
    }

    public void setVolumeLevel(int volume) {
        this.volume = volume;
    }

    /** Applies a clip or effect change to the stream; the storyboard holds the change already. */
    public int dispatchClipOp(QClip clip, int op, QEffect effect) {
        if (stream == null || released) {
            return 2;
        }
        position = clamp(position);
        return 0;
    }

    public void lockEffect(QEffect effect) {
        if (effect != null) {
            lockedEffects.add(effect);
        }
    }

    public void unlockEffect(QEffect effect) {
        lockedEffects.remove(effect);
    }

    public int updateEffectBitmap(QEffect effect, QBitmap bitmap) {
        return effect == null || bitmap == null ? 2 : 0;
    }

    /** Redraws the current frame: a paused player reports itself paused there (progress means it plays). */
    public void refreshDisplay() {
        if (!playing) {
            post(MSG_PAUSED, position, -1);
        }
    }

    public void deactivateStream() {
        if (playing) {
            pause();
        }
        stream = null;
    }

    public void release() {
        playing = false;
        if (handler != null) {
            handler.removeCallbacks(tick);
        }
        released = true;
        stream = null;
        lockedEffects.clear();
    }
}
