/*
 * Plays a video file onto a SurfaceView and reports playing state and progress to a PlayerView2.
 * bindSurface creates the player and registers surface callbacks. Once a surface exists and
 * setVideoPath has given a path, prepare wires both into the player. When the player reports it is
 * ready, playback starts and a one-second timer pushes percentage progress to the view. Losing the
 * surface saves the position, releases the player and swaps in a new one, so the next
 * surfaceCreated prepares again and resumes from there. Toggling and position queries do nothing
 * useful until the player is prepared.
 */
package com.selvanex.teldedex.editor.export.preview;

import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.mvp.BasePresenter;

import com.selvanex.xyvideoplayer.library.PlayerListener;
import com.selvanex.xyvideoplayer.library.VideoPlayer;
import com.selvanex.xyvideoplayer.library.VideoPlayerFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class VideoPlayerPresenter extends BasePresenter<PlayerView2> {
    /**
     * Replaced by a fresh instance on every stop; the listener set in prepare belongs to whichever
     * instance was current at that time.
     */
    private VideoPlayer player;
    private Surface surface;
    /**
     * Position saved when the surface is destroyed and passed to prepare on the next
     * surfaceCreated.
     */
    private long startPosition;
    /**
     * True from onPrepared until stop; it guards togglePlayback, getCurrentPosition and a repeat
     * prepare from surfaceCreated.
     */
    private boolean prepared;
    private String videoPath;
    private Disposable progressTimer;

    /**
     * Must run before prepare, stop, onResume, onPause, togglePlayback or seekToPercent, because
     * those use player without a null check.
     */
    public void bindSurface(SurfaceView surfaceView) {
        player = VideoPlayerFactory.create(2,
                VideoMasterBaseApplication.getBaseApplication(), 2500, 5000);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback2() {
            @Override
            public void surfaceRedrawNeeded(SurfaceHolder holder) {
                AppLog.info("surfaceRedrawNeeded");
                VideoPlayerPresenter.this.surface = holder.getSurface();
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                AppLog.info("surfaceCreated");
                VideoPlayerPresenter.this.surface = holder.getSurface();
                // Prepares only when a path is set and the player is not already prepared, so a
                // recreated surface resumes from the saved startPosition.
                if (TextUtils.isEmpty(videoPath) || prepared) {
                    return;
                }
                VideoPlayerPresenter.this.prepare(startPosition);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                AppLog.info("surfaceChanged");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                AppLog.info("surfaceDestroyed");
                // remember where playback was so it can resume when the surface comes back
                startPosition = player.getCurrentPosition();
                stop();
                VideoPlayerPresenter.this.surface = null;
            }
        });
    }

    private void startProgressTimer() {
        Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        progressTimer = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (getMvpView() == null || player == null) {
                            return;
                        }
                        try {
                            // Percent of the duration, e.g. positions 30000 of 120000 give 25; a
                            // zero duration throws ArithmeticException, which the catch only logs.
                            int progress = (int) (player.getCurrentPosition() * 100L / player.getDuration());
                            getMvpView().showProgress(progress);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The parameter shadows the startPosition field, and onPrepared seeks to this argument.
     * Without a surface it returns at once, leaving surfaceCreated to call it later.
     */
    public void prepare(long startPosition) {
        if (surface == null) {
            return;
        }
        player.setDataSource(videoPath);
        player.setSurface(surface);
        player.setListener(new PlayerListener() {
            @Override
            public void onPrepared(VideoPlayer videoPlayer) {
                prepared = true;
                // Playback starts before the seek, and only a positive position triggers one, so a
                // fresh start plays from the beginning.
                startPlayback();
                if (startPosition > 0) {
                    player.seekTo(startPosition);
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height, int rotationDegrees, float displayRatio) {
                if (getMvpView() != null) {
                    getMvpView().showVideoSize(width, height);
                }
            }

            @Override
            public void onRenderStart() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onBuffering() {
                if (getMvpView() != null) {
                    getMvpView().showBuffering();
                }
            }

            @Override
            public void onBufferingChanged(boolean isBuffering) {
            }

            @Override
            public void onSeekComplete() {
            }

            @Override
            public void onPositionChanged(long position) {
            }

            @Override
            public void onLoopStart() {
            }

            @Override
            public void onPaused() {
            }

            @Override
            public void onCompletion() {
                // On completion the view is told, then playback restarts from zero, so the video
                // loops.
                getMvpView().showCompleted();
                VideoPlayerPresenter.this.player.start();
                player.seekTo(0);
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    private void startPlayback() {
        player.start();
        // Each call subscribes a new timer and overwrites progressTimer, so pause or stop disposes
        // only the latest timer.
        startProgressTimer();
        if (getMvpView() != null) {
            getMvpView().showPlaying();
        }
    }

    private void pausePlayback() {
        player.pause();
        if (progressTimer != null) {
            progressTimer.dispose();
        }
        if (getMvpView() != null) {
            getMvpView().showPaused();
        }
    }

    public void stop() {
        AppLog.info("stop");
        try {
            player.pause();
            player.release();
            // A fresh player replaces the released one so later prepare calls have an instance to
            // configure; a failure in any of these three steps is only logged.
            player = VideoPlayerFactory.create(2,
                    VideoMasterBaseApplication.getBaseApplication(), 2500, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even if release failed, so surfaceCreated will prepare again.
        prepared = false;
        if (progressTimer != null) {
            progressTimer.dispose();
        }
        if (getMvpView() != null) {
            getMvpView().showStopped();
        }
    }

    public void onResume() {
        AppLog.info("onResume");
        // Moves the player out of background mode when the screen comes back; onPause sets it
        // back.
        player.setBackground(false);
    }

    public void onPause() {
        AppLog.info("onPause");
        player.setBackground(true);
    }

    public void togglePlayback() {
        // Ignored until onPrepared has fired; after that it switches between pausing and playing
        // based on the player's own state.
        if (!prepared) {
            return;
        }
        if (player.isPlaying()) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }

    public void seekToPercent(int percent) {
        // Zero or negative percents seek to the start; otherwise the target is duration times
        // percent divided by 100 in int arithmetic, e.g. 120000 and 50 give 60000.
        if (percent <= 0) {
            player.seekTo(0);
        } else {
            int duration = (int) player.getDuration();
            player.seekTo(duration * percent / 100);
        }
    }

    public int getCurrentPosition() {
        // Reports 0 while the player is null or unprepared, including right after stop swaps in a
        // new player.
        return player == null || !prepared ? 0 : (int) player.getCurrentPosition();
    }

    /**
     * Only stores the path; playback waits for surfaceCreated or an explicit prepare call.
     */
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
