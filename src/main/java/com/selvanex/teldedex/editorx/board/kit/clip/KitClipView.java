/*
 * Hosts the kit editor's clip strip: a timeline of the project's clips plus trim and replace
 * buttons that act on the selected clip. A ClipRequest from setRequest supplies the kit durations,
 * board switching, clip board and controller. Clicks, onResume and playback progress all read it,
 * so setRequest must come first. attachProject and onResume register a project listener and
 * onPause removes it. After a successful effect refresh or clip swap, the listener rebuilds the
 * timeline through onResume. Clip clicks seek the player, and playback progress moves the
 * selection to the clip under the playhead.
 */
package com.selvanex.teldedex.editorx.board.kit.clip;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.clip.ClipBoard;
import com.selvanex.teldedex.editorx.board.clip.ClipModelUtils;
import com.selvanex.teldedex.editorx.board.kit.EventLogger;
import com.selvanex.teldedex.editorx.board.kit.speed.BoardKit;
import com.selvanex.teldedex.editorx.board.clip.ClipLocator;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.controller.kit.KitHelper;
import com.selvanex.teldedex.editorx.controller.kit.KitProjectLauncher;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.edit.action.ClipSwapOperation;
import com.selvanex.teldedex.sdk.edit.action.EffectRefreshOperation;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.listener.ClipListener;
import com.selvanex.teldedex.supertimeline.view.KitTimeLine;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.List;

import unnamed.AppStringIds;
import unnamed.LayoutIds;
import unnamed.ViewIds;

public class KitClipView extends ConstraintLayout {
    private KitTimeLine timeLine;
    /**
     * Supplies kit durations, the clip board, the controller and navigation; it is dereferenced
     * without a null check in most handlers.
     */
    private ClipRequest request;
    private LinearLayout trimView,
            settingsView;
    /**
     * Clip last chosen by a click or by playback; the replace button needs its uniqueId.
     */
    private ClipBean selectedBean;
    private EngineProject project;

    private ProjectEventListener projectListener = new ProjectEventListener() {
        @Override
        public void onTaskFinished(BaseTask operation) {
            if (!operation.success()) {
                return;
            }
            // Only these two operation types change clip order or durations shown on the strip, so
            // only they trigger a full reload through onResume.
            if (operation instanceof EffectRefreshOperation || operation instanceof ClipSwapOperation) {
                onResume();
            }
        }
    };

    public KitClipView(Context context) {
        super(context);
        init();
    }

    public void onEngineEvent(BaseTask ev) {

    }

    public void attachProject(EngineProject project) {
        this.project = project;
        project.addEventListener(projectListener);
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onPause() {
        if (project != null) {
            project.removeEventListener(projectListener);
        }
    }

    private void init() {
        // Inflates with attachToRoot true, so the layout's children become direct children of this
        // view and the findViewById calls below resolve against them.
        LayoutInflater.from(getContext()).inflate(LayoutIds.editorxKitClipLayout, this, true);
        trimView = findViewById(ViewIds.llKitClipTrim);
        settingsView = findViewById(ViewIds.llKitClipReplace);
        trimView.setOnClickListener(v -> {
            request.getBoardSwitcher().toTab(BoardType.KIT_TRIM, null);
            EventLogger.onTrimClick(request.getIntentInfo().kitTtid, request.getIntentInfo().kitTitle);
        });
        // Does nothing until a clip has been selected, since the selected clip's id is needed.
        settingsView.setOnClickListener(v -> {
            if (selectedBean == null) {
                return;
            }
            // Passed on as the gallery's third argument: true when the project is a photo project.
            boolean editable = project.getProjectModel().isPhotoProject();
            // Builds speed info from every clip in the project, the kit durations and the selected
            // clip's id, so the gallery knows which slot is being replaced.
            ClipModelUtils.launchGalleryWithSpeed(KitProjectLauncher.createSpeedInfoForClips(getContext(), project.getClipQuery().getClipList(),
                    request.getKitProvider(), selectedBean.uniqueId, request.getIntentInfo()), (Activity) getContext(), editable);
            EventLogger.onReplaceClick(request.getIntentInfo().kitTtid, request.getIntentInfo().kitTitle);
        });
        timeLine = findViewById(ViewIds.kitTimelineAltId);
        timeLine.setClipListener(new ClipListener() {
            @Override
            public void onClipClick(ClipBean clip) {
                // The strip highlights the clip even when no project is attached yet; seeking and
                // selection state need the project.
                timeLine.setSelectBean(clip, true);
                if (project == null) {
                    return;
                }
                // Converts the clip's id to its start offset in the project, so the player jumps
                // to the beginning of the tapped clip.
                int offset = project.getClipQuery().getClipOffset(clip.uniqueId);
                project.getPlayerApi().getPlayerControl().seekTo(offset, PlayerCallback.SeekSource.CLIP_CLICK);

                KitClipView.this.applySelection(clip);
                KitClipView.this.selectedBean = clip;
            }

            @Override
            public boolean onClipSwap(ClipBean fromClip, ClipBean desBean) {
                ClipModelV2 fromModel = project.getClipQuery().findClip(fromClip.uniqueId);
                ClipModelV2 toModel = project.getClipQuery().findClip(desBean.uniqueId);
                // each source must be long enough for the kit slot it moves into
                if (fromModel.getSrcLength() * 4 < request.getKitProvider().getDurationById(toModel.getUniqueId())
                        || toModel.getSrcLength() * 4 < request.getKitProvider().getDurationById(fromModel.getUniqueId())) {
                    Toast.makeText(getContext(), KitClipView.this.getResources().getString(AppStringIds.strVeMsgDurationNotLongEnough), Toast.LENGTH_SHORT).show();
                    return false;
                }
                // Each model takes the kit duration looked up by its own bean's id before the swap
                // operation runs.
                fromModel.setKitRealLength((int) request.getKitProvider().getDurationById(fromClip.uniqueId));
                toModel.setKitRealLength((int) request.getKitProvider().getDurationById(desBean.uniqueId));
                ClipSwapOperation operation = new ClipSwapOperation(fromModel, toModel);
                project.execute(operation);
                // Returning true accepts the swap in the timeline; the false path above rejects it
                // without touching the project.
                return true;
            }
        });

    }

    /**
     * Locked clips dim both buttons to 20% opacity and make them unclickable; unlocked clips
     * restore full opacity. A null clip leaves button state as it was but is still passed to the
     * controller.
     */
    private void applySelection(ClipBean clip) {
        this.selectedBean = clip;
        timeLine.setSelectBean(clip, false);
        if (clip != null) {
            if (clip.isLocked()) {
                trimView.setAlpha(0.2f);
                settingsView.setAlpha(0.2f);
                trimView.setClickable(false);
                settingsView.setClickable(false);
            } else {
                trimView.setAlpha(1.0f);

                settingsView.setAlpha(1.0f);

                trimView.setClickable(true);
                settingsView.setClickable(true);
            }
        }
        if (request.getController() != null) {
            request.getController().setSelectedItem(clip);
        }

    }

    public void onResume() {
        // Copies each clip's kit duration into lockedDuration before handing the list to the
        // timeline. When there is no board data, the strip keeps its old clips.
        TimelineApi timelineApi = request.getBoardData();
        if (timelineApi != null) {
            List<ClipBean> list = timelineApi.getClipApiHolder().getClips();
            for (ClipBean clipBean : list) {
                clipBean.lockedDuration = request.getKitProvider().getDurationById(clipBean.uniqueId);
            }
            timeLine.setClips(list);
        }

        if (project != null) {
            // Re-registers the listener that onPause removed.
            project.addEventListener(projectListener);
        }
    }

    /** Selects the clip under the playhead. */
    public void onPlayProgress(int progress) {
        ClipLocator.ClipLocation location = ClipLocator.locate(project, progress);
        // A null location means no clip was found at this progress, and the selection stays
        // unchanged.
        if (location != null) {
            selectClipAt(location.index);
        }
    }

    public void selectClipAt(int position) {
        if (request.getClipBoard() != null) {
            ClipBean clipBean = request.getClipBoard().getClipBean(position);
            // Compares by reference, so re-selecting the bean already highlighted skips the
            // controller update on every progress tick.
            if (clipBean != timeLine.getSelectBean())
                applySelection(clipBean);
        }
    }

    public void setRequest(ClipRequest request) {
        this.request = request;
        // Hands the timeline to the controller right away, so the request must carry a non-null
        // controller here.
        request.getController().setTimeLine(timeLine);
    }

    /**
     * Callbacks the hosting board provides; all accessors are read lazily at event time rather
     * than cached.
     */
    public interface ClipRequest {
        BoardKit getKitProvider();

        KitHelper getController();

        ClipBoard getClipBoard();

        TimelineApi getBoardData();

        BoardController2 getBoardSwitcher();

        EditorIntentInfo2 getIntentInfo();
    }
}
