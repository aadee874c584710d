package com.selvanex.teldedex.editorx.board.clip;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.audio.base.AudioBoardUtils;
import com.selvanex.teldedex.editorx.board.clip.main.FuncItem;
import com.selvanex.teldedex.editorx.board.clip.widget.ProgressDialog2;
import com.selvanex.teldedex.editorx.board.filter.FilterBoard;
import com.selvanex.teldedex.editorx.board.timeline.PopTimelineApi;
import com.selvanex.teldedex.editorx.widget.seekbar.PopSeekBar;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.edit.action.ClipAudioOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipInsertOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipMuteAction;
import com.selvanex.teldedex.sdk.edit.action.ClipPropertyOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipValueOperation;
import com.selvanex.teldedex.sdk.edit.action.SplitClipOp;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.ClipItemInfo2;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.geometry.MediaTypeUtils;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.export.ExportCallback;
import com.selvanex.mobile.engine.project.export.ProjectExportManager;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.work.BaseTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppStringIds;

/**
 * The clip tab of the editor: the list of clip tools under the timeline. Each tool works on the
 * clip under the playhead, either by opening its own board (trim, speed, ratio, transition,
 * order, adjust...) or by running an edit on the project (split, mute, volume, duplicate, rotate,
 * reverse, delete).
 */
public class ClipBoard extends BaseBoard {

    private final ClipBoardPanel panel;
    /** Rebuilds the tool list when the playhead lands on another clip. */
    private final PlaybackListener playheadListener = new PlaybackListener() {
        @Override
        public void onSeekStart(int time, PlayerCallback.SeekSource source) {
        }

        @Override
        public void onSeekCancel(int time, PlayerCallback.SeekSource source) {
        }

        @Override
        public void onSeekEnd(int time, PlayerCallback.SeekSource source) {
            refreshList();
        }

        @Override
        public void onSeekProgress(int time, PlayerCallback.SeekSource source) {
        }
    };

    /**
     * Brings the tool list up to a mute or volume change, as the panel does for the timeline's
     * selected clip: the tools act on the clip under the playhead.
     */
    private final ProjectEventListener taskListener = new ProjectEventListener() {
        @Override
        public void onTaskFinished(BaseTask task) {
            if (task instanceof ClipMuteAction || task instanceof ClipAudioOperation) {
                refreshList();
            }
        }
    };

    /** The clip track's taps: a transition opens its board, the add button the gallery. */
    private final PopTimelineApi clipTrackListener = new PopTimelineApi() {
        @Override
        public void onOutsideClick(boolean selected) {
        }

        @Override
        public void onCancelSelect() {
        }

        @Override
        public void onAddClipClick() {
            ClipModelUtils.launchGallery(getActivity(), project.getProjectModel().isPhotoProject());
        }

        @Override
        public void onClipClick(ClipBean clipBean) {
            refreshList();
        }

        @Override
        public void onCrossClick(ClipItemInfo2 crossInfo) {
            commandHub.toTab(BoardType.CLIP_CROSS, crossInfo);
        }

        @Override
        public void onGalleryOpened() {
        }
    };

    public ClipBoard(HashMap<Class, Object> boardArgs) {
        super(boardArgs);
        panel = new ClipBoardPanel(context, stageController, dataController, vipController, effectBoard);
        panel.setApplyClickListener(new ClipClickListener(this));
        panel.addItemClickListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                if (item instanceof FuncItem && !((FuncItem) item).isDisabled()) {
                    onFuncClick((FuncItem) item);
                }
            }
        });
    }

    @Override
    public View createView() {
        return panel.getView();
    }

    @Override
    public void bindProject(EngineProject project) {
        super.bindProject(project);
        panel.setProject(project);
        stageController.getClipApiHolder().setPopTimelineApi(clipTrackListener);
        refreshList();
    }

    @Override
    public void setProject(EngineProject project) {
        if (this.project != null) {
            this.project.getPlayerApi().getGroupListeners().unregister(playheadListener);
            this.project.removeEventListener(taskListener);
        }
        super.setProject(project);
        panel.setProject(project);
        project.getPlayerApi().getGroupListeners().register(playheadListener);
        project.addEventListener(taskListener);
    }

    @Override
    public void onShow() {
        // The panel's onDestroy is its "shown" hook: it marks the panel showing and adds the
        // guide's scroll listener the first time.
        panel.onDestroy();
        panel.initialize();
        refreshList();
    }

    @Override
    public void onResume() {
        panel.onDestroy();
        refreshList();
    }

    @Override
    public void onPause() {
        panel.onPause();
    }

    @Override
    public void release() {
        super.release();
        // The panel's onResume detaches it from the project.
        panel.onResume();
    }

    /** The timeline's clip at position, or null. */
    public ClipBean getClipBean(int position) {
        List<ClipBean> clips = stageController.getClipApiHolder().getClips();
        if (clips == null || position < 0 || position >= clips.size()) {
            return null;
        }
        return clips.get(position);
    }

    /** Rebuilds the tool list for the kind of clip under the playhead. */
    private void refreshList() {
        if (project == null) {
            return;
        }
        ClipLocator.ClipLocation location = ClipLocator.locate(project);
        if (location == null) {
            return;
        }
        ClipModelV2 clip = location.clip;
        boolean isVideo = clip.isVideo();
        boolean isGif = isVideo && MediaTypeUtils.IsGifFileType(clip.getClipFilePath());
        panel.refreshFuncItems(false, isVideo, isGif, clip.isEndClipFilm(), false);
        boolean single = !ClipModelUtils.canEditClips(project);
        // With one clip there is nothing to delete, split against or join by a transition.
        panel.updateToggleItems(false, single, single);
        panel.setProcessingState(clip.isMute());
        panel.updateTextItem(clip.isMute() ? "0" : String.valueOf(clip.getAudioVolume()));
    }

    private void onFuncClick(FuncItem item) {
        if (project == null) {
            return;
        }
        ClipLocator.ClipLocation location = ClipLocator.locate(project);
        if (location == null) {
            return;
        }
        project.getPlayerApi().getPlayerControl().pause();
        ClipAnalytics.reportClipToolClick(String.valueOf(item.getType()), "clip");
        switch (item.getType()) {
            case 1003:
                commandHub.toTab(location.clip.isVideo() ? BoardType.CLIP_VIDEO_TRIM_MODE : BoardType.CLIP_PIC_TRIM_MODE, null);
                break;
            case 1014:
                commandHub.toTab(BoardType.CLIP_PIC_TRIM_MODE, null);
                break;
            case 1004:
                splitClip(location);
                break;
            case 1005:
                commandHub.toTab(BoardType.CLIP_SPEED_MODE, null);
                break;
            case 1006:
            case 1017:
                commandHub.toTab(BoardType.CLIP_RATIO, null);
                break;
            case 1007:
                project.execute(new ClipMuteAction(location.index, !location.clip.isMute(), false, true));
                break;
            case 1008:
                ClipModelUtils.handleClipSelected(project, getActivity(), location);
                break;
            case 1009:
                duplicateClip(location);
                break;
            case 1010:
                reverseClip(location);
                break;
            case 1011:
                // The transition after the clip under the playhead.
                ClipItemInfo2 cross = new ClipItemInfo2();
                cross.clipId = location.clip.getUniqueId();
                commandHub.toTab(BoardType.CLIP_CROSS, cross);
                break;
            case 1013:
                project.execute(new ClipValueOperation(location.index, (location.clip.getRotateAngle() + 90) % 360, location.position));
                break;
            case 1018:
                commandHub.toTab(BoardType.CLIP_ORDER_MODE, null);
                break;
            case 1020:
                commandHub.toTab(BoardType.CLIP_END, null);
                break;
            case 1021:
                showVolume(location);
                break;
            case 1022:
                commandHub.toTab(BoardType.FILTER, FilterBoard.ParamTabEvent);
                break;
            case 1023:
                commandHub.toTab(BoardType.AUDIO_ORIGINAL_CHANGE_VOICE, null);
                break;
            case 2008:
                commandHub.toTab(BoardType.CLIP_WATERMARK_MODE, null);
                break;
            default:
                break;
        }
    }

    /** Splits the clip at the playhead; the playhead must be at least 100 ms inside the clip. */
    private void splitClip(ClipLocator.ClipLocation location) {
        int start = project.getClipQuery().getClipStartTime(location.clip.getUniqueId());
        int end = start + location.clip.getClipTrueLength();
        int current = location.position;
        if (!ClipSplitValidator.isValidSplit(start, end, current)) {
            ToastUtils.show(context, AppStringIds.STR_VE_MSG_BASIC_SPLIT_NOTAVAIL_TIP, Toast.LENGTH_SHORT);
            return;
        }
        project.execute(new SplitClipOp(location.index, current, start, end));
    }

    /** Inserts a copy of the clip beside it (a silent insert, which is how a duplicate is told apart). */
    private void duplicateClip(ClipLocator.ClipLocation location) {
        List<ClipModelV2> copies = new ArrayList<>();
        copies.add(location.clip);
        ClipInsertOperation insert = new ClipInsertOperation(location.index + 1, copies, true, true, false);
        insert.setCopy(true);
        project.execute(insert);
    }

    /**
     * Exports the clip's source range played backwards, then switches the clip to that file (or
     * back to its own source when it is already reversed). Pictures cannot be reversed.
     */
    private void reverseClip(final ClipLocator.ClipLocation location) {
        if (!location.clip.isVideo()) {
            ToastUtils.show(context, AppStringIds.STR_VE_MSG_BASIC_IMAGE_CANNOT_REVERSE_TIP, Toast.LENGTH_SHORT);
            return;
        }
        if (location.clip.isReversed()) {
            project.execute(new ClipPropertyOperation(location.index, false, null, location.position));
            return;
        }
        final ProgressDialog2 dialog = new ProgressDialog2(getActivity());
        ProjectExportManager exportManager = new ProjectExportManager(new ExportCallback() {
            @Override
            public void onExportReady() {
            }

            @Override
            public void onExportRunning(float progress) {
                dialog.setProgress((int) progress);
            }

            @Override
            public void onExportSuccess(String filePath) {
                dialog.dismiss();
                project.execute(new ClipPropertyOperation(location.index, true, filePath, location.position));
                ToastUtils.show(context, AppStringIds.STR_VE_BASIC_REVERSE_SUC_TIP, Toast.LENGTH_SHORT);
            }

            @Override
            public void onExportFailed(int errorCode, String errorMsg) {
                dialog.dismiss();
                ToastUtils.show(context, AppStringIds.STR_VE_BASIC_REVERSE_FAIL_TIP, Toast.LENGTH_SHORT);
            }

            @Override
            public void onExportCancel() {
                dialog.dismiss();
            }

            @Override
            public void onExportReleased() {
            }
        });
        dialog.setOnCancelListener(new ClipCancelListener(exportManager));
        dialog.show();
        VideoExportParamsModel params = new VideoExportParamsModel();
        params.expType = VideoExportParamsModel.EXP_TYPE_REVERSE;
        VeRange range = new VeRange(location.clip.getSrcStart(), location.clip.getSrcLength());
        if (exportManager.startReverseExport(params, location.clip.getClipFilePath(), project.getProjectDir() + File.separator, range) != 0) {
            dialog.dismiss();
            ToastUtils.show(context, AppStringIds.STR_VE_BASIC_REVERSE_FAIL_TIP, Toast.LENGTH_SHORT);
        }
    }

    private void showVolume(final ClipLocator.ClipLocation location) {
        panel.showAudioEditor(new PopSeekBar.PopCallback() {
            @Override
            public void onProgressChanged(int progress, boolean fromUser) {
            }

            @Override
            public void onTrackingStart(int progress) {
            }

            @Override
            public void onTrackingStop(int progress, boolean fromUser) {
                // The panel keeps the dialog with its first callback, so the clip is the one under
                // the playhead now.
                ClipLocator.ClipLocation at = ClipLocator.locate(project);
                project.execute(new ClipAudioOperation(at.index, at.clip, progress,
                        at.clip.getAudioVolume(), progress == 0, false));
            }

            @Override
            public String formatLabel(int progress) {
                return String.valueOf(progress);
            }

            @Override
            public void onTipReset() {
            }
        }, AudioBoardUtils.getClipVolumeById(project, location.clip.getUniqueId()));
    }

    /** The panel's "edit theme" button opens the theme tab. */
    static void onViewClick(ClipBoard board, View view) {
        board.commandHub.toTab(BoardType.THEME, null);
    }

    /** Cancelling the progress dialog stops the running export. */
    static void onExportCancel(ProjectExportManager exportManager, DialogInterface dialogInterface) {
        if (exportManager != null) {
            exportManager.cancel();
        }
        dialogInterface.dismiss();
    }
}
