/*
 * Drives a board that edits one located clip through a preview workspace and writes the result
 * back to the real project on confirm. bindProject finds the clip, fills the trim timeline for
 * video or a thumbnail for pictures, and builds a one-clip workspace on an io thread; back on the
 * main thread it reads the clip's position data and sets the play range. Rotate, reset, zoom,
 * mirror and position drags act on clip 0 of project8.getEngine(), while rotateAngle, mirrorState
 * and posInfo record the outcome. Confirm shows the loading overlay and submits rotation, mirror,
 * position and trim for clipInfo.index; clipListListener counts the tracked tasks down and, when
 * none remain, saves and closes the board.
 */
package com.selvanex.teldedex.editorx.board.kit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import teldedex.engine.base.QUtils;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.clip.ClipAnalytics;
import com.selvanex.teldedex.editorx.board.clip.ClipLocator;
import com.selvanex.teldedex.editorx.board.effect.ui.SimpleIconTextView;
import com.selvanex.teldedex.editorx.board.guide.GuideManager;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.e.SpeedFormatter;
import com.selvanex.teldedex.editorx.widget.LoadingOverlay;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.edit.action.ClipFlagAction;
import com.selvanex.teldedex.sdk.edit.action.ClipParamReset;
import com.selvanex.teldedex.sdk.edit.action.ClipSizeOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipValueOperation;
import com.selvanex.teldedex.sdk.edit.action.EffectPosAction;
import com.selvanex.teldedex.sdk.edit.action.TrimClipsAction;
import com.selvanex.teldedex.supertimeline.util.TimeFormatter;
import com.selvanex.teldedex.timeline.fixed.DragSide;
import com.selvanex.teldedex.timeline.fixed.TouchEvent;
import com.selvanex.teldedex.timeline.fixed.trim.EditRangeBean;
import com.selvanex.teldedex.timeline.fixed.trim.TimelineData;
import com.selvanex.teldedex.timeline.fixed.trim.TrimTimelineForKit;
import com.selvanex.teldedex.timeline.fixed.trim.TrimTimelineListener;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.geometry.SizeUtils;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.clip.CrossInfo;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.model.effect.EffectPropData;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.project.playback.ProjectListener;
import com.selvanex.mobile.engine.work.BaseTask;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.FontIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;
import androidx.core.content.res.ResourcesCompat;
import com.bumptech.glide.Glide;

/**
 * Board for trimming, rotating, mirroring and scaling a single clip.
 */
public class TrimKitBoard extends BaseBoard {

    /**
     * Relays finished tasks to handleEngineEvent; it is added in bindProject and removed in
     * release.
     */
    private ProjectEventListener projectListener;
    /**
     * Added only while confirmed edits run, and removes itself once commands is empty.
     */
    private ProjectEventListener clipListListener;
    /**
     * Keeps the trim timeline's playhead in step with seeks; it is registered on the workspace
     * player once that player has loaded.
     */
    private PlaybackListener timelineListener;
    /**
     * Swaps the two rotate buttons by player readiness whenever the surface rect changes; it is
     * registered on project8's item listeners in bindProject.
     */
    private ProjectListener viewportListener;

    /**
     * Holds the project passed to bindProject; getProject returns this field, while several other
     * static getters return BaseBoard's own project field.
     */
    private EngineProject project8;
    private ClipModelV2 clipModel;
    /**
     * Records where the edited clip sits in project8; it is null when ClipLocator finds none, and
     * bindProject then stops before any UI setup.
     */
    private ClipLocator.ClipLocation clipInfo;
    /**
     * Holds the tasks still pending from the latest confirm; each finished task is removed, and an
     * empty list closes the board.
     */
    List<Object> commands;
    private View rootView;
    private TrimTimelineForKit trimTimeline;
    private TextView titleText;
    private TextView hintText;
    private ImageView thumbnailView;
    private TextView durationText;
    private SimpleIconTextView rotateButtonPrimary;
    private SimpleIconTextView rotateButtonSecondary;
    private SimpleIconTextView resetButtonPrimary;
    private SimpleIconTextView resetButtonSecondary;
    private SimpleIconTextView zoomButton;
    private SimpleIconTextView mirrorButtonPrimary;
    private SimpleIconTextView mirrorButtonSecondary;
    /**
     * Holds the preview clip's position in units where 10000 is full size; drags, reset and zoom
     * update it, and confirm writes it to the real clip.
     */
    private EffectPosInfo posInfo;
    private EffectPosInfo bgPosInfo;
    private EffectPosInfo clipPosInfo;
    /**
     * Export width over height, set in bindProject; computeFitScale compares the viewport ratio
     * against it and may flip its sign in place.
     */
    private float aspectRatio = 1.0f;
    private int initialAngle = 0;
    /**
     * Starts at the clip's own rotation; rotate clicks advance it, reset zeroes it and confirm
     * writes it to the real clip.
     */
    private int rotateAngle = 0;
    /**
     * Flipped on every zoom click: true selects the fill scale in computeFitScale, false the
     * export-ratio scale.
     */
    private boolean zoomFlipped;
    /**
     * Holds 0 or 1, the parity of the mirror flips sent to the preview; confirm sends one flip to
     * the real clip only when it is 1.
     */
    private int mirrorState = 0;

    private View.OnClickListener mirrorClickListener;

    /**
     * Builds every listener and inflates the layout; the listeners that touch project8 or the
     * engine rely on bindProject having set project8 first.
     */
    public TrimKitBoard(HashMap<Class, Object> param) {
        super(param);
        mirrorClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped before any state changes, so mirrorState and the
                // number of flips sent stay in step.
                if (ClickGuard.isFastDoubleClick()) {
                    return;
                }
                // Every click sends the same flip to preview clip 0, so mirrorState tracks whether
                // an odd number of flips is applied; three clicks, for example, leave it at 1.
                if (mirrorState == 0) {
                    mirrorState = 1;
                } else {
                    mirrorState = 0;
                }
                project8.getEngine().execute(new ClipFlagAction(0, true));
            }
        };

        viewportListener = new ProjectListener() {
            @Override
            public void onSurfaceRectChanged(Rect rect) {
                // Check if project is ready
                if (project8.getPlayerApi().isReady()) {
                    // When the player is ready the primary rotate button is shown and the
                    // secondary one hidden; when it is not ready, the reverse.
                    rotateButtonSecondary.setVisibility(View.INVISIBLE);
                    rotateButtonPrimary.setVisibility(View.VISIBLE);
                } else {
                    rotateButtonSecondary.setVisibility(View.VISIBLE);
                    rotateButtonPrimary.setVisibility(View.INVISIBLE);
                }
            }
        };
        timelineListener = new PlaybackListener() {
            @Override
            public void onSeekStart(int pos, PlayerCallback.SeekSource source) {
                // The playhead line is drawn only while a seek is in progress.
                trimTimeline.setDrawLine(false);
            }

            @Override
            public void onSeekProgress(int pos, PlayerCallback.SeekSource source) {
                trimTimeline.setDrawLine(true);
                trimTimeline.setCurrentTime((long) pos);
            }

            @Override
            public void onSeekEnd(int pos, PlayerCallback.SeekSource source) {
                trimTimeline.setDrawLine(false);
            }

            @Override
            public void onSeekCancel(int pos, PlayerCallback.SeekSource source) {
                trimTimeline.setDrawLine(false);
                // Only a cancel that comes from the player itself moves the timeline time; cancels
                // from other sources, such as the KIT_TRIM seeks issued by the timeline, leave it
                // unchanged.
                if (source == PlayerCallback.SeekSource.PLAYER) {
                    trimTimeline.setCurrentTime((long) pos);
                }
            }
        };
        projectListener = new KitEventListener(this);
        commands = new ArrayList<>();
        clipListListener = new ProjectEventListener() {
            @Override
            public void onTaskFinished(BaseTask task) {
                // List.remove matches by equals, so a finished task that was never tracked changes
                // nothing but still reaches the empty check.
                commands.remove(task);
                // Once the last tracked task finishes, the listener stops listening, detaches the
                // playhead listener, saves the project and closes the KIT_TRIM board.
                if (commands.size() == 0) {
                    project8.removeEventListener(clipListListener);
                    if (project8 != null) {
                        project8.getPlayerApi().getGroupListeners().unregister(timelineListener);
                        project8.saveProject();
                    }
                    getBoardCallback(TrimKitBoard.this).close(BoardType.KIT_TRIM);
                }
            }
        };
        rootView = View.inflate(context, LayoutIds2.editorxKitTirmLayout, null);
        trimTimeline = (TrimTimelineForKit) rootView.findViewById(ViewIds.trimTimelineId);
        titleText = (TextView) rootView.findViewById(ViewIds.tvKitTrimTitle);
        hintText = (TextView) rootView.findViewById(ViewIds.tvKitTrimDesc);
        thumbnailView = (ImageView) rootView.findViewById(ViewIds.ivKitTrimPicCover);
        durationText = (TextView) rootView.findViewById(ViewIds.tvKitTrimPicCover);
        // The done button confirms the edits through applyTrimChanges.
        rootView.findViewById(ViewIds.ivBarDoneId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick(TrimKitBoard.this);
            }
        });
        rotateButtonPrimary = (SimpleIconTextView) rootView.findViewById(ViewIds.btnRotate2);
        rotateButtonSecondary = (SimpleIconTextView) rootView.findViewById(ViewIds.btnRotateLId);
        resetButtonPrimary = (SimpleIconTextView) rootView.findViewById(ViewIds.btnResetL);
        resetButtonSecondary = (SimpleIconTextView) rootView.findViewById(ViewIds.btnReset);
        mirrorButtonPrimary = (SimpleIconTextView) rootView.findViewById(ViewIds.sitvMirrorId);
        mirrorButtonSecondary = (SimpleIconTextView) rootView.findViewById(ViewIds.sitvMirrorLId);
        // One listener per action serves both buttons of its pair; bindProject leaves at most one
        // button of each pair visible.
        RotateClickListener rotateListener = new RotateClickListener(this);
        rotateButtonPrimary.setOnClickListener(rotateListener);
        rotateButtonSecondary.setOnClickListener(rotateListener);
        ResetClickListener resetListener = new ResetClickListener(this);
        resetButtonPrimary.setOnClickListener(resetListener);
        resetButtonSecondary.setOnClickListener(resetListener);
        zoomButton = (SimpleIconTextView) rootView.findViewById(ViewIds.btnScaleId);
        zoomButton.setOnClickListener(new ZoomClickListener(this));
        mirrorButtonPrimary.setOnClickListener(mirrorClickListener);
        mirrorButtonSecondary.setOnClickListener(mirrorClickListener);
    }

    @Override
    public View createView() {
        return rootView;
    }

    @Override
    public void onResume() {
        // Installed on every resume: each drag step is pushed to preview clip 0 so the picture
        // follows the gesture.
        dataController.setActionListener(new BoardModeHolder.ActionListener() {
            @Override
            public void onPosStart(EffectPosInfo effectPosInfo) {
                super.onPosStart(effectPosInfo);
            }

            @Override
            public void onPosEnd(EffectPosInfo effectPosInfo) {
                // Only the final position of a gesture is kept in posInfo for confirm, and a null
                // end position is ignored.
                super.onPosEnd(effectPosInfo);
                if (effectPosInfo != null) {
                    TrimKitBoard.this.getProject(TrimKitBoard.this).getEngine().execute(new EffectPosAction(0, effectPosInfo, null));
                    TrimKitBoard.this.posInfo = effectPosInfo;
                }
            }

            @Override
            public void onPosChanging(EffectPosInfo effectPosInfo, boolean move, boolean scale) {
                super.onPosChanging(effectPosInfo, move, scale);
                TrimKitBoard.this.getProject(TrimKitBoard.this).getEngine().execute(new EffectPosAction(0, effectPosInfo, null));
            }

            @Override
            public void onPosChanged(EffectPosInfo effectPosInfo, boolean move, boolean scale) {
                super.onPosChanged(effectPosInfo, move, scale);
                TrimKitBoard.this.getProject(TrimKitBoard.this).getEngine().execute(new EffectPosAction(0, effectPosInfo, null));
                // A move, as opposed to only a scale, also shows the zoom background through the
                // effect board.
                if (move) {
                    TrimKitBoard.this.getModeController(TrimKitBoard.this).showZoomBackground();
                }
            }
        });
        // The title is hidden when the board is shown, and onDataChanged shows it again.
        titleController.setVisible(false);
        dataController.refresh();
    }

    @Override
    public void onDataChanged(Object command) {
        // Any data change switches to fine-tune mode and brings the title back.
        dataController.setMode(BoardModeHolder.BoardMode.FINE_TUNE);
        titleController.setVisible(true);
        dataController.refresh();
    }

    @Override
    public void bindProject(EngineProject project) {
        super.bindProject(project);
        project8 = project;
        clipInfo = ClipLocator.locate(project);
        // When no clip is located, the board keeps its default UI and loads no workspace.
        if (clipInfo == null) {
            return;
        }
        ClipModelV2 clip = clipInfo.clip;
        int startPos = clip.getClipTrimStart();
        float clipTimeScale = clip.getTimeScale();
        int srcLen = clip.getSrcLength();
        // The timeline spans the larger of two values: the source length converted by the time
        // scale, and the trim end. This way the current range always fits. For example, a trim
        // start of 2000 and a length of 5000 give an end of 7000; with a converted length of 6000,
        // the timeline spans 7000.
        int totalLen = QUtils.convertPosition(srcLen, clipTimeScale, false);
        int endPos = startPos + clip.getClipTrimLength();
        int maxLen = Math.max(totalLen, endPos);
        TimelineData timelineData = new TimelineData();
        timelineData.totalLength = maxLen;
        timelineData.uniqueId = clip.getUniqueId();
        timelineData.filePath = clip.getClipFilePath();
        EditRangeBean editRange = new EditRangeBean();
        editRange.innerStartPos = clip.getClipTrimStart();
        editRange.sourceStart = 10000L;
        editRange.length = clip.getClipTrimLength();
        // The label shows speed as the inverse of the time scale; a time scale of 0.5 passes 2.0.
        editRange.label = SpeedFormatter.formatSpeedText(1.0f / clip.getTimeScale());
        // Video clips get the interactive trim timeline; pictures get a thumbnail and a fixed
        // duration instead.
        if (clip.isVideo()) {
            thumbnailView.setVisibility(View.GONE);
            durationText.setVisibility(View.GONE);
            hintText.setText(AppStringIds.kitTrimVideoDesc);
            titleText.setText(AppStringIds.kitTrimVideoTitle);
            trimTimeline.setVisibility(View.VISIBLE);
            TrimTimelineForKit trimTimeline = this.trimTimeline;
            trimTimeline.setData(timelineData, editRange, ResourcesCompat.getFont(trimTimeline.getContext(), FontIds.timelineFont));
            this.trimTimeline.setCurrentTime(0L);
            this.trimTimeline.setListener(new TrimTimelineListener() {
                @Override
                public void onIconClick() {
                }

                @Override
                public void onTouchTime(long time, TouchEvent touchEvent) {
                    // Tapping the timeline seeks the preview player, with the seek tagged
                    // KIT_TRIM.
                    PlayerCallback.PlayerController2 controller = TrimKitBoard.this.getProject(TrimKitBoard.this).getEngine().getPlayerApi().getController();
                    controller.seekTo((int) time, PlayerCallback.SeekSource.KIT_TRIM);
                }

                @Override
                public void onTimeChanged(long time) {
                }

                @Override
                public void onRangeChanged(EditRangeBean rangeBean, long start, long end, TouchEvent touchEvent, DragSide dragSide) {
                    // Dragging a range edge limits playback to the new range and seeks to its
                    // start, then moves the timeline's selection to match.
                    if (TrimKitBoard.this.getBoardProject(TrimKitBoard.this) != null) {
                        PlayerCallback.PlayerController2 controller2 = TrimKitBoard.this.getRangeProject(TrimKitBoard.this).getEngine().getPlayerApi().getController();
                        int startTime = (int) start;
                        controller2.setPlayRange(startTime, (int) end);
                        TrimKitBoard.this.getSeekProject(TrimKitBoard.this).getEngine().getPlayerApi().getController().seekTo(startTime, PlayerCallback.SeekSource.KIT_TRIM);
                    }
                    trimTimeline.setInnerStartAndLength(start, end);
                }
            });
        } else {
            thumbnailView.setVisibility(View.VISIBLE);
            durationText.setVisibility(View.VISIBLE);
            hintText.setText(AppStringIds.kitTrimPicDesc);
            titleText.setText(AppStringIds.kitTrimPicTitle);
            this.trimTimeline.setVisibility(View.GONE);
            this.durationText.setText(TimeFormatter.formatDuration(editRange.length));
            Glide.with(this.thumbnailView.getContext()).load(clip.getClipFilePath())
                      .into(this.thumbnailView);
        }
        // rotateAngle starts from the clip's current rotation so that rotate clicks continue from
        // it.
        this.initialAngle = this.rotateAngle = this.clipInfo.clip.getRotateAngle();
        // Read failures are swallowed, which leaves bgPosInfo as the object created just before,
        // possibly unfilled.
        try {
            this.bgPosInfo = new EffectPosInfo();
            EffectPropData[] bgData = this.clipInfo.clip.getClipBgParamData();
            this.bgPosInfo.readClip(bgData);
        } catch (Throwable th) {
        }

        // Each button pair swaps by player readiness: when the player is ready, rotate and mirror
        // show their primary button while reset shows its secondary one.
        if (project8.getPlayerApi().isReady()) {
            rotateButtonSecondary.setVisibility(View.INVISIBLE);
            rotateButtonPrimary.setVisibility(View.VISIBLE);
            resetButtonPrimary.setVisibility(View.INVISIBLE);
            resetButtonSecondary.setVisibility(View.VISIBLE);
            mirrorButtonSecondary.setVisibility(View.INVISIBLE);
            mirrorButtonPrimary.setVisibility(View.VISIBLE);
        } else {
            rotateButtonSecondary.setVisibility(View.VISIBLE);
            rotateButtonPrimary.setVisibility(View.INVISIBLE);
            resetButtonPrimary.setVisibility(View.VISIBLE);
            resetButtonSecondary.setVisibility(View.INVISIBLE);
            mirrorButtonSecondary.setVisibility(View.VISIBLE);
            mirrorButtonPrimary.setVisibility(View.INVISIBLE);
        }
        // Load a preview project for the clip off the main thread, then bind it on the main thread
        Observable.just(true)
         .subscribeOn(Schedulers.io())
         .map(new Function() {
            // Runs on an io thread and builds a one-clip workspace from the located clip, passing
            // the trim start plus one as its position argument.
            public EngineProject loadProject(Boolean success) throws Exception {
                EngineProject handle = TrimKitBoard.this.getProject(TrimKitBoard.this).createClipWorkspace(TrimKitBoard.getClipInfo(TrimKitBoard.this).index, (int) (editRange.innerStartPos + 1L));
                return handle;
            }

            @Override
            public Object apply(Object value) throws Exception {
                return loadProject((Boolean) value);
            }
        })
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(new Observer() {
            // Runs first on the main thread: it hides the loading overlay and hooks the playhead
            // listener to the workspace's player so that later seeks move the timeline.
            public void onProjectLoaded(EngineProject engineProject) {
                TrimKitBoard.this.getWidgetHost(TrimKitBoard.this).hide();
                engineProject.getPlayerApi().getGroupListeners()
                             .register(TrimKitBoard.this.getTimelineListener(TrimKitBoard.this));
            }

            @Override
            public void onComplete() {
                // Runs after onNext. Clip 0 of project8.getEngine() is the preview clip that every
                // later index-0 edit targets. An empty list returns early and leaves posInfo null,
                // so zoom clicks then do nothing.
                List<ClipModelV2> clips = TrimKitBoard.this.getProject(TrimKitBoard.this).getEngine().getClipApi().getClipList();
                if (clips.size() == 0) {
                    return;
                }
                TrimKitBoard.this.setClipModel(TrimKitBoard.this, clips.get(0));
                TrimKitBoard.this.setPosInfo(TrimKitBoard.this, new EffectPosInfo());
                TrimKitBoard.this.setClipPosInfo(TrimKitBoard.this, new EffectPosInfo());
                // posInfo and clipPosInfo are separate objects read from the same background data,
                // so later edits to posInfo leave clipPosInfo at the loaded starting point.
                EffectPropData[] bgData = TrimKitBoard.this.getClipModel(TrimKitBoard.this).getClipBgParamData();
                TrimKitBoard.this.getPosInfo(TrimKitBoard.this).readClip(bgData);
                TrimKitBoard.this.getClipPosInfo(TrimKitBoard.this).readClip(bgData);
                VeMSize clipSize = TrimKitBoard.this.getProject(TrimKitBoard.this).getEngine().getClipApi().getClipSize(0);
                // An end clip gets no gesture mode and no rotate or zoom buttons; any other clip
                // binds the gesture target to posInfo at the clip's pixel size.
                if (TrimKitBoard.this.getClipModel(TrimKitBoard.this).isEndClipFilm()) {
                    TrimKitBoard.this.getActionView(TrimKitBoard.this).setMode(BoardModeHolder.BoardMode.NULL);
                    TrimKitBoard.this.getRotateButtonSecondary(TrimKitBoard.this).setVisibility(View.INVISIBLE);
                    TrimKitBoard.this.getRotateButtonPrimary(TrimKitBoard.this).setVisibility(View.INVISIBLE);
                    TrimKitBoard.this.getZoomButton(TrimKitBoard.this).setVisibility(View.INVISIBLE);
                } else {
                    TrimKitBoard.this.getModeView(TrimKitBoard.this).setMode(BoardModeHolder.BoardMode.CLIP);
                    TrimKitBoard.this.getClipView(TrimKitBoard.this).bindTarget(TrimKitBoard.this.getPosInfo(TrimKitBoard.this), clipSize.width,
                                                                       clipSize.height);
                    if (TrimKitBoard.this.getProject(TrimKitBoard.this).getEngine().getPlayerApi().isReady()) {
                        TrimKitBoard.this.getRotateButtonSecondary(TrimKitBoard.this).setVisibility(View.INVISIBLE);
                        TrimKitBoard.this.getRotateButtonPrimary(TrimKitBoard.this).setVisibility(View.VISIBLE);
                    } else {
                        TrimKitBoard.this.getRotateButtonSecondary(TrimKitBoard.this).setVisibility(View.VISIBLE);
                        TrimKitBoard.this.getRotateButtonPrimary(TrimKitBoard.this).setVisibility(View.INVISIBLE);
                    }
                    TrimKitBoard.this.getZoomButton(TrimKitBoard.this).setVisibility(View.VISIBLE);
                }
                // Limits preview playback to the trimmed range captured in bindProject, then seeks
                // to its start.
                if (TrimKitBoard.this.getProjectForTrim(TrimKitBoard.this) != null) {
                    PlayerCallback.PlayerController2 controller = TrimKitBoard.this.getProjectForRotate(TrimKitBoard.this).getEngine().getPlayerApi().getController();
                    controller.setPlayRange((int) editRange.innerStartPos, (int) editRange.length);
                    PlayerCallback.PlayerController2 controller2 = TrimKitBoard.this.getProjectForSeek(TrimKitBoard.this).getEngine().getPlayerApi().getController();
                    controller2.seekTo((int) editRange.innerStartPos, PlayerCallback.SeekSource.KIT_TRIM);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object value) {
                onProjectLoaded((EngineProject) value);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
        VeMSize metaInfo = this.project8.getEngine().getExportSize();
        // Uses float division, so a 1920x1080 export gives about 1.778.
        this.aspectRatio = (((float) metaInfo.width) * 1.0f) / ((float) metaInfo.height);
        // Both this registration and the next are undone in release.
        this.project8.getPlayerApi().getItemListeners().register(this.viewportListener);
        project.addEventListener(projectListener);
    }

    /**
     * Shared by the done button and needsRefresh: it shows the loading overlay, then submits the
     * edits.
     */
    private void applyTrimChanges() {
        widgetView.show();
        submitTrimTasks();
    }

    /**
     * Applies rotation, mirror, position and trim range of the preview to the real clip.
     */
    private void submitTrimTasks() {
        // A fresh list is created and the listener registered before any execute, so no finish
        // event from this batch is missed.
        commands = new ArrayList<>();
        project8.addEventListener(clipListListener);
        // Sets the real clip's rotation at clipInfo.index and clipInfo.position; the task is not
        // undoable and is tracked for closing.
        ClipValueOperation rotateTask = new ClipValueOperation(clipInfo.index, rotateAngle, clipInfo.position);
        rotateTask.setUndoable(false);
        commands.add(rotateTask);
        project8.execute(rotateTask);
        // The mirror flip is sent only on odd parity; it is executed but not tracked in commands.
        if (mirrorState == 1) {
            project8.execute(new ClipFlagAction(clipInfo.index, true));
        }
        // Writes the last preview position to the real clip; the task is tracked for closing.
        EffectPosAction posTask = new EffectPosAction(clipInfo.index, posInfo, null);
        commands.add(posTask);
        project8.execute(posTask);
        // Only video clips are trimmed, using the timeline's current range.
        if (clipInfo.clip.isVideo()) {
            EditRangeBean currentRange = trimTimeline.getCurrentEditRangeBean();
            ClipModelV2 clip = clipInfo.clip;
            List trimmedClips = new ArrayList<>();
            try {
                // The clone gets the new trim start and length and a fresh CrossInfo; if cloning
                // throws, the list stays empty and no trim is submitted.
                ClipModelV2 trimmedClip = clip.clone();
                trimmedClip.setClipTrimStart((int) currentRange.innerStartPos);
                trimmedClip.setClipTrimLength((int) currentRange.length);
                trimmedClip.setCrossInfo(new CrossInfo());
                trimmedClips.add(trimmedClip);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            if (trimmedClips.isEmpty()) {
                return;
            }
            AppLog.debug("\u5f00\u59cb\u4fee\u526a ==> " + trimmedClips.size());
            // Built from the live clip list, the target index and the one-element list of clones;
            // the task is not undoable.
            TrimClipsAction trimTask = new TrimClipsAction(project8.getClipApi().getClipList(), clipInfo.index, false, trimmedClips);
            trimTask.setUndoable(false);
            commands.add(trimTask);
            project8.execute(trimTask);
        }
    }

    /**
     * Advances the angle by 90 with wrap, so 270 goes to 0, and applies it only to preview clip 0
     * at the current play time; the real clip waits for confirm.
     */
    private void rotateClip(View view) {
        rotateAngle = (rotateAngle + 90) % 360;
        project8.getEngine().execute(new ClipValueOperation(0, rotateAngle, project8.getEngine().getPlayerApi().getController().getCurrentTime()));
    }

    /**
     * Puts preview clip 0 back to no rotation, full size, centered, default parameters and no
     * mirror; 10000 and 5000 are the units toggleZoom uses, where a scale of 1.0 maps to 10000.
     */
    private void resetClip(View view) {
        rotateAngle = 0;
        project8.getEngine().execute(new ClipValueOperation(0, rotateAngle, project8.getEngine().getPlayerApi().getController().getCurrentTime()));
        if (posInfo == null) {
            posInfo = new EffectPosInfo();
        }
        posInfo.width = 10000.0f;
        posInfo.height = 10000.0f;
        posInfo.centerPosX = 5000.0f;
        posInfo.centerPosY = 5000.0f;
        project8.getEngine().execute(new EffectPosAction(0, posInfo, null));
        project8.getEngine().execute(new ClipParamReset(0));
        // mirrorState is cleared without sending a flip, so confirm sends none.
        mirrorState = 0;
    }

    /**
     * Toggles the clip between fit and fill scale, centered.
     */
    private void toggleZoom(View view) {
        ClipAnalytics.reportClipToolClick("\u653e\u5927/\u7f29\u5c0f", "background");
        // posInfo stays null until the workspace loads or a drag or reset sets it; clicks before
        // then do nothing.
        if (posInfo == null) {
            return;
        }
        // zoomFlipped is toggled and its new value passed, so clicks alternate: the first gives
        // the fill scale, the next the export-ratio scale.
        float scale = computeFitScale(0, project8.getPlayerApi().getSurfaceSize(), zoomFlipped ^= true);
        EffectPosInfo info = posInfo;
        // Width and height both become scale times 10000, so a scale of 1.2 gives 12000, centered
        // at 5000.
        info.height = info.width = scale * 10000.0f;
        info.centerPosX = 5000.0f;
        info.centerPosY = 5000.0f;
        project8.getEngine().execute(new EffectPosAction(0, posInfo, null));
    }

    @Override
    public boolean needsRefresh() {
        // Every call submits the full edit set again and reports true.
        applyTrimChanges();
        return true;
    }

    @Override
    public void release() {
        // Undoes the two registrations made in bindProject; the playhead and clip-list listeners
        // are removed only by clipListListener after confirm.
        if (project8 != null) {
            project8.removeEventListener(projectListener);
            project8.getPlayerApi().getItemListeners().unregister(viewportListener);
        }
        if (dataController != null) {
            dataController.setTarget(null);
        }
        titleController.detachCallback();
        clipController.setTouchHidden(true);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * value is the factor that makes the fitted clip fill the viewport's other side. It uses the
     * height ratio when the clip is at least as wide in ratio as the viewport, otherwise the width
     * ratio. For example, a 1000x1000 viewport with a fitted size of 1000x562 gives 1000/562,
     * about 1.78.
     */
    private float computeFitScale(int clipIdx, VeMSize viewPortSize, boolean isNextFit) {
        VeMSize clipSize = TrimKitBoard.this.project8.getEngine().getClipApi().getClipSize(clipIdx);
        VeMSize fitSize = SizeUtils.fitSizeToBounds(clipSize, viewPortSize);
        float currentRatio = (((float) clipSize.width) * 1.0f) / clipSize.height;
        float targetRatio = (((float) viewPortSize.width) * 1.0f) / viewPortSize.height;
        float value = currentRatio >= targetRatio ? ((float) viewPortSize.height) * 1.0f / fitSize.height
                                                  : ((float) viewPortSize.width) * 1.0f / fitSize.width;
        // In the fill case, values within 0.05 of 1.0 snap to 1.0.
        if (isNextFit) {
            if (isNear(1.0f, value, 0.05f)) {
                return 1.0f;
            }
            return value;
        }
        // In the export-ratio case, the result is 1.0 when the viewport ratio is within 0.05 of
        // aspectRatio. Otherwise value is scaled by the ratio of the two and 0.01 added: for
        // example, value 1.78 with aspectRatio 1.778 and a viewport ratio of 1.0 gives about 3.18.
        if (isNear(targetRatio, aspectRatio, 0.05f)) {
            return 1.0f;
        }
        // The sign is corrected in the field itself, so the change persists for later calls.
        if (aspectRatio < 0.0f) {
            aspectRatio = -aspectRatio;
        }
        if (aspectRatio > 1.0f) {
            return ((value * aspectRatio) / targetRatio) + 0.01f;
        }
        return ((value * targetRatio) / aspectRatio) + 0.01f;
    }

    /**
     * The comparison is strict, so a difference of exactly the tolerance does not count as near.
     */
    private static boolean isNear(float valA, float valB, float tolerance) {
        return Math.abs(valA - valB) < tolerance;
    }

    private void handleEngineEvent(BaseTask baseTask) {
        // Only successful tasks after bindProject matter; a restored EffectPosAction re-targets
        // the gesture view to its end position.
        if (baseTask.success() && project8 != null) {
            if (baseTask instanceof EffectPosAction) {
                if (baseTask.isRestored()) {
                    getActionView(this).setTarget(((EffectPosAction) baseTask).getEndPos());
                }
            } else if (baseTask instanceof ClipSizeOperation) {
            }
        }
    }

    public static ProjectEventListener getClipListListener(TrimKitBoard trimKitBoard) {
        return trimKitBoard.clipListListener;
    }

    public static TrimTimelineForKit getTrimTimeline(TrimKitBoard trimKitBoard) {
        return trimKitBoard.trimTimeline;
    }

    public static PlaybackListener getTimelineListener(TrimKitBoard trimKitBoard) {
        return trimKitBoard.timelineListener;
    }

    public static SimpleIconTextView getRotateButtonSecondary(TrimKitBoard trimKitBoard) {
        return trimKitBoard.rotateButtonSecondary;
    }

    public static SimpleIconTextView getRotateButtonPrimary(TrimKitBoard trimKitBoard) {
        return trimKitBoard.rotateButtonPrimary;
    }

    public static SimpleIconTextView getZoomButton(TrimKitBoard trimKitBoard) {
        return trimKitBoard.zoomButton;
    }

    /**
     * getModeView, getClipView and getActionView all return the same dataController.
     */
    public static BoardModeHolder getModeView(TrimKitBoard trimKitBoard) {
        return trimKitBoard.dataController;
    }

    public static BoardModeHolder getClipView(TrimKitBoard trimKitBoard) {
        return trimKitBoard.dataController;
    }

    /**
     * getProjectForTrim, getProjectForRotate, getProjectForSeek, getBoardProject, getRangeProject
     * and getSeekProject all return BaseBoard's project field, not project8.
     */
    public static EngineProject getProjectForTrim(TrimKitBoard trimKitBoard) {
        return trimKitBoard.project;
    }

    public static EngineProject getProjectForRotate(TrimKitBoard trimKitBoard) {
        return trimKitBoard.project;
    }

    public static EngineProject getProjectForSeek(TrimKitBoard trimKitBoard) {
        return trimKitBoard.project;
    }

    public static ClipLocator.ClipLocation getClipInfo(TrimKitBoard trimKitBoard) {
        return trimKitBoard.clipInfo;
    }

    public static GuideManager getModeController(TrimKitBoard trimKitBoard) {
        return trimKitBoard.effectBoard;
    }

    public static EngineProject getProject(TrimKitBoard trimKitBoard) {
        return trimKitBoard.project8;
    }

    public static LoadingOverlay getWidgetHost(TrimKitBoard trimKitBoard) {
        return trimKitBoard.widgetView;
    }

    public static int setMirrorState(TrimKitBoard trimKitBoard, int mirrorState) {
        trimKitBoard.mirrorState = mirrorState;
        return mirrorState;
    }

    public static EffectPosInfo setPosInfo(TrimKitBoard trimKitBoard, EffectPosInfo posInfo) {
        trimKitBoard.posInfo = posInfo;
        return posInfo;
    }

    public static EffectPosInfo getPosInfo(TrimKitBoard trimKitBoard) {
        return trimKitBoard.posInfo;
    }

    public static ClipModelV2 getClipModel(TrimKitBoard trimKitBoard) {
        return trimKitBoard.clipModel;
    }

    public static EngineProject getBoardProject(TrimKitBoard trimKitBoard) {
        return trimKitBoard.project;
    }

    public static EngineProject getRangeProject(TrimKitBoard trimKitBoard) {
        return trimKitBoard.project;
    }

    public static EngineProject getSeekProject(TrimKitBoard trimKitBoard) {
        return trimKitBoard.project;
    }

    public static EffectPosInfo setClipPosInfo(TrimKitBoard trimKitBoard, EffectPosInfo clipPosInfo) {
        trimKitBoard.clipPosInfo = clipPosInfo;
        return clipPosInfo;
    }

    public static ClipModelV2 setClipModel(TrimKitBoard trimKitBoard, ClipModelV2 clipModel) {
        trimKitBoard.clipModel = clipModel;
        return clipModel;
    }

    public static BoardController2 getBoardCallback(TrimKitBoard trimKitBoard) {
        return trimKitBoard.commandHub;
    }

    /**
     * These static forwarders are called by the listener classes; each takes the board explicitly
     * and calls its private handler.
     */
    public static void onRotateClick(TrimKitBoard board, View view) {
        board.rotateClip(view);
    }

    public static void onResetClick(TrimKitBoard board, View view) {
        board.resetClip(view);
    }

    public static void onZoomClick(TrimKitBoard board, View view) {
        board.toggleZoom(view);
    }

    public static void onConfirmClick(TrimKitBoard board) {
        board.applyTrimChanges();
    }

    public static void forwardEngineEvent(TrimKitBoard board, BaseTask task) {
        board.handleEngineEvent(task);
    }

    public static BoardModeHolder getActionView(TrimKitBoard board) {
        return board.dataController;
    }

    public static int getMirrorState(TrimKitBoard board) {
        return board.mirrorState;
    }

    public static EffectPosInfo getClipPosInfo(TrimKitBoard board) {
        return board.clipPosInfo;
    }
}
