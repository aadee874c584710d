/*
 * Runs the editor board where one clip's display length is tried out on a separate workspace
 * project and then applied to the bound project. bindProject locates the clip, binds it to the
 * panel and builds the workspace on an io thread. On the main thread it then limits playback to
 * the clip's range and attaches the player and engine listeners. While the board is open, drag
 * releases in the panel run trim operations on the workspace, and each successful trim resets
 * playback to the new length. Leaving through the title dismissal or needsRefresh compares the
 * length with the bound one. It then either only detaches and closes the workspace, or also
 * executes the trim on the bound project, and finally closes the board.
 */
package com.selvanex.teldedex.editorx.board.clip.trim;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.view.View;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.clip.ClipLocator;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.e.ConfirmDialogHelper;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.edit.action.ClipTrimOperation;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.work.BaseTask;


import java.util.HashMap;

public class ImageTrimBoard extends BaseBoard
{
    private PlaybackListener playerListener;
    private ProjectEventListener engineListener;
    private HoverCallback.DismissCallback titleListener;

    private ImageDurationPanel imageDurationPanel;
    /**
     * Project passed to bindProject; the final trim is executed on it, and its workspace is closed
     * on leaving.
     */
    private EngineProject currentProject;
    /**
     * Workspace project built for the clip; it stays null until loading succeeds, and the panel
     * callbacks that check it do nothing while it is null.
     */
    private EngineProject activeProject;
    private ClipLocator.ClipLocation clipInfo;
    /**
     * Clip length in milliseconds at bind time; while it is -1 (never bound) applyTrimIfChanged
     * skips the confirmation.
     */
    private int lastTrimLength = -1;

    public ImageTrimBoard(HashMap<Class, Object> dependencies) {
        super(dependencies);

        final ImageTrimBoard board = this;

        playerListener = new PlaybackListener() {
            @Override
            public void onSeekStart(int time, PlayerCallback.SeekSource mode) {
            }

            @Override
            public void onSeekProgress(int time, PlayerCallback.SeekSource mode) {
                AppLog.log("onPlayerPlaying: " + mode.name() + " ====  progress :" + time);
                // Only seeks the player reports as its own move the panel cursor; seeks started
                // from the panel timeline carry TIME_LINE_SMALL and are skipped here.
                if (mode == PlayerCallback.SeekSource.PLAYER) {
                    board.imageDurationPanel.seekTo(time);
                }
            }

            @Override
            public void onSeekEnd(int time, PlayerCallback.SeekSource mode) {
                AppLog.log("onPlayerPause: " + mode.name() + " ====  progress :" + time);
                if (mode == PlayerCallback.SeekSource.PLAYER) {
                    board.imageDurationPanel.seekTo(time);
                }
            }

            @Override
            public void onSeekCancel(int time, PlayerCallback.SeekSource mode) {
                AppLog.log("onPlayerStop: " + mode.name() + " ====  progress :" + time);
                if (mode == PlayerCallback.SeekSource.PLAYER) {
                    board.imageDurationPanel.seekTo(time);
                }
            }
        };
        engineListener = new ProjectEngineListener(this);
        titleListener = new HoverCallback.DismissCallback() {
            @Override
            public void onDismiss() {
                // A title dismissal runs the same exit check as needsRefresh.
                board.applyTrimIfChanged();
            }
        };
        // The loading indicator stays up until the trim project is ready or loading ends without one.
        widgetView.show();
        imageDurationPanel = new ImageDurationPanel(context);
        imageDurationPanel.setCallback(new PanelCallback() {
            @Override
            public void pause() {
                // Checks each link of the chain, so pausing before the workspace has loaded does
                // nothing.
                if (board.activeProject != null && board.activeProject.getPlayerApi() != null && board.activeProject.getPlayerApi().getController() != null) {
                    board.activeProject.getPlayerApi().getController().pause();
                }
            }

            @Override
            public void seekTo(int progress) {
                if (board.activeProject == null) {
                    return;
                }
                // TIME_LINE_SMALL seeks are filtered out by playerListener, so the panel's own
                // timeline is not moved back by them.
                board.activeProject.getPlayerApi().getController().seekTo(progress, PlayerCallback.SeekSource.TIME_LINE_SMALL);
            }

            @Override
            public void seekProject(int progress, boolean locked) {
                board.seekProject(progress, locked);
            }

            @Override
            public void commitTrim() {
                board.commitTrim();
            }
        });
        // Pairs with detachCallback in release.
        titleController.attachCallback(titleListener);
    }

    @Override
    public View createView() {
        return imageDurationPanel.getRootView();
    }

    @Override
    public void bindProject(EngineProject project) {
        super.bindProject(project);
        currentProject = project;
        // A null location means there is no clip to edit: the indicator is hidden and no workspace
        // is built.
        clipInfo = ClipLocator.locate(project);
        if (clipInfo == null) {
            widgetView.hide();
            return;
        }
        // Kept so that the exit check can tell whether the user changed the length.
        lastTrimLength = clipInfo.clip.getClipTrimLength();
        imageDurationPanel.bindClip(clipInfo.clip);
        final ImageTrimBoard board = this;
        // Builds the workspace on an io thread through ResultToProjectMapper and handles the
        // result on the main thread.
        Observable.just(Boolean.TRUE).subscribeOn(Schedulers.io()).map(new ResultToProjectMapper(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            public void onProjectLoaded(EngineProject project) {
                board.activeProject = project;
                // Limits workspace playback to the trim start and length read from the bound
                // project's clip.
                board.activeProject.getPlayerApi().getController().setRange(board.clipInfo.clip.getClipTrimStart(), board.clipInfo.clip.getClipTrimLength());
                board.activeProject.getPlayerApi().getGroupListeners().register(board.playerListener);
                board.activeProject.addEventListener(board.engineListener);
                board.widgetView.hide();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed load leaves activeProject null, so panel pauses, seeks and drag trims
                // then do nothing, while commitTrim still uses the bound project.
                board.widgetView.hide();
            }

            @Override
            public void onNext(Object value) {
                onProjectLoaded((EngineProject) value);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    private EngineProject loadProject(Boolean flag) throws Exception {
        // The flag is unused; only clipInfo.index selects what createTrimProject builds.
        return currentProject.createClipWorkspace(clipInfo.index, 0);
    }

    public static EngineProject loadProjectOf(ImageTrimBoard board, Boolean flag) {
        try {
            // Lets loadProject's checked exception pass unchanged out of the map step, which
            // reports it to the observer's onError in bindProject.
            return board.loadProject(flag);
        } catch (Throwable thrown) {
            // rethrow never returns, so this outer throw is never reached; it only satisfies the
            // compiler.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves as it is, and T is
        // inferred as an unchecked type at the call site.
        throw (T) thrown;
    }

    private void applyTrimIfChanged() {
        EditorXBehaviour.reportClickExitSecondPage("图片时长");

        boolean ignore = false;
        // For example, a bound 3000 with the bar at 2.5s gives 2500, which differs, so the dialog
        // is shown; a lastTrimLength of -1 or 0 skips the dialog.
        if (imageDurationPanel != null && lastTrimLength > 0) {
            int current = imageDurationPanel.getDurationMillis();
            if (lastTrimLength != current) {
                ignore = true;
            }
        }
        if (ignore) {
            final ImageTrimBoard board = this;
            // Confirm only closes the workspace and the board, while cancel also executes the new
            // length through commitTrim.
            ConfirmDialogHelper.showConfirmDialog(context, new ConfirmDialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    board.saveTrim();
                }

                @Override
                public void onCancel() {
                    board.commitTrim();
                }
            });
        } else {
            // When the length is unchanged, the board closes without applying anything.
            saveTrim();
        }
    }

    /**
     * Detaches from the trim project and closes the board without submitting a
     * change.
     */
    private void saveTrim() {
        final ImageTrimBoard board = this;
        saveProjectAsync().observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            public void showTrimBoard(Boolean success) {
                board.commandHub.close(BoardType.CLIP_PIC_TRIM_MODE);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // On success or failure alike, the board closes.
                board.commandHub.close(BoardType.CLIP_PIC_TRIM_MODE);
            }

            @Override
            public void onNext(Object success) {
                showTrimBoard((Boolean) success);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    private void commitTrim() {
        final ImageTrimBoard board = this;
        // doOnNext runs after the detach step on the io thread, so the workspace is already closed
        // when the trim executes on the bound project.
        saveProjectAsync().doOnNext(new Consumer() {
            public void submitTrim(Boolean success) throws Exception {
                EngineProject project = board.currentProject;
                // Targets the clip's index in the bound project with the panel's current
                // milliseconds and lock flag; seekProject passes -1 and false where this passes
                // the index and true.
                ClipTrimOperation operation = new ClipTrimOperation(board.clipInfo.index, board.currentProject.getClipApi().getClipList(), board.imageDurationPanel.getDurationMillis(), board.imageDurationPanel.isLocked(), board.clipInfo.index, true);
                project.execute(operation);
            }

            @Override
            public void accept(Object success) throws Exception {
                submitTrim((Boolean) success);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            public void showTrimBoard(Boolean success) {
                board.commandHub.close(BoardType.CLIP_PIC_TRIM_MODE);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // An error in detaching or in executing the trim still closes the board.
                board.commandHub.close(BoardType.CLIP_PIC_TRIM_MODE);
            }

            @Override
            public void onNext(Object success) {
                showTrimBoard((Boolean) success);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    // Detaches listeners from the trim project on a background thread.
    private Observable<Boolean> saveProjectAsync() {
        // Shown here and hidden when loading ends in bindProject, or in release.
        widgetView.show();
        final ImageTrimBoard board = this;
        // The indicator is shown at call time, but the detach step runs only once a caller
        // subscribes; both schedulers are io, so the step runs off the main thread and each caller
        // switches back itself.
        return Observable.just(Boolean.TRUE).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).doOnNext(new Consumer() {
            public void detachProject(Boolean flag) throws Exception {
                // activeProject is null if loading failed or never finished, and then only the
                // bound project's workspace is closed.
                if (board.activeProject != null) {
                    board.activeProject.getPlayerApi().getGroupListeners().unregister(board.playerListener);
                    board.activeProject.removeEventListener(board.engineListener);
                }
                if (board.currentProject != null) {
                    board.currentProject.closeWorkspace();
                }
            }

            @Override
            public void accept(Object flag) throws Exception {
                detachProject((Boolean) flag);
            }
        });
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDataChanged(Object arg) {
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public boolean needsRefresh() {
        // Starts the asynchronous exit check, which later closes the board, and returns true at
        // once.
        applyTrimIfChanged();
        return true;
    }

    @Override
    public void release() {
        // Hides the indicator even if a load or detach is still running.
        titleController.detachCallback();
        widgetView.hide();
    }

    private void onEngineResult(BaseTask task) {
        // Ignores failed tasks and any results that arrive before the workspace has loaded.
        if (!task.success()) {
            return;
        }
        if (activeProject == null) {
            return;
        }
        // After a workspace trim, playback restarts from 0 over the new length, so a 2500 ms trim
        // plays from 0 to 2500.
        if (task instanceof ClipTrimOperation) {
            int trimLength = ((ClipTrimOperation) task).getTrimLength();
            activeProject.getPlayerApi().getController().setRange(0, trimLength);
            activeProject.getPlayerApi().getController().seekTo(0, PlayerCallback.SeekSource.TRANS_SEEK_PLAY);
        }
    }

    public static void onEngineResultOf(ImageTrimBoard board, BaseTask task) {
        board.onEngineResult(task);
    }

    private void seekProject(int progress, boolean locked) {
        if (activeProject == null) {
            return;
        }
        // Previews a length on the workspace by targeting clip index 0 with the panel's
        // milliseconds and lock flag; the result comes back through onEngineResult.
        ClipTrimOperation operation = new ClipTrimOperation(0, activeProject.getClipApi().getClipList(),
                progress,
                locked,
                -1, false);
        activeProject.execute(operation);
    }
}
