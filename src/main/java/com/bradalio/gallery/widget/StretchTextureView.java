/*
 * Plays one video from a path in a TextureView through a MediaPlayer and scales the frame with a
 * transform matrix. setDataSource stores the path and listener and registers the view as its own
 * surface listener. When the surface becomes available, a player is built, wired with callbacks
 * that pass prepare, start, seek, buffer, error, end and size events to the PlayerListener, and
 * prepared asynchronously. Changes in video or surface size reapply the fit or fill matrix chosen
 * by videoMode. The played and seeking flags are shared between startSeek and the player
 * callbacks, and destroying the surface releases the player so the next surface starts over.
 */
package com.bradalio.gallery.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.selvanex.teldedex.common.AppLog;

import java.io.IOException;

import unnamed.PlayerListener;

public class StretchTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    // 放大模式：填充屏幕，上下或左右可能会被拉到屏外
    public static final int VIDEO_SCALE_FILL = 1;
    // 缩小模式：保证上下左右都在屏内
    public static final int VIDEO_SCALE_FIT = 2;
    
    public String tag = StretchTextureView.class.getSimpleName();
    public int videoWidth;
    /**
     * Both stay 0 until the player reports a size, and every sizing method returns early or
     * returns 0 while either one is 0.
     */
    public int videoHeight;

    public String dataSource;
    public MediaPlayer mediaPlayer;
    /**
     * The default 0 matches neither scale constant, so applyScaleMode applies no transform until
     * setVideoMode stores 1 or 2.
     */
    public int videoMode = 0;
    public int currentPosition ;

    /**
     * Set only by startSeek; until then onPrepared parks the player paused, and rendering-start
     * and buffering events are not passed on.
     */
    public boolean played = false;
    public boolean seeking = false;

    /**
     * -1 means no seek is waiting; a seek that threw is stored here and replayed once onPrepared
     * runs with played set.
     */
    private int pendingSeekMsec = -1;
    private Surface videoSurface;

    public PlayerListener playCallback;

    public StretchTextureView(Context context, AttributeSet set) {
        super(context, set);
    }

    public void setDataSource(String path, PlayerListener callback) {
        playCallback = callback;
        dataSource = path;

        // Nothing is built here: the player is created in onSurfaceTextureAvailable, which this
        // registration makes the view call.
        this.setSurfaceTextureListener(this);
    }

    public boolean isLandscape() {
        // A square video counts as landscape.
        return videoWidth >= videoHeight;
    }

    public int getCurPosition(){
        // The result is also cached in currentPosition, the same field the buffering, error and
        // completion callbacks overwrite.
        currentPosition = mediaPlayer!=null?mediaPlayer.getCurrentPosition():0;
        return currentPosition;
    }

    public int getDisplayHeight() {
        if (playCallback == null) {
            return 0;
        } else if (videoWidth == 0 || videoHeight == 0) {
            return 0;
        }
        // Four cases follow; the third test reduces to portrait, since both full-screen cases are
        // already taken.
        boolean isFullScreen = playCallback.isFullScreen();
        if (isFullScreen && isLandscape()) {
            return getWidth();
        } else if (isFullScreen && !isLandscape()) {
            return getWidth() * videoWidth / videoHeight;
        } else if (isFullScreen || !isLandscape()) {
            return getHeight();
        } else {
            // Not full screen and landscape: the height follows the aspect ratio, e.g. a 1920x1080
            // video in a 1080-wide view gives 1080*1080/1920 = 607 after integer division.
            return videoHeight * getWidth() / videoWidth;
        }
    }

    public int getDisplayWidth() {
        if (playCallback == null) {
            return 0;
        } else if (videoWidth == 0 || videoHeight == 0) {
            return 0;
        }
        boolean isFullScreen = playCallback.isFullScreen();
        if (isFullScreen && isLandscape()) {
            return getWidth() * videoHeight / videoWidth;
        } else if (isFullScreen && !isLandscape()) {
            return getWidth();
        } else if (isFullScreen || isLandscape()) {
            return getWidth();
        } else {
            // Not full screen and portrait: the width follows the height, e.g. a 1080x1920 video
            // in a 1920-tall view gives 1080*1920/1920 = 1080.
            return videoWidth * getHeight() / videoHeight;
        }
    }

    /**
     * 适应屏幕
     */
    public void applyFitTransform() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        } else if (videoWidth == 0 || videoHeight == 0) {
            return;
        }

        // Despite its name, this is true whenever the listener reports full screen; without a
        // listener the non-full-screen sizes are used.
        boolean isPortrait = false;
        if (playCallback != null) {
            isPortrait = playCallback.isFullScreen();
        }

        float scaleX, scaleY, targetRatio, videoRatioX, videoRatioY;
        videoRatioX = videoWidth / (float) viewWidth;
        videoRatioY = videoHeight / (float) viewHeight;

        // In full screen the view height is measured against the video width and the view width
        // against the video height, so the two scale factors swap sides.
        if (isPortrait) {
            targetRatio = viewHeight / (float) videoWidth;
            scaleX = targetRatio;
            scaleY = viewWidth / (float) videoHeight;
        } else {
            targetRatio = viewWidth / (float) videoWidth;
            scaleX = targetRatio;
            scaleY = viewHeight / (float) videoHeight;
        }

        Matrix matrix = new Matrix();
        // The smaller scale keeps the whole frame inside the view: for a 1080x1920 view and a
        // 1920x1080 video outside full screen, scaleX is 0.5625 and scaleY 1.78, so the frame
        // becomes 1080x607.5 with bands above and below.
        float ratio = Math.min(scaleX, scaleY);

        // Matrix steps, applied to content that TextureView stretches to the view: the pre-scale
        // by video/view size restores the native pixel size, this translation centres it (integer
        // division), and the post-scale shrinks or grows it about the view centre.
        matrix.preTranslate((viewWidth - videoWidth) / 2, (viewHeight - videoHeight) / 2);
        matrix.preScale(videoRatioX, videoRatioY);

        matrix.postScale(ratio, ratio, viewWidth / 2, viewHeight / 2);
        setTransform(matrix);
        postInvalidate();
    }

    /**
     * 滿版置中裁切
     */
    public final void applyFillTransform(){
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (viewWidth == 0 || viewHeight == 0 || videoWidth == 0 || videoHeight == 0) {
            return;
        }

        float scaleX = viewWidth / (float)videoWidth;
        float scaleY = viewHeight / (float)videoHeight;
        float videoRatioX = videoWidth / (float)viewWidth ;
        float videoRatioY = videoHeight / (float)viewHeight;

        Matrix matrix = new Matrix();
        // Taking the larger scale covers the whole view and crops the overflowing side. The same
        // 1080x1920 view and 1920x1080 video give 1.78, so the frame is 3413 wide and cropped left
        // and right. Nothing is applied while either size is zero.
        float ratio = Math.max(scaleX, scaleY);

        matrix.preTranslate((viewWidth - videoWidth) / 2, (viewHeight - videoHeight) / 2);
        matrix.preScale(videoRatioX, videoRatioY);

        matrix.postScale(ratio, ratio, viewWidth / 2, viewHeight / 2);
        setTransform(matrix);
        postInvalidate();
    }

    /**
     * 跳转到指定位置
     */
    public void startSeek(final int msec) {
        if (mediaPlayer != null) {
            played = true;
            // seeking makes onSeekComplete start playback and report onPlayStart; played makes
            // onPrepared replay a stored seek instead of parking the player.
            seeking = true;
            seekMediaPlayer(msec);
        }
    }

    public void seekMediaPlayer(int msec) {
        // Negative positions are ignored, and so is every call while no player exists.
        if (mediaPlayer != null && msec >= 0) {
            try{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26, SEEK_CLOSEST seeks to the nearest frame rather than to a sync
                    // frame.
                    mediaPlayer.seekTo(msec, MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(msec);
                }
            }catch (Exception e) {
                // Seeking can throw before preparation finishes; the position is kept so
                // onPrepared can retry it.
                pendingSeekMsec = msec;
                e.printStackTrace();
            }
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * 暫停播放
     */
    public void pausePlayback() {
        if (mediaPlayer == null) {
            return;
        }

        try {
            mediaPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is told even if pause threw.
        if (playCallback != null) {
            playCallback.onPlayPause();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        AppLog.log(tag + "onsurfacetexture available");
        // The player is built only while mediaPlayer is null. An IOException from
        // setDataSource is logged, and the unprepared player stays assigned.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(dataSource);
                Surface s = new Surface(surface);
                videoSurface = s;
                mediaPlayer.setSurface(s);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setScreenOnWhilePlaying(true);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        AppLog.log("Tobin SeekToState: onPrepared , mIsPlayed = " + played);
                        mediaPlayer.setVolume(1.0f, 1.0f);

                        if (playCallback != null) {
                            playCallback.onPrepared();
                        }

                        // When playback has not been requested, start followed at once by pause
                        // leaves the player paused at the beginning rather than only prepared.
                        if (!played) {
                            mediaPlayer.start();
                            mediaPlayer.pause();
                        } else if (pendingSeekMsec >= 0) {
                            int msec = pendingSeekMsec;
                            pendingSeekMsec = -1;
                            seekMediaPlayer(msec);
                        }
                    }
                });

                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        switch (what) {
                            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                                // Rendering start is passed on only once startSeek has set played.
                                if (playCallback != null && played) {
                                    AppLog.log("Tobin SeekToState: onStart");
                                    playCallback.onPlayStart();
                                }
                                break;
                        }
                        return true;
                    }
                });

                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        AppLog.log("Tobin SeekToState: onSeekComplete");
                        // Only seeks that began with startSeek restart playback; the flag is
                        // cleared so later seek completions do not.
                        if (seeking) {
                            mediaPlayer.start();
                            seeking = false;

                            if (playCallback != null) {
                                playCallback.onPlayStart();
                            }
                        }
                    }
                });

                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        AppLog.log("Tobin SeekToState: onError what = " + what + " , extra = " + extra);
                        // currentPosition is reset only when a listener exists; returning true
                        // marks the error as handled, so MediaPlayer does not also call the
                        // completion listener.
                        if (playCallback != null) {
                            playCallback.onError(what, extra);
                            currentPosition = 0;
                        }

                        return true;
                    }
                });
                
                mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        if (playCallback != null && null != mp && played) {
                            // Both values are percentages: 50% of a 60000 ms duration stores
                            // 30000, while the listener gets 50% of the current position, e.g.
                            // 5000 at 10000 ms.
                            currentPosition = percent * mp.getDuration() / 100;
                            int message2 = percent * mp.getCurrentPosition() / 100;
                            playCallback.onBuffering(message2);
                        }

                        AppLog.log(tag + "緩衝中:" + percent);
                    }
                });

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        AppLog.log("Tobin SeekToState: onCompletion");
                        if (playCallback != null) {
                            // The fixed value 100 is stored only when a listener exists.
                            currentPosition = 100;
                            playCallback.onPlayEnd();
                        }
                    }
                });

                mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        // The sizes are read back from the player, not from the callback
                        // arguments, and the transform is redone with the stored mode.
                        videoHeight = mediaPlayer.getVideoHeight();
                        videoWidth = mediaPlayer.getVideoWidth();
                        applyScaleMode(videoMode);

                        if (playCallback != null) {
                            playCallback.onVideoSizeChanged(videoWidth, videoHeight);
                        }
                    }
                });

                // All listeners are set before this call, so the prepare and size callbacks find
                // their handlers in place.
                mediaPlayer.prepareAsync();
                AppLog.log("Tobin SeekToState:  prepareAsync");

            } catch (IOException e) {
                AppLog.log(tag + e.toString());
            }
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        try{
            if (mediaPlayer != null) {
                // The player is released and cleared, so a later onSurfaceTextureAvailable
                // builds a new one.
                try {
                    // pause and stop can throw in states where they are not allowed; the error is
                    // swallowed so reset and release still run.
                    mediaPlayer.pause();
                    mediaPlayer.stop();
                } catch (Exception e) {
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }catch (Exception e){
        }

        // The Surface wrapping the texture is released here, apart from the player.
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }

        if (playCallback != null) {
            playCallback.onSurfaceDestroyed();
        }

        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // The matrix uses the view's width and height, so it is rebuilt whenever they change.
        applyScaleMode(videoMode);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Unlike onSurfaceTextureDestroyed, this skips reset and leaves videoSurface and the listener
     * alone; the finally block releases and clears the player even if pause or stop throws.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.pause();
                mediaPlayer.stop();
            } catch (Exception e) {
            } finally {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    public void setPlayCallback(PlayerListener playCallback) {
        this.playCallback = playCallback;
    }

    public void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
    }

    /**
     * Any value other than the two constants, including the default 0, leaves the current
     * transform unchanged.
     */
    public void applyScaleMode(int scaleMode) {
        if (scaleMode == VIDEO_SCALE_FIT) {
            applyFitTransform();
        } else if (scaleMode == VIDEO_SCALE_FILL) {
            applyFillTransform();
        }
    }
}
