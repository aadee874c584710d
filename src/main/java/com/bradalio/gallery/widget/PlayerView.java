/*
 * Displays a video in a frame that stacks a StretchTextureView under a cover ImageView, both
 * inflated and looked up in the constructor. setVideoPath checks that the file exists, stores the
 * path and an outside PlayerListener, hands the path to the texture with this view as its
 * callback, then loads a cover image. The texture reports playback events back through the
 * PlayerListener methods here, which show or hide the cover and pass events on to the stored
 * listener. The whole view turns in animated 90-degree steps, with the cover resized to match, and
 * can be animated back to a stored original angle.
 */
package com.bradalio.gallery.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bradalio.gallery.model.GSzie;

import java.io.File;

import unnamed.AppStringIds;
import unnamed.DurationFormatter;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.PlayerListener;
import unnamed.ToastUtils;
import unnamed.ViewIds;

public class PlayerView extends FrameLayout implements PlayerListener {
    public StretchTextureView textureView;
    public ImageView coverView;
    /**
     * Target angle in degrees, kept apart from View's own rotation property; it grows by 90 on
     * each rotateBy90 call without wrapping, so 360 and 450 are possible values.
     */
    public int rotation;       //View旋转的角度

    public String videoPath;
    public int originRotation; // 视频原始的旋转角度
    /**
     * Filled in onVideoSizeChanged from the texture's display size, not the reported video size,
     * and used by restoreOriginRotation to reset the cover.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * May be null; each forward below checks it first.
     */
    public PlayerListener listener;    // 播放器状态变化监听

    /**
     * Inflation runs here, so both child views are looked up before any other method runs; the
     * null checks elsewhere cover a layout in which findViewById finds nothing.
     */
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 设置视频地址
     */
    public void setVideoPath(String path, PlayerListener listener) {
        // A missing file shows a toast and returns early, leaving any earlier path and listener in
        // place and the texture untouched. A null path throws NullPointerException from the File
        // constructor.
        File file = new File(path);
        if (!file.exists()) {
            ToastUtils.show(getContext(),getContext().getResources().getString(AppStringIds.mediaVideoTrimPathError));
            return;
        }

        videoPath = path;
        this.listener = listener;

        // Path and listener must be stored first, since initTexture and loadCover both read
        // videoPath.
        initTexture();
        loadCover();
    }

    /**
     * 开始播放
     */
    public void startSeek(int time) {
        // Passes the start time straight to the texture; nothing happens without one.
        if(textureView != null){
            textureView.startSeek(time);
        }
    }

    public void pausePlay() {
        if (textureView != null) {
            textureView.pausePlayback();
        }
    }

    public void stopPlay() {
        if (textureView != null) {
            // Releases the underlying player rather than pausing; the cover reappears through
            // onPlayStop if the texture reports it.
            textureView.releasePlayer();
        }
    }


    public void seekAndHideCover(int time) {
        // Hides the cover before seeking so the seeked frame can show; onSeekComplete, when
        // reported, sets it visible again.
        View coverView = this.coverView;
        if (coverView != null && coverView.getVisibility() == View.VISIBLE) {
            coverView.setVisibility(View.GONE);
        }

        StretchTextureView texture = textureView;
        if (texture != null) {
            texture.seekMediaPlayer(time);
        }
    }

    /**
     * 设置View旋转角度
     */
    public void rotateBy90() {
        // Both views are required; without them the call is ignored and the angle stays unchanged.
        if (textureView == null || coverView == null) {
            return;
        }

        // The field is raised before animating and before adjustCoverSize, so isRotated90 already
        // sees the new angle there.
        rotation += 90;
        // The "rotation" property drives View.setRotation on this whole frame, animating from the
        // view's current angle to the new field value, e.g. 90 to 180, over 200 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotation", rotation);
        animator.setDuration(200);
        // Only start and end are forwarded; Android's animators also call onAnimationEnd after a
        // cancel, so onRotateEnd follows onRotateStart either way.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onRotateStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onRotateEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

        // Cover resizing and scale mode 2 apply only when the texture is not landscape, and run as
        // soon as the animation starts, not when it ends.
        if (!textureView.isLandscape()) {
            adjustCoverSize();
            textureView.applyScaleMode(2);
        }
    }

    /**
     * 复原到初始状态
     */
    public void restoreOriginRotation() {
        if (textureView == null || coverView == null) {
            return;
        }
        int origin = originRotation;
        int curRotation = rotation;

        // Only the accumulated angle is reduced here; e.g. rotation 450 with origin 0 becomes 90,
        // which differs, so the view animates from 90 back to 0.
        curRotation %= 360;
        if (curRotation == origin) {
            return;
        }

        // Starting from the reduced angle looks the same on screen, since 450 and 90 degrees are
        // one orientation, and keeps the turn back short.
        ObjectAnimator animator = ObjectAnimator.ofFloat(PlayerView.this, "rotation", curRotation, origin);
        animator.setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onRotateStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onRotateEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();

        // The field is reset at once, not at animation end, and the cover returns to the size last
        // stored by onVideoSizeChanged, which stays 0 by 0 if none was reported.
        rotation = originRotation;
        setCoverLayout(videoWidth, videoHeight);
        textureView.applyScaleMode(2);
    }

    /**
     * 是否播放
     */
    public boolean isPlaying() {
        return textureView != null && textureView.isPlaying();
    }

    /**
     * 当前播放位置
     */
    public int getCurPosition() {
        // Returns 0 without a texture, which reads the same as the start of playback.
        return textureView != null ? textureView.getCurPosition() : 0;
    }

    public int getViewRotation() {
        return rotation;
    }

    /**
     * 设置出现的原始旋转角度
     */
    public void setOriginRotation(int originRotation) {
        this.originRotation = originRotation;
    }

    /**
     * 视频内容显示宽度
     */
    public int getDisplayWidth() {
        if (textureView == null) {
            return 0;
        } else {
            return textureView.getDisplayWidth();
        }
    }

    /**
     * 视频内容显示高度
     */
    public int getDisplayHeight() {
        if (textureView == null) {
            return 0;
        } else {
            return textureView.getDisplayHeight();
        }
    }

    public GSzie getDisplaySize() {
        if (textureView == null) {
            // Null rather than a zero size without a texture, so callers must check before use.
            return null;
        } else {
            return new GSzie(textureView.getDisplayWidth(), textureView.getDisplayHeight());
        }
    }

    @Override
    public void onVideoSizeChanged(int w, int h) {
        // Stores the texture's display size rather than the w and h passed in, while the listener
        // gets the raw w and h.
        videoWidth = getDisplayWidth();
        videoHeight = getDisplayHeight();
        if (listener != null) {
            listener.onVideoSizeChanged(w, h);
        }
    }

    @Override
    public void onPrepared() {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    @Override
    public void onPlayStart() {
        // The cover hides once playback starts and reappears on seek completion or stop.
        if (coverView != null) {
            coverView.setVisibility(GONE);
        }
        if (listener != null) {
            listener.onPlayStart();
        }
    }

    /**
     * Playback end and the two rotation callbacks below are not forwarded; rotation events reach
     * the listener only from the animators.
     */
    @Override
    public void onPlayEnd() {
    }

    @Override
    public void onRotateStart() {
    }

    @Override
    public void onRotateEnd() {
    }

    @Override
    public void onSeekComplete(int duration, int curPosition) {
        // Shows the cover after a seek, undoing the hide in seekAndHideCover.
        if (coverView != null) {
            coverView.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onSeekComplete(duration, curPosition);
        }
    }

    @Override
    public void onPlayPause() {
        if (listener != null) {
            listener.onPlayPause();
        }
    }

    @Override
    public void onPlayStop() {
        if (coverView != null) {
            coverView.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onPlayStop();
        }
    }

    @Override
    public void onPlayProgress(int time) {
        if (listener != null) {
            listener.onPlayProgress(time);
        }
    }

    public final void setCoverLayout(int width, int height) {
        // Needs a non-null cover whose layout params are FrameLayout.LayoutParams, or the cast
        // throws; the cover is centred at the given pixel size.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) coverView.getLayoutParams();
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;
        coverView.setLayoutParams(params);
    }

    /**
     * 播放器View旋转的时候，调整封面尺寸，保证封面尽可能在原始位置和长宽比
     */
    public final void adjustCoverSize() {
        if (coverView == null) {
            return;
        }
        // Reads the cover's current laid-out size and the already updated angle.
        boolean is90Rotation = isRotated90();
        int coverViewWidth = coverView.getWidth();
        int coverViewHeight = coverView.getHeight();

        // Example with a 300x600 cover: whRatio is 0.5, so a turn to 90 gives 300*0.5 by 300, that
        // is 150x300; the next turn to 180 takes the other branch and gives 150/0.5 by 300/0.5,
        // back to 300x600.
        float whRatio = (float) coverViewWidth / coverViewHeight;
        int outWidth = (int) (is90Rotation ? coverViewWidth * whRatio : coverViewWidth / whRatio);
        int outHeight = is90Rotation ? coverViewWidth : (int) (coverViewHeight / whRatio);
        setCoverLayout(outWidth, outHeight);
    }

    @Override
    public boolean isRotated90() {
        // Modulo 180 keeps accumulated angles working: 90, 270 and 450 count as sideways, while 0,
        // 180 and 360 do not.
        return rotation % 180 != 0;
    }

    public final void initView() {
        // Inflates straight into this frame with the children attached; both lookups search the
        // inflated tree.
        View root = LayoutInflater.from(getContext()).inflate(LayoutIds2.galleryMediaLayoutPlayer, this, true);
        textureView = root.findViewById(ViewIds.textureviewId);
        coverView = root.findViewById(ViewIds.playerCoverId);
    }

    public final void initTexture() {
        // Registers this view both as play callback and as data-source listener, so texture events
        // pass through the handlers above; videoPath must already be set.
        textureView.setVideoMode(2);
        textureView.setPlayCallback(this);
        textureView.setDataSource(videoPath,this);
    }

    public final void loadCover() {
        // Loads the video's cover into coverView, passing the default cover drawable id along with
        // the path.
        DurationFormatter.loadVideoCover(getContext(),coverView, EditorDrawableIds.galleryDefaultPicCover,videoPath);
    }
}
