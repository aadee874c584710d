/*
 * Timeline view that exposes its state through small API objects. The configurator, progress and
 * select APIs are built lazily on first request and then reused, and the clip, music and pop APIs
 * come from providers. Each API reads and writes the inherited timeline fields directly, such as
 * timePerPixel, currentProgress, isAnimating and the scroller. Listeners and the header bar are
 * supplied by setters, and floatView must be set before any API or setTouchBlock call that touches
 * it.
 */
package com.selvanex.teldedex.supertimeline.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;

import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem2;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.callback.ClipApi;
import com.selvanex.teldedex.supertimeline.callback.ProgressApi;
import com.selvanex.teldedex.supertimeline.callback.SelectApi;
import com.selvanex.teldedex.supertimeline.callback.TimelineListener;
import com.selvanex.teldedex.supertimeline.callback.TimelineOperator;
import com.selvanex.teldedex.supertimeline.callback.ViewConfigurator;
import com.selvanex.teldedex.supertimeline.listener.ClipEventListener;
import com.selvanex.teldedex.supertimeline.listener.ClipListener;
import com.selvanex.teldedex.supertimeline.listener.MusicListener;
import com.selvanex.teldedex.supertimeline.listener.PopListener;
import com.selvanex.teldedex.supertimeline.listener.ProgressListener;
import com.selvanex.teldedex.supertimeline.listener.SelectListener;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.util.TimelineAssert;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailApi;

public class SuperTimelineView extends TimelineView {
    private ValueAnimator seekAnimator;
    private ProgressApi progressApi;
    private SelectApi selectApi;

    public SuperTimelineView(Context context) {
        super(context);
    }

    /**
     * Returns the provider's clip API as is.
     */
    public ClipApi getClipApi() {
        return clipApiProvider.getClipApi();
    }

    /**
     * Truncates the progress to int.
     */
    public int getCurProgress() {
        return (int) currentProgress;
    }

    public TimelineListener getMusicApi() {
        return musicApiProvider.getApi();
    }

    /**
     * The configurator is created on the first call and shared afterwards, and its single
     * zoomAnimator is shared by attachClip and attachTrack.
     */
    public ViewConfigurator getOtherApi() {
        if (null == otherApi) {
            otherApi = new ViewConfigurator() {
                private ValueAnimator zoomAnimator;

                @Override
                public void setLayoutMode(final ViewConfigurator.LayoutMode layoutMode) {
                    timelineConfig.layoutMode = layoutMode;
                    // Flags the next draw to lay the timeline out again in the new mode.
                    needRelayout = true;
                    SuperTimelineView.this.invalidate();
                }

                @Override
                public void attachClip(final TimelineItem item) {
                    // Must run on the main thread, and item must not be null.
                    TimelineAssert.checkMainThread();
                    TimelineAssert.checkNotNull(item);
                    long max = item.length;
                    // Zooms in only when the item would be narrower than minItemWidth pixels. For
                    // example, a 3000 ms item at 100 per pixel is 30 px. With minItemWidth 60, the
                    // target zoom is 3000/60 = 50, which draws it 60 px wide. Items that are
                    // already wide enough leave the zoom unchanged.
                    if (max / timePerPixel < minItemWidth) {
                        isAnimating = true;
                        final float targetZoom = max / minItemWidth;
                        final float startZoom = timePerPixel;
                        if (zoomAnimator != null) {
                            // Cancelling stops the running zoom so two animators never drive
                            // setZoom at once.
                            zoomAnimator.cancel();
                        }
                        zoomAnimator = ValueAnimator.ofFloat(0.0f, 1f);
                        zoomAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float val = (float) animation.getAnimatedValue();
                                // Interpolates linearly between the start and target zoom, eased
                                // by the decelerate curve.
                                setZoom(startZoom + val * (targetZoom - startZoom));
                            }
                        });
                        zoomAnimator.setInterpolator(new DecelerateInterpolator());
                        zoomAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Cancel also triggers onAnimationEnd on Android animators, so
                                // isAnimating is cleared on both paths, 20 ms after the animation
                                // stops.
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        isAnimating = false;
                                    }
                                }, 20);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        zoomAnimator.setDuration((long) (200));
                        zoomAnimator.start();
                    }
                }

                @Override
                public void attachTrack(ClipBean clipBean) {
                    TimelineAssert.checkMainThread();
                    TimelineAssert.checkNotNull(clipBean);
                    // Same as attachClip, but sized by the clip's trimmed length.
                    long max = clipBean.trimLength;
                    if (max / timePerPixel < minItemWidth) {
                        isAnimating = true;
                        final float targetZoom = max / minItemWidth;
                        final float startZoom = timePerPixel;
                        if (zoomAnimator != null) {
                            zoomAnimator.cancel();
                        }
                        zoomAnimator = ValueAnimator.ofFloat(0.0f, 1f);
                        zoomAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float val = (float) animation.getAnimatedValue();
                                setZoom(startZoom + val * (targetZoom - startZoom));
                            }
                        });
                        zoomAnimator.setInterpolator(new DecelerateInterpolator());
                        zoomAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        isAnimating = false;
                                    }
                                }, 20);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        zoomAnimator.setDuration((long) (200));
                        zoomAnimator.start();
                    }
                }

                @Override
                public boolean isVisible() {
                    return visible;
                }

                @Override
                public void reset() {
                    // Measures the view first if it has no size yet.
                    if (viewWidth == 0 || viewHeight == 0) {
                        initViewSize();
                    }
                    // The whole project is fitted to a width that grows as totalMaxTime^0.42 of the
                    // screen width. For example, totalMaxTime 60000 on a 1080 px screen gives
                    // 60^0.42 × 0.26 × 1080 ≈ 1570 px, so setZoom gets about 38 ms per pixel.
                    // With totalMaxTime 0, scale is 0 and the argument is NaN.
                    float scale = (float) (Math.pow(totalMaxTime / 1000f, 0.42f) * 0.26f * DensityUtil.getScreenWidth(getContext()));
                    setZoom(totalMaxTime / scale);
                }

                @Override
                public void setDragEnabled(boolean enabled) {
                    // Forwards the flag to the header's right-button dimming: true dims it to 0.3
                    // alpha.
                    floatView.setRightBtnDisable(enabled);
                }

                @Override
                public void setHighlighted(boolean enabled) {
                    // Forwards the flag to the header's left-button dimming.
                    floatView.setLeftBtnDisable(enabled);
                }

                @Override
                public void setVisible(boolean visible) {
                    // Picks layout mode L198 when visible and L122 otherwise, then relayouts.
                    if (visible) {
                        setLayoutMode(LayoutMode.L198);
                    } else {
                        setLayoutMode(LayoutMode.L122);
                    }
                }
            };
        }
        return otherApi;
    }

    public TimelineOperator getPopApi() {
        return popApiProvider.getApi();
    }

    public ProgressApi getProgressApi() {
        if (null == progressApi) {
            // Built once and reused, like the configurator.
            progressApi = new ProgressApi() {
                @Override
                public void abortScroll() {
                    // Stops a running fling without touching progress.
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                    }
                }

                @Override
                public void setProgress(long position) {
                    TimelineAssert.checkMainThread();
                    // While progress is locked, the call is dropped and no listener hears of it.
                    if (isProgressLocked()) {
                        return;
                    }
                    // Aborts a fling first so it cannot scroll away from the requested position.
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                    }

                    currentProgress = position;
                    progressIndicator.setProgress(currentProgress);


                    // Converts time to scroll pixels. For example, 5000 at 25 per pixel gives 200.
                    int scrollPosition = (int) (currentProgress / timePerPixel);
                    if (scrollPosition != getScrollX()) {
                        // When the scroll offset already matches, the views are refreshed directly
                        // instead, so the new progress is still drawn.
                        scrollToPosition(scrollPosition, 0);
                    } else {
                        refreshViews();
                    }
                    if (progressListener != null) {
                        // false is passed as the second argument for this programmatic change.
                        progressListener.onProgressChanged(position, false);
                    }
                }

                @Override
                public void smoothSeekProgress(final long position, final Object extra) {
                    Log.e("TimelineDebug", "smoothSeekProgress: " + position);
                    isAnimating = true;
                    final int startX = getScrollX();
                    final int targetX = (int) (position / timePerPixel);
                    // A new seek cancels the previous one, which still fires that seek's end
                    // callback with its own position.
                    if (seekAnimator != null) {
                        seekAnimator.cancel();
                    }
                    seekAnimator = ValueAnimator.ofFloat(0, 1f);
                    seekAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float val = (float) animation.getAnimatedValue();
                            int newX = (int) (startX + val * (targetX - startX));
                            scrollToPosition(newX, 0);
                        }
                    });
                    seekAnimator.setInterpolator(new DecelerateInterpolator());
                    seekAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            Log.e("TimelineDebug", "onAnimationEnd : ");
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isAnimating = false;
                                }
                            }, 20);
                            if (progressListener != null) {
                                // Reports the final position with the caller's extra object, which
                                // is also done after a cancel.
                                progressListener.onProgressWithSource(position, extra);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    seekAnimator.setDuration((long) (200));
                    seekAnimator.start();
                }

                @Override
                public float getTotalWidth() {
                    // Total project width in pixels at the current zoom.
                    return totalMaxTime / timePerPixel;
                }
            };
        }
        return progressApi;
    }

    public SelectApi getSelectApi() {
        if (null == selectApi) {
            selectApi = new SelectApi() {
                @Override
                public TimelineItem2 getSelectBean() {
                    return selectBean;
                }
            };
        }
        return selectApi;
    }

    public EditMode getState() {
        return state;
    }

    public ThumbnailApi getThumbnailManager() {
        return thumbnailManager;
    }

    public long getTotalMaxTime() {
        return totalMaxTime;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setClipListener(ClipListener clipListener) {
        this.clipListener = clipListener;
    }

    public void setFloatView(TimelineHeaderBar floatView) {
        this.floatView = floatView;
    }

    public void setListener(ClipEventListener clipEventListener) {
        this.clipEventListener = clipEventListener;
    }

    public void setMusicListener(MusicListener musicListener) {
        this.musicListener = musicListener;
    }

    public void setPopListener(PopListener popListener) {
        this.popListener = popListener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setTouchBlock(boolean isBlock) {
        // Blocking maps to the Block placement type and unblocking to Null, and the header bar's
        // buttons follow the same flag.
        setTouchBlock(isBlock ? PlacementHolder.PlacementType.Block : PlacementHolder.PlacementType.Null);
        floatView.setTouchBlock(isBlock);
    }

}
