/*
 * Drives inline playback of one template preview on an XYSimpleVideoView. Every playback call
 * obtains the player from VideoPlayerManager.getInstance and sets a listener. The listener resizes
 * the video, records its duration and shows or hides the cover and thumbnail views. Playback needs
 * a valid Surface and a non-empty URL. If play runs before the surface exists, it sets
 * autoPlayPending, and the surface callback retries once the surface is created. sendPlayerEvent
 * reads videoItem without a null check, so setVideoItem has to come first.
 */
package com.selvanex.teldedex.app.school.creator;

import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.common.ui.video.XYSimpleVideoView;
import com.selvanex.teldedex.common.utils.SizeUtils;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;
import com.selvanex.xyvideoplayer.library.PlayerListener;
import com.selvanex.xyvideoplayer.library.VideoPlayer;
import com.selvanex.xyvideoplayer.library.playback.VideoPlayerManager;

public  class TemplateVideoHolder {

    private Surface surface;


    private VideoItem videoItem;

    private XYSimpleVideoView videoView;


    private DynamicLoadingImageView thumbnailView;

    private ImageView coverView;


    private boolean autoPlayPending;


    /**
     * Stops and releases the player from getInstance; restart and pause both go through here.
     */
    private void releasePlayer() {
        VideoPlayerManager player = createPlayer();
        if (player != null) {
            player.onStop();
            player.release();
        }

    }

    /**
     * Switches between paused and playing and shows the cover view only while paused; it does
     * nothing when coverView is null.
     */
    private void togglePlayback() {
        VideoPlayerManager player = createPlayer();
        if (player != null && coverView != null) {
            if (player.isPlaying()) {
                player.pause();
                coverView.setVisibility(View.VISIBLE);

            } else {
                player.resume();
                coverView.setVisibility(View.GONE);

            }

        }

    }

    /**
     * Each call fetches the manager from getInstance and sets a new duration tracker whose
     * callbacks use this holder's views and videoItem.
     */
    private VideoPlayerManager createPlayer() {
          VideoPlayerManager player = VideoPlayerManager.getInstance(VideoMasterBaseApplication.getBaseApplication());

            player.setDurationTracker(new PlayerListener() {
                @Override
                public void onVideoSizeChanged(int width, int height, int rotationDegrees, float ratio) {
                    // Stores the raw video size, then fits it into the view's current pixel bounds
                    // with SizeUtils.getFitInSize.
                    videoView.setVideoSize(new MSize(width, height));

                    MSize dst = new MSize(width, height);
                    MSize viewSize = new MSize(videoView.getWidth(), videoView.getHeight());
                    MSize fitInSize1 = SizeUtils.getFitInSize(dst, viewSize);
                    Log.i("TemplateVideoViewModel", "[onVideoSizeChanged] fitInSize: " + fitInSize1 + " width: " + videoView.getWidth() + " height: " + videoView.getHeight());
                    videoView.setFitInSize(fitInSize1, false);
                }

                @Override
                public void onError(Exception er) {
                }

                @Override
                public void onProgress(long position) {

                }

                @Override
                public void onPrepared(VideoPlayer videoPlayer) {
                    videoItem.setDuration(videoPlayer.getDuration());
                }


                @Override
                public void onRewind() {
                    // A rewind restarts the video from position zero.
                    player.seekTo(0L);
                }

                @Override
                public void onBufferingStart() {
                }

                @Override
                public void onRenderingStart() {
                    // Once frames render, the thumbnail and the cover view are hidden so the video
                    // is visible.
                    thumbnailView.setVisibility(View.INVISIBLE);
                    coverView.setVisibility(View.INVISIBLE);

                }

                @Override
                public void onPlayCompleted() {
                    // After completion the thumbnail comes back and togglePlayback runs, resuming
                    // if the player reports it is not playing and pausing otherwise; the item is
                    // then told that play finished.
                    thumbnailView.setVisibility(View.VISIBLE);

                    togglePlayback();
                    videoItem.onPlayFinished();
                }

                @Override
                public void onBufferingEnd() {
                }

                @Override
                public void onStarted() {
                }

                @Override
                public void onPaused() {
                    coverView.setVisibility(View.VISIBLE);

                }

                @Override
                public void onPlayingChanged(boolean playing) {

                }
            });
        return player;


    }

    /**
     * Releasing first means the following play sets the surface and URL on a fresh player.
     */
    public void restart() {
        releasePlayer();
        play();
    }


    /**
     * Returns true only when playback starts now. A playing video is paused and false is returned.
     * A missing or invalid surface, or an empty URL, defers playback through autoPlayPending and
     * also returns false.
     */
    public boolean play() {
        VideoPlayerManager player = createPlayer();
        if (player.isPlaying()) {
            player.pause();
            return false;
        } else if (surface != null && surface.isValid() && !TextUtils.isEmpty(videoItem.getVideoUrl())) {
            player.setSurface(surface);
            player.setUrl(videoItem.getVideoUrl());
            player.resume();
            return true;
        } else {
            autoPlayPending = true;
            return false;
        }

    }

    /**
     * Pausing fully releases the player, so the next play has to set the surface and URL again.
     */
    public void pause() {
        releasePlayer();
    }

    private void onCoverClick(View view) {
        togglePlayback();
    }


    public void setVideoItem(VideoItem videoItem) {
        this.videoItem = videoItem;
    }


    public void sendPlayerEvent(String event) {
        videoItem.onPlayEvent(event);
    }


    public TemplateVideoHolder(XYSimpleVideoView vodeoView, ImageView coverView, DynamicLoadingImageView thumbnailView) {
        this.videoView = vodeoView;
        this.coverView = coverView;
        this.thumbnailView = thumbnailView;

        // Tracks the surface lifecycle: creation stores the surface and replays a deferred play,
        // and destruction clears it so play defers again.
        videoView.setOnSurfaceListener(new XYSimpleVideoView.OnSurfaceListener() {
            @Override
            public void onSurfaceCreate(Surface surface_) {
                surface = surface_;
                if (autoPlayPending) {
                    play();
                    // The flag is cleared after the retry, so a retry that defers again does not
                    // stay pending.
                    autoPlayPending = false;
                }

            }

            @Override
            public void onSurfaceDestroyed() {
                surface = null;
            }
        });
        // Taps on the video view switch between pause and resume.
        videoView.setOnClickListener(this::onCoverClick);

    }
}
