/*
 * Connects the editor's player view to the engine project: it finds the player views on enter,
 * follows project readiness through the engine controller, and keeps the play state and surface
 * size in step with engine events. The project field stays null until onProjectReady runs, and
 * most methods check for that. updateCover takes a frame thumbnail on an IO thread and a snapshot
 * of the board's timeline on the main thread, shows both as still images, and reports the outcome
 * through a callback. The fine-turn layer reads the time and seeks on the main project, or on the
 * secondary project when this one is not main.
 */
package com.selvanex.teldedex.editorx.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.editorx.cache.ControllerCache;
import com.selvanex.teldedex.editorx.cache.ModuleType;
import com.selvanex.teldedex.editorx.board.effect.fake.FakeEngineLayer;
import com.selvanex.teldedex.editorx.controller.panel.TimelinePanel;
import com.selvanex.teldedex.editorx.controller.clip.ClipController;
import com.selvanex.teldedex.editorx.controller.base.BaseEditorController;
import com.selvanex.teldedex.editorx.controller.listener.EngineControllerListener;
import com.selvanex.teldedex.editorx.controller.intent.EngineControllerApi;
import com.selvanex.teldedex.editorx.controller.intent.PlayerController2;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.editorx.player.EditorPlayerView;
import com.selvanex.teldedex.supertimeline.util.TimeFormatter;
import com.selvanex.mobile.engine.clip.util.ClipEngineUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.playback.DisplayView;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.project.playback.ProjectListener;


import unnamed.ViewIds;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * The controller is its own PlayerController2 API, which other controllers reach through
 * ControllerCache.
 */
public class PlayerController extends BaseEditorController<TimelinePanel, PlayerController2> implements PlayerController2 {
    private FrameLayout contentLayout;
    private RelativeLayout bottomBar;

    private EditorPlayerView playerView;

    private ImageView coverImage;
    private ImageView overlayImage;
    private FakeEngineLayer engineLayer;
    /**
     * Set only by onProjectReady; stays null before then, so every use checks it or, in
     * onActivityPause, catches the failure.
     */
    private EngineProject project;
    /**
     * Wall-clock milliseconds of the last updateCover call that was not throttled.
     */
    private long lastCaptureTime;

    private PlaybackListener playStateListener;
    private ProjectListener sizeListener;

    /**
     * Registered with the engine controller in onEnter and removed in onExit; it attaches and
     * detaches the two listeners above as the project comes and goes.
     */
    private EngineControllerListener projectListener;

    public PlayerController(Context context, ModuleType type, TimelinePanel rootPanel) {
        super(context, type, rootPanel);
    }

    @Override
    public void updateCover(ClipController.Callback callback) {
        // With no project or no callback, nothing is captured and the callback is not called.
        if (project == null || callback == null) {
            return;
        }
        // Throttle: calls at 1000 ms and then 1300 ms differ by 300 < 500, so the second returns
        // without capturing and without calling the callback.
        if (System.currentTimeMillis() - lastCaptureTime < 500) {
            return;
        }
        lastCaptureTime = System.currentTimeMillis();

        // Steps: grab a thumbnail on IO, show it as the cover on the main thread, then snapshot
        // the timeline and show it as the overlay.
        Single.just(true)
                .observeOn(Schedulers.io())
                .map(aBoolean -> {
                    // The thumbnail is taken at the export size, at the player's current time.
                    VeMSize editSize = project.getEngine().getExportSize();
                    Object object = ClipEngineUtils.getClipThumbnail(
                            project.getStoryboard().getDataClip(),
                            project.getPlayerApi().getPlayerControl().getCurrentTime(),
                            editSize.width,
                            editSize.height,
                            true,
                            false,
                            false);
                    // In RxJava 2 a null returned from map becomes a NullPointerException, so a
                    // result that is not a Bitmap ends in onError and the callback gets false.
                    if (!(object instanceof Bitmap)) {
                        return null;
                    }
                    return (Bitmap) object;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map((Function<Bitmap, Boolean>) bitmap -> {
                    if (bitmap != null) {
                        if (coverImage != null) {
                            // The cover is made visible before its bitmap is set.
                            updateCoverVisibility(true);
                            coverImage.setImageBitmap(bitmap);
                        }
                        return true;
                    } else {
                        callback.onResult(false);
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map((Function<Boolean, Bitmap>) aBoolean -> {
                    // The overlay is a snapshot of the board controller's timeline view; with no
                    // root layout, board controller or timeline view the map returns null, which
                    // RxJava 2 turns into onError.
                    if (getMvpView() != null && getMvpView().getRootLayout() != null) {
                        BoardController boardControllerApi = ControllerCache
                                .getController(ModuleType.BOARD, BoardController.class);
                        if (boardControllerApi != null && boardControllerApi.getTimelineView() != null) {
                            View timelineView = boardControllerApi.getTimelineView();
                            timelineView.setDrawingCacheEnabled(true);
                            // The drawing cache is copied before caching is switched off, because
                            // switching it off discards the cached bitmap.
                            Bitmap bitmap = Bitmap.createBitmap(timelineView.getDrawingCache());
                            timelineView.setDrawingCacheEnabled(false);
                            return bitmap;
                        }
                    }
                    return null;
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Adding the subscription to compositeDisposable ties its lifetime to the
                // controller's other subscriptions, when that container exists.
                if (compositeDisposable != null) {
                    compositeDisposable.add(d);
                }
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                // Success means the overlay image is shown with the timeline snapshot; otherwise
                // the result is false.
                if (callback != null && overlayImage != null && bitmap != null) {
                    overlayImage.setVisibility(View.VISIBLE);
                    overlayImage.setImageBitmap(bitmap);
                    callback.onResult(true);
                } else {
                    callback.onResult(false);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
    }

    @Override
    public void showCover(ClipController.CoverType coverType) {
        updateCoverVisibility(true);
    }

    private void updateCoverVisibility(boolean show) {
        if (coverImage != null) {
            coverImage.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public DisplayView getProject() {
        // The player view is also the project's display surface.
        return playerView;
    }

    @Override
    public EditorPlayerView getPlayerView() {
        return playerView;
    }

    @Override
    public void hideCoverAndOverlay() {
        if (coverImage != null) {
            coverImage.setVisibility(View.GONE);
        }
        if (overlayImage != null) {
            overlayImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEnter() {
        super.onEnter();

        // The view lookups need the activity's layout to be in place before onEnter runs.
        Activity activity = getMvpView().getActivity();
        contentLayout = activity.findViewById(ViewIds.flPlayerContainer);
        bottomBar = activity.findViewById(ViewIds.rlFakePlayProgress);
        playerView = activity.findViewById(ViewIds.epv);
        coverImage = activity.findViewById(ViewIds.shotThumbnailId);
        overlayImage = activity.findViewById(ViewIds.shotTimelineId);

        // The player view must be initialised before any project listener can size it or change
        // its play state.
        playerView.init();

        engineLayer = activity.findViewById(ViewIds.fakeEngineLayer);
        engineLayer.setFineTurnListener(new FakeEngineLayer.FineTurnListener() {
            @Override
            public int getMaxValue() {
                // The maximum is the engine's duration when this is the main project or it has a
                // secondary project, and 0 with no project.
                if (project == null) {
                    return 0;
                }
                if (project.isMainProject() || project.getSecondaryProject() != null) {
                    return project.getEngine().getDuration();
                }
                return 0;
            }

            @Override
            public void onFineTurn(int progress, int total, boolean fromUser) {
                // The time label is updated before seeking, so it changes even when there is no
                // project.
                engineLayer.updateTime(TimeFormatter.formatTotal(total), TimeFormatter.formatTime(progress));
                if (project != null) {
                    // Seeks go to the main project's player, or else to the secondary project's
                    // player; with neither, only the label changes.
                    if (project.isMainProject()) {
                        project.getPlayerApi().getPlayerControl().seekTo(progress, PlayerCallback.SeekSource.FINE_TURN);
                    } else if (project.getSecondaryProject() != null) {
                        project.getSecondaryProject().getPlayerApi().getPlayerControl().seekTo(progress, PlayerCallback.SeekSource.FINE_TURN);
                    }
                }
            }

            @Override
            public int getCurrentValue() {
                if (project != null) {
                    if (project.isMainProject()) {
                        return project.getPlayerApi().getPlayerControl().getCurrentTime();
                    } else if (project.getSecondaryProject() != null) {
                        return project.getSecondaryProject().getPlayerApi().getPlayerControl().getCurrentTime();
                    }
                }
                return 0;
            }
        });

        // All four seek events set the player view to not playing.
        playStateListener = new PlaybackListener() {
            @Override
            public void onSeekStart(int time, PlayerCallback.SeekSource seekSource) {
                if (playerView != null) {
                    playerView.setIsPlaying(false);
                }
            }

            @Override
            public void onSeekProgress(int time, PlayerCallback.SeekSource seekSource) {
                if (playerView != null) {
                    playerView.setIsPlaying(false);
                }
            }

            @Override
            public void onSeekCancel(int time, PlayerCallback.SeekSource seekSource) {
                if (playerView != null) {
                    playerView.setIsPlaying(false);
                }
            }

            @Override
            public void onSeekEnd(int time, PlayerCallback.SeekSource seekSource) {
                if (playerView != null) {
                    playerView.setIsPlaying(false);
                }
            }
        };
        // Resizes the player view to the engine's new surface rectangle.
        sizeListener = new ProjectListener() {
            @Override
            public void onSurfaceRectChanged(Rect rect) {
                if (playerView != null) {
                    playerView.setSize(rect);
                }
            }
        };
        // The two listeners above are created first because onProjectReady registers them on the
        // project's player.
        projectListener = new EngineControllerListener() {
            @Override
            public void onProjectReady(EngineProject engineProject) {
                Log.e("jdoe", "onProjectReady: " + getTag());
                // The new project is stored before registration, so the fine-turn callbacks and
                // updateCover can use it.
                project = engineProject;

                project.getPlayerApi().getGroupListeners().register(playStateListener);
                project.getPlayerApi().getItemListeners().register(sizeListener);
            }

            @Override
            public void onProjectRelease(boolean z) {

                // The field is not cleared here; the listeners are just removed from the project
                // that was released.
                if (project != null) {
                    project.getPlayerApi().getGroupListeners().unregister(playStateListener);
                    project.getPlayerApi().getItemListeners().unregister(sizeListener);
                }

            }
        };

        EngineControllerApi projectController = ControllerCache.getController(ModuleType.ENGINE,
                EngineControllerApi.class);
        if (projectController != null) {
            projectController.addProjectListener(projectListener);
        }

    }

    /**
     * After release the player view is nulled, so later calls such as updatePlayerHeight or seek
     * events skip it.
     */
    @Override
    public void onExit() {
        if (playerView != null) {
            playerView.release();
            playerView = null;
        }
        EngineControllerApi projectController = ControllerCache.getController(ModuleType.ENGINE,
                EngineControllerApi.class);
        if (projectController != null) {
            projectController.removeProjectListener(projectListener);
        }

    }

    @Override
    public void updatePlayerHeight(int screenHeight, int bottomMargin) {
        // Does nothing until onEnter has found all three views, or after onExit.
        if (contentLayout == null || bottomBar == null || playerView == null) return;

        AppLog.debug("PlayerControllerTest: screenHeight = " + screenHeight + ", bottomMargin = " + bottomMargin);

        RelativeLayout.LayoutParams containerLayoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        // Example: screenHeight 2000 and bottomMargin 800 give a container height of 1200 px.
        containerLayoutParams.height = screenHeight - bottomMargin;
        contentLayout.setLayoutParams(containerLayoutParams);
        contentLayout.requestLayout();

        RelativeLayout.LayoutParams bottomBarParams = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
        // The bar is 8dp taller than the container; at density 3, 1200 + 24 = 1224 px.
        bottomBarParams.height = containerLayoutParams.height + DensityUtil.dpToPx(bottomBar.getContext(), 8);
        bottomBar.setLayoutParams(bottomBarParams);
        bottomBar.requestLayout();
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        // Any exception from pausing, including one thrown when no project has been set, is caught
        // so that the activity's pause goes on.
        try {
            project.getPlayerApi().getPlayerControl().pause();
        } catch (Exception e) {
        }
    }

    /**
     * Playback is not resumed here; only the base class handling runs.
     */
    @Override
    public void onActivityResume() {
        super.onActivityResume();
    }
}
