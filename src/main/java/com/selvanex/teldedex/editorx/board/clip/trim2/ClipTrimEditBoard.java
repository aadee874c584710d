/*
 * Hosts the clip trim and cut screen: it builds a ClipTrimPanel, wires the panel callbacks, the
 * fine-tune listener and the bottom controller to board services, and on bindProject builds a
 * separate clip workspace off the main thread for TrimPlaybackController to preview. Leaving goes
 * through confirmTrimChanges, reached from the title dismiss or needsRefresh, which compares the
 * panel's ranges with the clip and then closes directly or applies the ranges first. Both close
 * paths close the workspace on an io thread before closing CLIP_VIDEO_TRIM_MODE on the main
 * thread, on success or error alike.
 */
package com.selvanex.teldedex.editorx.board.clip.trim2;

import android.content.Intent;
import android.view.View;

import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.clip.ClipLocator;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.e.ConfirmDialogHelper;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.edit.action.TrimClipsAction;
import com.selvanex.teldedex.supertimeline.util.TimeFormatter;
import com.selvanex.teldedex.timeline.fixed.trim.EditRangeBean;
import com.selvanex.teldedex.ui.view.TextSeekBar;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.clip.CrossInfo;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public class ClipTrimEditBoard extends BaseBoard {


    private ClipTrimPanel clipPanel;

    /**
     * The project given to bindProject; trims are executed on it and its workspace is closed
     * before leaving, while preview playback runs on the separate workspace project.
     */
    private EngineProject project6;
    /**
     * Source clip and its index in the clip list, or null when ClipLocator finds no clip.
     */
    private ClipLocator.ClipLocation clipInfo;
    private TrimPlaybackController playbackController;

    /**
     * Dismissing the title enters the same confirm flow as needsRefresh; release detaches and
     * drops this callback.
     */
    private HoverCallback.DismissCallback titleCallback = new HoverCallback.DismissCallback() {
        @Override
        public void onDismiss() {
            confirmTrimChanges();
        }
    };

    public ClipTrimEditBoard(HashMap<Class, Object> stageService) {
        super(stageService);
        // Shown at once and hidden when the workspace is ready or fails, when no clip is found, or
        // on release.
        widgetView.show();
        // Must exist before the panel: the panel's constructor selects tab 0, which can reach
        // bindTrimView here through TrimViewCallbackBridge and so call into this controller.
        playbackController = new TrimPlaybackController();
        clipPanel = new ClipTrimPanel(context, new TrimViewCallbackBridge(this));
        // ClipTrimPanel.setCallback casts its argument to TrimPlaybackListener, so the callback
        // has to implement that interface.
        clipPanel.setCallback(new TrimPlaybackListener() {

            @Override
            public void showTrimPressDrag() {
                effectBoard.showClipTrimPressDrag();
            }

            @Override
            public void seekTo(int progress, PlayerCallback.SeekSource source) {
                ClipTrimEditBoard.this.playbackController.seekTo(progress, source);
            }

            @Override
            public void onApply() {
                applyTrimChanges();
            }

            @Override
            public void resetFineTune() {
                dataController.reset();
            }

            @Override
            public void applyTrimRanges() {
                // Unlike onApply, this applies the ranges without closing the workspace or the
                // board.
                ClipTrimEditBoard.this.applyTrimRanges();
            }
        });

        // Lets the data controller read times and walls from the panel's timeline and push
        // fine-tuned trims back into it.
        dataController.setFineTuneOutListener(new BoardModeHolder.FineTuneOutListener() {

            @Override
            public int getTotalTime() {
                return clipPanel.getTotalTime();
            }

            @Override
            public void onTrimChanged(int startTime, int endTime, boolean b1) {
                dataController.setTrimRange(TimeFormatter.formatTime(endTime, 100L), TimeFormatter.formatTime(startTime, 100L));
                clipPanel.setCurrentTab(startTime);
                // The flag only decides whether the adjustment is reported to analytics.
                if (b1) {
                    Analytics.track("VE_ClipEdit_TrimTunning_Adjust", new HashMap<String, String>());
                }
            }

            @Override
            public int getCurrentEditTime() {
                return clipPanel.getCurrentEditTime();
            }

            public int getLeftWall() {
                return clipPanel.getLeftWall();
            }

            public int getRightWall() {
                return clipPanel.getRightWall();
            }

        });

        // Play clicks from the bottom controller toggle preview playback; release sets this back
        // to null.
        clipController.setCallback(new ControllerActionBridge(this));

        titleController.attachCallback(titleCallback);
    }

    @Override
    public View createView() {
        return clipPanel.getRootView();
    }


    @Override
    public void bindProject(EngineProject project) {
        super.bindProject(project);
        this.project6 = project;
        this.clipInfo = ClipLocator.locate(project);
        // Without a clip the board stays empty: no clip is bound and no workspace is built.
        if (clipInfo == null) {
            widgetView.hide();
            return;
        }
        clipPanel.bindClip(clipInfo.clip);

        // Read after bindClip so it reflects the clip just bound; its start plus one is passed to
        // createClipWorkspace, e.g. innerStartPos 1500 gives 1501, the same offset playRange uses
        // for range starts.
        EditRangeBean range = clipPanel.getCurrentTrimRange();
        // Workspace creation runs on an io thread; the resulting project is attached on the main
        // thread, where the controller registers its player listener.
        Observable.just(Boolean.TRUE)
                .subscribeOn(Schedulers.io()).map((Function<Boolean, EngineProject>) aBoolean -> project6.createClipWorkspace(clipInfo.index, (int) (range.innerStartPos + 1))).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EngineProject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EngineProject engineProject) {
                        playbackController.attachProject(engineProject);
                        widgetView.hide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure no project is attached, so togglePlayback and seekTo stay
                        // no-ops.
                        e.printStackTrace();
                        widgetView.hide();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Returns a cold Observable: only the widget is shown now, and the workspace close plus any
     * doOnNext a caller chains run on an io thread once subscribed.
     */
    private Observable<Boolean> preparePlayback() {
        widgetView.show();
        return Observable.just(Boolean.TRUE).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).doOnNext(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (project6 != null) {
                    project6.closeWorkspace();
                }
            }
        });
    }

    void bindTrimView(TrimTimelineView trimView) {
        playbackController.bindTrimView(trimView);
    }

    /**
     * Prepares playback, then closes the board.
     */
    private void enterTrimMode() {
        // Closes whether preparation succeeded or failed.
        preparePlayback()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean o) {
                        commandHub.close(BoardType.CLIP_VIDEO_TRIM_MODE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        commandHub.close(BoardType.CLIP_VIDEO_TRIM_MODE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Applies the trims, then closes the board.
     */
    private void applyTrimChanges() {
        // applyTrimRanges runs on the io thread after the workspace is closed; if either step
        // throws, onError still closes the board.
        preparePlayback().doOnNext(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                applyTrimRanges();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean o) {
                        commandHub.close(BoardType.CLIP_VIDEO_TRIM_MODE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        commandHub.close(BoardType.CLIP_VIDEO_TRIM_MODE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 按修剪区间复制片段，并执行修剪操作
     */
    private void applyTrimRanges() {
        // Each range becomes a clone of the source clip trimmed to it, with a fresh CrossInfo;
        // e.g. ranges starting at 0 with length 2000 and at 5000 with length 3000 give two clips
        // with those trim starts and lengths.
        TreeSet<EditRangeBean> ranges = clipPanel.getTrimRanges();
        ClipModelV2 sourceClip = clipInfo.clip;
        List<ClipModelV2> newClips = new ArrayList<>();
        for (EditRangeBean range : ranges) {
            try {
                ClipModelV2 clip2 = sourceClip.clone();
                clip2.setClipTrimStart((int) range.innerStartPos);
                clip2.setClipTrimLength((int) range.length);
                clip2.setCrossInfo(new CrossInfo());
                newClips.add(clip2);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        // With no ranges or no successful clone nothing is executed and the project is unchanged.
        if (newClips.isEmpty()) return;

        AppLog.i("开始修剪 ==> " + newClips.size());

        List<ClipModelV2> clips = project6.getClipApi().getClipList();

        // Runs on the bound project, not the workspace, with the whole clip list, the source
        // index, a true flag and the new clips.
        project6.execute(new TrimClipsAction(clips, clipInfo.index, true, newClips));
    }


    /**
     * Counts as changed with two or more ranges, or when the single range's start or length
     * differs from the clip's trim; e.g. a clip trimmed at 1000 for 4000 with one range at 1000
     * for 3500 is changed. A missing panel, clip or range set counts as unchanged.
     */
    private void confirmTrimChanges() {

        boolean trimChanged = false;

        if (clipPanel != null && clipInfo != null) {  // 判断是否有修改确认
            TreeSet<EditRangeBean> ranges = clipPanel.getTrimRanges();
            ClipModelV2 sourceClip = clipInfo.clip;
            if (sourceClip != null && ranges != null && ranges.size() > 0) {
                // 只有一个区间，判断左右墙是否有移动
                if (ranges.size() == 1) {
                    for (EditRangeBean range : ranges) {
                        if (range.innerStartPos != sourceClip.getClipTrimStart() || range.length != sourceClip.getClipTrimLength()) {
                            trimChanged = true;
                        }
                    }
                } else {
                    trimChanged = true;
                }
            }
        }

        // 点击退出二级页面 埋点
        EditorXBehaviour.reportClickExitSecondPage("修剪");

        // With changes a dialog is shown: confirming closes without applying, cancelling applies
        // the ranges and then closes; without changes the board closes directly.
        if (trimChanged) {
            ConfirmDialogHelper.showConfirmDialog(context, new ConfirmDialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    enterTrimMode();
                }


                @Override
                public void onCancel() {
                    applyTrimChanges();
                }

            });
        } else {
            enterTrimMode();
        }

    }

    /**
     * 底部控制器回调触发的播放/暂停切换。
     */
    void togglePlayback() {
        playbackController.togglePlayback();
    }

    @Override
    public void onDataChanged(Object data) {
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public boolean needsRefresh() {
        confirmTrimChanges();
        return true;
    }

    @Override
    public void release() {
        // Undoes the constructor's wiring; the workspace itself is only closed by preparePlayback.
        widgetView.hide();
        titleController.detachCallback();
        titleCallback = null;
        clipController.setCallback(null);
        playbackController.unregisterPlayerListener();
    }


    @Override
    public void onResume() {
        if (clipPanel != null) {
            clipPanel.clear();
        }
        // Each resume resets the data controller to FINE_TUNE_OUT mode.
        dataController.setMode(BoardModeHolder.BoardMode.FINE_TUNE_OUT);
    }


    /**
     * Returns a screen point 25dp in from the trim timeline's right edge at half its height; e.g.
     * a timeline at (0, 1200) sized 1080 by 200 with 25dp as 75px gives (1005, 1300).
     */
    public int[] getThumbLocation() {
        View timelineView = clipPanel.getTrimView();
        int[] location = new int[2];
        timelineView.getLocationOnScreen(location);
        location[0] = location[0] + timelineView.getWidth() - TextSeekBar.dpToPx(getActivity(), 25.0F);
        location[1] = location[1] + timelineView.getHeight() / 2;
        return location;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

}
