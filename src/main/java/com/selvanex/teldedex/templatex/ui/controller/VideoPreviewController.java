/*
 * Plays one video URL inside a video view through the application-wide VideoPlayerManager, showing
 * a play button while paused or buffering. Playback needs a valid Surface: when none exists,
 * play() sets a pending flag, and the surface-created callback runs play again. onPause and
 * onResume are meant to follow the host's lifecycle. A pause that is not part of finishing saves
 * the position, and the next resume seeks back to it. The player listener also resizes the view to
 * the video's aspect ratio.
 */
package com.selvanex.teldedex.templatex.ui.controller;

import android.app.Activity;
import android.content.Context;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.common.ui.video.XYSimpleVideoView;
import com.selvanex.teldedex.common.utils.SizeUtils;
import com.selvanex.xyvideoplayer.library.PlayerListener;
import com.selvanex.xyvideoplayer.library.VideoPlayer;
import com.selvanex.xyvideoplayer.library.playback.VideoPlayerManager;

import unnamed.ViewIds;

public class VideoPreviewController {
    private String videoUrl;
    private long resumePosition;

    /**
     * Kept current by the surface listener and cleared when the surface is destroyed; play()
     * checks it before starting.
     */
    private Surface surface;

    public static Surface setSurface(VideoPreviewController videoPreviewController, Surface videoSurface) {
        videoPreviewController.surface = videoSurface;
        return videoSurface;
    }

    private XYSimpleVideoView videoView;

    private ImageView playButton;
    /**
     * Set when play() finds no usable surface, and cleared once the deferred play has run.
     */
    private boolean pendingPlay;

    public static boolean isPendingPlay(VideoPreviewController videoPreviewController) {
        return videoPreviewController.pendingPlay;
    }

    public static boolean setPendingPlay(VideoPreviewController videoPreviewController, boolean pendingPlay) {
        videoPreviewController.pendingPlay = pendingPlay;
        return pendingPlay;
    }

    public VideoPreviewController(XYSimpleVideoView videoView, String videoUrl) {
        this.videoView = videoView;
        playButton = videoView.findViewById(ViewIds.btnPlay);
        this.videoUrl = videoUrl;

        surface = videoView.getSurface();
        // When the surface appears, any play requested earlier runs now, for example an onResume
        // that came before the view's surface existed.
        videoView.setOnSurfaceListener(new XYSimpleVideoView.OnSurfaceListener() {
            @Override
            public void onSurfaceCreate(Surface videoSurface) {
                setSurface(VideoPreviewController.this, videoSurface);
                if (isPendingPlay(VideoPreviewController.this)) {
                    play();
                    setPendingPlay(VideoPreviewController.this, false);
                }
            }

            @Override
            public void onSurfaceDestroyed() {
                setSurface(VideoPreviewController.this, null);
            }
        });
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A visible play button means the video is paused or buffering, so a tap calls
                // play(); otherwise the tap only toggles between pause and resume.
                if (getPlayButton(VideoPreviewController.this).getVisibility() == View.VISIBLE) {
                    play();
                } else {
                    togglePlayer(VideoPreviewController.this);
                }
            }
        });
    }

    public static ImageView getPlayButton(VideoPreviewController videoPreviewController) {
        return videoPreviewController.playButton;
    }

    public static void togglePlayer(VideoPreviewController videoPreviewController) {
        videoPreviewController.togglePlayPause();
    }

    /**
     * Attaches the view's current surface if there is one, then plays only when a position was
     * saved, so a resume with nothing saved leaves the player idle.
     */
    private void privatePlay() {
        VideoPlayerManager videoPlayer = getVideoPlayer();
        if (videoView.getSurface() != null) {
            videoPlayer.setSurface(videoView.getSurface());
        }

        if (resumePosition > 0) {
            play();
        }
    }

    public static XYSimpleVideoView getVideoView(VideoPreviewController videoPreviewController) {
        return videoPreviewController.videoView;
    }

    private void releasePlayer(boolean forceStop) {
        VideoPlayerManager videoPlayerManager = getVideoPlayer();
        // A finishing Activity passes forceStop, so no position is saved; in every other case the
        // current position is kept for the next resume.
        if (!forceStop) {
            resumePosition = videoPlayerManager.getCurrentPosition();
        }
        videoPlayerManager.onStop();
        videoPlayerManager.release();
    }

    /**
     * Works as a toggle: a playing player is paused. Otherwise the URL is set, and a saved
     * position is sought once and then reset to 0. For example, a pause at 12000 ms followed by a
     * resume continues from 12000.
     */
    public void play() {
        VideoPlayerManager videoPlayerManager = getVideoPlayer();
        if (videoPlayerManager.isPlaying()) {
            videoPlayerManager.pause();
        } else {
            // Nothing starts without a valid surface. resumePosition is left untouched, so the
            // deferred play still seeks to it.
            if (surface == null || !surface.isValid()) {
                pendingPlay = true;
                return;
            }
            videoPlayerManager.setSurface(surface);
            videoPlayerManager.setUrl(videoUrl);
            if (resumePosition > 0) {
                videoPlayerManager.seekTo(resumePosition);
                resumePosition = 0;
            }
            videoPlayerManager.resume();
        }
    }

    private void togglePlayPause() {
        VideoPlayerManager videoPlayerManager = getVideoPlayer();
        if (videoPlayerManager.isPlaying()) {
            videoPlayerManager.pause();
        } else {
            videoPlayerManager.resume();
        }
    }

    /**
     * Gets the shared manager through the application context, and each call installs a new
     * listener bound to this controller.
     */
    private VideoPlayerManager getVideoPlayer() {
        VideoPlayerManager videoPlayerManager = VideoPlayerManager.getInstance(VideoMasterBaseApplication.getBaseApplication());
        videoPlayerManager.setDurationTracker(new PlayerListener() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onCompletion() {
                // On completion the player returns to the start, ready for the next play.
                videoPlayerManager.seekTo(0);
            }

            @Override
            public void onPrepared(VideoPlayer videoPlayer) {

            }

            @Override
            public void onBufferStart() {
                // The play button is shown while buffering and when paused, and hidden once
                // playback starts or buffering ends.
                getPlayButton(VideoPreviewController.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onBufferEnd() {
                getPlayButton(VideoPreviewController.this).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStarted() {
                getPlayButton(VideoPreviewController.this).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPaused() {
                getPlayButton(VideoPreviewController.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onReset() {

            }

            @Override
            public void onProgress(long progress) {

            }

            @Override
            public void onPlayClick() {
                togglePlayer(VideoPreviewController.this);
            }

            @Override
            public void onMuteChanged(boolean isMute) {

            }

            @Override
            public void onVideoSizeChanged(int width, int height, int rotation, float maxLoadQuality) {
                getVideoView(VideoPreviewController.this).setVideoSize(new MSize(width, height));
                // The video is first fitted inside the view's current size, then the layout params
                // are changed so the video's longer side equals the screen's longest side.
                MSize videoViewSize = SizeUtils.fitInside(new MSize(width, height), new MSize(getVideoView(VideoPreviewController.this).getWidth(), getVideoView(VideoPreviewController.this).getHeight()));
                getVideoView(VideoPreviewController.this).setFitInSize(videoViewSize, false);

                ViewGroup.LayoutParams param = getVideoView(VideoPreviewController.this).getLayoutParams();
                int maxSide = ScreenMetrics.get().maxSide;
                // For a 720x1280 portrait video and a maxSide of 1920, height becomes 1920 and
                // width becomes 720 / 1280 * 1920 = 1080. Landscape and square videos take the
                // else branch, where width gets maxSide instead.
                if (width < height) {
                    param.height = maxSide;
                    param.width = (int) (1.0f * width / height * ScreenMetrics.get().maxSide);
                } else {
                    param.width = maxSide;
                    param.height = (int) (1.0f * height / width * ScreenMetrics.get().maxSide);
                }
                getVideoView(VideoPreviewController.this).setLayoutParams(param);
            }
        });
        return videoPlayerManager;
    }

    public void onPause() {
        Context activity = videoView.getContext();
        // forceStop is true only when the host is an Activity that is finishing.
        releasePlayer((activity instanceof Activity) && ((Activity) activity).isFinishing());
    }

    public void onResume() {
        privatePlay();
    }
}
