/*
 * Runs the clip speed board: bindProject locates the selected clip, builds a separate clip
 * workspace off the main thread, and previews SpeedSubView's speed choices on that workspace. The
 * board holds two projects: project5 is the bound project that receives the final
 * ClipSpeedOperation, and engineProject is the workspace used for previews, seeks and play ranges.
 * Player progress from the workspace moves the panel's timeline, and timeline drags come back as
 * seeks. Both exit paths, onConfirm and discardAndClose, go through exitWorkspace, which unhooks
 * the listeners and closes the workspace on an io thread before the board is closed on the main
 * thread.
 */
package com.selvanex.teldedex.editorx.board.clip.speed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import teldedex.engine.base.QUtils;
import teldedex.utils.LogUtils;

import android.content.Intent;
import android.view.View;

import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.storage.FileStore;
import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.clip.ClipLocator;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.e.ConfirmDialogHelper;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.edit.action.ClipSpeedOperation;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.work.BaseTask;


import java.util.HashMap;

public class ClipSpeedBoard extends BaseBoard implements PanelCallback {

    /**
     * The project handed to bindProject; the confirmed speed operation and closeWorkspace run on
     * it.
     */
    private EngineProject project5;
    /**
     * Selected clip and its index from ClipLocator; when it is null, onConfirm returns without
     * doing anything.
     */
    private ClipLocator.ClipLocation clipSpace;

    private SpeedSubView speedView;
    /**
     * Time scale the clip had when bound; onPanelBack compares the panel's current value against
     * it to decide whether to ask before leaving.
     */
    private float originalTimeScale = 1.0f;
    /**
     * True only between binding the workspace and starting to exit; previewSpeed does nothing
     * while it is false.
     */
    private boolean seekReady;
    /**
     * Set once the board starts closing the clip workspace. A workspace that finishes creation
     * after this point is not bound to the board.
     */
    private boolean exiting;
    /**
     * When the title controller fires its dismiss callback, the board runs the same back flow as
     * needsRefresh.
     */
    private HoverCallback.DismissCallback titleListener = () -> {
        onPanelBack();
    };
    /**
     * Clip workspace from bindProject, null until it arrives on the main thread; every method that
     * uses it checks for null first.
     */
    private EngineProject engineProject;

    /**
     * Registered on the workspace once it is bound, so that finished speed tasks reach
     * onSpeedTaskDone.
     */
    private ProjectEventListener engineCallback = new EngineListener(this);
    /**
     * Only seeks reported with source PLAYER move the panel's timeline; seeks this board issues
     * itself use TIME_LINE_SMALL or TRANS_SEEK_PLAY, so they are not fed back into it.
     */
    private PlaybackListener playerListener =
            new PlaybackListener() {

                @Override
                public void onSeekStart(int time, PlayerCallback.SeekSource seekSource) {

                }

                @Override
                public void onSeekProgress(int time, PlayerCallback.SeekSource seekSource) {
                    AppLog.log("onPlayerPlaying: " + seekSource.name() + " ====  progress :" + time);
                    if (seekSource == PlayerCallback.SeekSource.PLAYER) {
                        speedView.onPlayerProgress(time);
                    }
                }

                @Override
                public void onSeekCancel(int time, PlayerCallback.SeekSource seekSource) {
                    AppLog.log("onPlayerPause: " + seekSource.name() + " ====  progress :" + time);
                    if (seekSource == PlayerCallback.SeekSource.PLAYER) {
                        speedView.onPlayerProgress(time);
                    }
                }

                @Override
                public void onSeekEnd(int time, PlayerCallback.SeekSource seekSource) {
                    AppLog.log("onPlayerStop: " + seekSource.name() + " ====  progress :" + time);
                    if (seekSource == PlayerCallback.SeekSource.PLAYER) {
                        speedView.onPlayerProgress(time);
                    }
                }
            };

    public ClipSpeedBoard(HashMap<Class, Object> containerComponent) {
        super(containerComponent);
        // Shown until the clip workspace is ready in bindProject, and shown again while the
        // workspace is being closed.
        widgetView.show();
        speedView = new SpeedSubView(context);
        speedView.setCallback(this);
        titleController.attachCallback(titleListener);
    }

    @Override
    public View createView() {
        return speedView.getRootView();
    }

    /**
     * Runs the back flow, which may show a confirm dialog, and returns true; the board closes
     * itself later, when that flow finishes.
     */
    @Override
    public boolean needsRefresh() {
        onPanelBack();
        return true;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * Detaches the title callback and hides the loading widget; the workspace is closed only by
     * exitWorkspace.
     */
    @Override
    public void release() {
        titleController.detachCallback();
        titleListener = null;
        widgetView.hide();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void pausePlayer() {
        if (engineProject == null) {
            return;
        }
        engineProject.getPlayerApi().getPlayerControl().pause();
    }

    /**
     * progress is relative to the clip start on the panel's timeline. To get the absolute
     * position, the clip's trim start is converted with its original time scale (flag true), then
     * with the current time scale of workspace clip 0 (flag false), and progress is added to the
     * result.
     */
    @Override
    public void seekTo(int progress) {
        if (engineProject == null) {
            return;
        }
        int clipTrimStart = QUtils.convertPosition(clipSpace.clip.getClipTrimStart(), clipSpace.clip.getTimeScale(), true);
        float timeScale = engineProject.getClipApi().getClipList().get(0).getTimeScale();
        progress = QUtils.convertPosition(clipTrimStart, timeScale, false) + progress;
        engineProject.getPlayerApi().getPlayerControl().seek(progress, PlayerCallback.SeekSource.TIME_LINE_SMALL);
    }

    /**
     * Logs the chosen speed, then closes the workspace. Still on the io thread, it saves the
     * keep-tone box state and runs the speed operation on project5 for the located clip index,
     * with the last argument true, unlike in previewSpeed.
     */
    @Override
    public void onConfirm() {
        if (project5 == null || clipSpace == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("speed", String.valueOf(speedView.getTimeScale()));
        Analytics.onEvent("VE_ClipEdit_Speed_Choose", map);
        // Chained after exitWorkspace's step, so the operation runs on project5 only after the
        // listeners are removed and the workspace is closed.
        exitWorkspace().doOnNext(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                FileStore.putBoolean("pref_key_keep_tone", speedView.isKeepToneChecked());
                project5.execute(new ClipSpeedOperation(project5.getClipApi().getClipList(),
                        clipSpace.index,
                        speedView.getTimeScale(),
                        speedView.isKeepTone(),
                        speedView.isKeepToneChecked(), true));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Closing on both onNext and onError means that a failure while closing the
                // workspace or applying the speed still leaves the speed mode.
                commandHub.close(BoardType.CLIP_SPEED_MODE);
            }

            @Override
            public void onError(Throwable e) {
                commandHub.close(BoardType.CLIP_SPEED_MODE);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Leaves without applying the speed: it closes the workspace and then the board, and it does
     * so on error as well.
     */
    private void discardAndClose() {
        exitWorkspace().observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                commandHub.close(BoardType.CLIP_SPEED_MODE);
            }

            @Override
            public void onError(Throwable e) {
                commandHub.close(BoardType.CLIP_SPEED_MODE);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    // Detaches from the clip workspace and closes it on a background thread.
    private Observable<Boolean> exitWorkspace() {
        // Set before the async work, so that a workspace bindProject is still creating is ignored
        // when it arrives.
        exiting = true;
        widgetView.show();
        // Nothing runs until the caller subscribes; the doOnNext step then runs on an io thread.
        return Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Cleared first, so that previewSpeed stops issuing operations on the
                        // workspace being closed.
                        seekReady = false;
                        // Listeners are removed before closeWorkspace, so the board stops taking
                        // the workspace's player and task events before the workspace is closed.
                        if (engineProject != null) {
                            engineProject.getPlayerApi().getPlayerListeners().unregister(playerListener);
                            engineProject.removeEventListener(engineCallback);
                        }
                        if (project5 != null) {
                            project5.closeWorkspace();
                        }
                    }
                });
    }

    @Override
    public void onEvent(Object boardEvent) {
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Asks before leaving only when the selected time scale differs from originalTimeScale (an
     * exact float comparison). In the dialog, the confirm choice discards the change and closes,
     * while the cancel choice applies the change through onConfirm.
     */
    private void onPanelBack() {
        EditorXBehaviour.reportAdjustUse("变速");
        boolean isChange = speedView != null && speedView.getTimeScale() != originalTimeScale;
        if (isChange) {
            ConfirmDialogHelper.showConfirmDialog(context, new ConfirmDialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    discardAndClose();
                }

                @Override
                public void onCancel() {
                    ClipSpeedBoard.this.onConfirm();
                }
            });
        } else {
            discardAndClose();
        }
    }

    /**
     * Applies a speed to the workspace only, and only once it is bound and seekReady. The
     * operation targets index 0, the same workspace clip that seekTo reads; the fourth and last
     * arguments are fixed to false, and applySameSpeedClips goes in fifth.
     */
    @Override
    public void previewSpeed(float speed, boolean keepTone, boolean applySameSpeedClips) {
        if (engineProject == null) {
            return;
        }
        if (!seekReady) {
            return;
        }
        EngineProject projectService = engineProject;
        projectService.execute(new ClipSpeedOperation(
                projectService.getClipApi().getClipList(),
                0,
                speed,
                false,
                applySameSpeedClips,
                false));
    }

    /**
     * Locates the selected clip, loads it into the panel and records its time scale, then creates
     * a clip workspace on an io thread from the clip index and its trim start plus one.
     */
    @Override
    public void bindProject(EngineProject engineProject) {
        super.bindProject(engineProject);
        this.project5 = engineProject;
        long startTimeStamp = System.currentTimeMillis();
        clipSpace = ClipLocator.locate(project5);
        if (clipSpace != null) {
            speedView.setClip(clipSpace.clip);
            originalTimeScale = clipSpace.clip.getTimeScale();
            // Builds a workspace for the selected clip off the main thread.
            Observable.just(true)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<Boolean, EngineProject>() {
                        @Override
                        public EngineProject apply(Boolean aBoolean) throws Exception {
                            return project5.createClipWorkspace(clipSpace.index, clipSpace.clip.getClipTrimStart() + 1);
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EngineProject>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(EngineProject engineProject) {
                            // If exitWorkspace has already run, the new workspace is not bound: no
                            // listeners are registered on it and engineProject keeps its value.
                            if (exiting) {
                                return;
                            }
                            ClipSpeedBoard.this.engineProject = engineProject;
                            seekReady = true;
                            // The play range starts as the clip's raw trim start and length;
                            // onSpeedTaskDone later replaces it with values converted for the new
                            // speed.
                            engineProject.getPlayerApi().getPlayerControl().setPlayRange(clipSpace.clip.getClipTrimStart(), clipSpace.clip.getClipTrimLength());
                            engineProject.getPlayerApi().getPlayerListeners().register(playerListener);
                            engineProject.addEventListener(engineCallback);
                            // Hides the loading widget shown by the constructor; onError hides it
                            // as well, so a failed creation does not leave it visible.
                            widgetView.hide();
                        }

                        @Override
                        public void onError(Throwable e) {
                            widgetView.hide();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // With no clip to edit, the widget is hidden at once, and onConfirm will return early
            // because clipSpace is null.
            widgetView.hide();
        }
        // The measured span covers only the synchronous setup, because createClipWorkspace runs
        // later on the io scheduler.
        long endTimeStamp = System.currentTimeMillis();
        LogUtils.i("dev", "createClipWorkSpace cost : " + (endTimeStamp - startTimeStamp));
    }

    /**
     * Static hook that lets EngineListener reach the private handler.
     */
    public static void dispatchTaskDone(ClipSpeedBoard board, BaseTask task) {
        board.onSpeedTaskDone(task);
    }

    /**
     * After a successful ClipSpeedOperation on the workspace, resets playback to the clip at its
     * new speed. Trim start and length are converted with the clip's original time scale (flag
     * true), then with the operation's speed (flag false). The results become the play range, and
     * the player seeks to the new start with TRANS_SEEK_PLAY, which playerListener ignores.
     */
    private void onSpeedTaskDone(BaseTask task) {
        if (task.success() &&
                engineProject != null &&
                task instanceof ClipSpeedOperation) {
            int clipTrimStart = QUtils.convertPosition(clipSpace.clip.getClipTrimStart(), clipSpace.clip.getTimeScale(), true);
            int clipLength = QUtils.convertPosition(clipSpace.clip.getClipTrimLength(), clipSpace.clip.getTimeScale(), true);
            ClipSpeedOperation clipSpeedTask = (ClipSpeedOperation) task;
            int clipNewStart = QUtils.convertPosition(clipTrimStart, clipSpeedTask.getSpeed(), false);
            int clipNewLength = QUtils.convertPosition(clipLength, clipSpeedTask.getSpeed(), false);
            engineProject.getPlayerApi().getPlayerControl().setPlayRange(clipNewStart, clipNewLength);
            engineProject.getPlayerApi().getPlayerControl().seek(clipNewStart, PlayerCallback.SeekSource.TRANS_SEEK_PLAY);
        }
    }

}
