package com.selvanex.teldedex.xyui.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;

/**
 * A video view that plays one video and reports its playback to a {@link VideoViewListener}.
 * Being surface based, it can be kept black with a background colour until the first frame shows.
 */
public class VideoView extends android.widget.VideoView implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private static final String TAG = "VideoView";
    private static final long PROGRESS_INTERVAL_MS = 500;

    private MediaPlayer mediaPlayer;
    private VideoViewListener listener;
    private boolean prepared;
    private int savedPosition;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (prepared && isPlaying()) {
                if (listener != null) {
                    listener.onProgressUpdate(getCurrentPosition());
                }
                postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnPreparedListener(this);
        setOnCompletionListener(this);
        setOnErrorListener(this);
    }

    public void setVideoViewListener(VideoViewListener videoViewListener) {
        listener = videoViewListener;
    }

    @Override
    public void setVideoURI(Uri uri) {
        prepared = false;
        mediaPlayer = null;
        savedPosition = 0;
        super.setVideoURI(uri);
    }

    public boolean isReady() {
        return prepared && mediaPlayer != null;
    }

    public void play() {
        start();
    }

    public void startPlay() {
        start();
    }

    /** Before preparation this only asks for playback, which begins once the video is prepared. */
    @Override
    public void start() {
        boolean wasPlaying = isPlaying();
        super.start();
        if (!wasPlaying && isPlaying()) {
            if (listener != null) {
                listener.onStart();
                listener.onPlayStateChanged(true);
            }
            removeCallbacks(progressTask);
            post(progressTask);
        }
    }

    @Override
    public void pause() {
        boolean wasPlaying = isPlaying();
        super.pause();
        removeCallbacks(progressTask);
        if (prepared) {
            // The surface may be dropped while paused; playback comes back here if the listener allows seeking.
            savedPosition = getCurrentPosition();
        }
        if (wasPlaying && listener != null) {
            listener.onPause();
            listener.onPlayStateChanged(false);
        }
    }

    public void release() {
        removeCallbacks(progressTask);
        boolean hadPlayer = mediaPlayer != null;
        stopPlayback();
        prepared = false;
        mediaPlayer = null;
        if (hadPlayer && listener != null) {
            listener.onStop();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mediaPlayer = mp;
        prepared = true;
        if (savedPosition > 0 && listener != null && listener.canSeek()) {
            seekTo(savedPosition);
        }
        savedPosition = 0;
        if (listener != null) {
            listener.onPrepared(mp);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        removeCallbacks(progressTask);
        if (listener != null) {
            listener.onCompletion(mp);
            listener.onPlayStateChanged(false);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "playback error " + what + "/" + extra);
        removeCallbacks(progressTask);
        prepared = false;
        return listener != null && listener.onError(mp, what, extra);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(progressTask);
        super.onDetachedFromWindow();
    }

    /** The player of the prepared video; null before it is prepared. */
    public MediaPlayer getmMediaPlayer() {
        return mediaPlayer;
    }
}
