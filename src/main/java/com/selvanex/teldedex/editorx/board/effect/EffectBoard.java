/*
 * Runs the effect editing board: it builds a playback listener, a timeline pop listener and a
 * project event listener, and passes view work to an EffectBoard2 panel. onResume registers these
 * listeners with the project and stage and installs the location listener. onDataChanged
 * unregisters them again, so the two calls are expected to alternate. Timeline drags clone the
 * dragged effect at drag start and pass each later drag state through EffectTimelineUtils. Taps
 * and clicks go through EffectBoardRouter into the matching sub-board, and finished project tasks
 * either refresh the data controller or reopen the effect type board.
 */
package com.selvanex.teldedex.editorx.board.effect;

import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.effect.args.EffectTypeArgs;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.timeline.TimelineListener2;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.KeyFrameResetOp;
import com.selvanex.teldedex.supertimeline.PlayState;
import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.listener.PopListener;
import com.selvanex.teldedex.supertimeline.view.TimelineView;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.utils.EffectRangeUtils;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EffectBoard extends BaseBoard {

    /**
     * Identity sentinel: onBoardEvent compares data to it with ==, so only this exact instance
     * triggers reloadAllEffects; an equal-looking object would not.
     */
    public static final Object REFRESH_TOKEN = new Object();

    /**
     * Start value of the pop, recorded when a drag enters PlayState.Start. It is narrowed from
     * long to int and reused for every later state of the same drag.
     */
    private int startPosition;
    private EffectBoard2 effectPanel;
    private ProjectEventListener projectListener;
    private TimelineListener2 timelineListener;
    private PlaybackListener layerListener;

    /**
     * Effect being dragged, cloned at drag start. While it is null, drag updates are ignored until
     * the next Start finds an effect.
     */
    private EffectDataModel currentEffect;


    /**
     * One instance per board. It is handed to dataController in bindProject and onResume, and
     * release clears it again.
     */
    private BoardModeHolder.LocationListener locationListener = new EffectLocationListener(this);

    /**
     * The listeners are only built here; they have no effect until bindProject or onResume
     * register them. They read effectPanel through the field, so creating the panel after them is
     * fine.
     */
    public EffectBoard(HashMap<Class, Object> params) {
        super(params);
        layerListener = new PlaybackListener() {
            @Override
            public void onSeekStart(int time, PlayerCallback.SeekSource seekSource) {
            }

            @Override
            public void onSeekProgress(int time, PlayerCallback.SeekSource seekSource) {
                // Seek callbacks do nothing while the kit board is current, or while the panel
                // exists but its select view is not shown.
                BoardType boardType = commandHub.getCurrentType();
                if (boardType == BoardType.KIT)
                    return;
                if (effectPanel != null && !effectPanel.isSelectState()) {
                    return;
                }
                if (effectPanel != null && project != null) {
                    // Hides the select view only when the highest layer id in the effect map
                    // exceeds LAYER_ID_INIT + 1, with the search starting from
                    // getLayerIdInit(false). For example, a maximum of LAYER_ID_INIT + 1 keeps the
                    // view, while LAYER_ID_INIT + 2 hides it.
                    if (EffectRangeUtils.getMaxLayerId(project.getEffectApi().getEffectMap(), EffectRangeUtils.getLayerIdInit(false)) > EffectRangeUtils.LAYER_ID_INIT + 1) {
                        effectPanel.toggleSelectView(false);
                    }
                }
            }

            @Override
            public void onSeekEnd(int time, PlayerCallback.SeekSource seekSource) {
                // Same checks as onSeekProgress, so the select view is also hidden when a seek
                // finishes.
                BoardType boardType = commandHub.getCurrentType();
                if (boardType == BoardType.KIT)
                    return;
                if (effectPanel != null && !effectPanel.isSelectState()) {
                    return;
                }
                if (effectPanel != null && project != null) {
                    if (EffectRangeUtils.getMaxLayerId(project.getEffectApi().getEffectMap(), EffectRangeUtils.getLayerIdInit(false)) > EffectRangeUtils.LAYER_ID_INIT + 1) {
                        effectPanel.toggleSelectView(false);
                    }
                }
            }

            @Override
            public void onSeekCancel(int time, PlayerCallback.SeekSource seekSource) {
            }
        };
        timelineListener = new TimelineListener2() {

            @Override
            public void onPopMove(TimelineItem item, long start, long end, int trimStartFile, int trimEndFile, PlayState state, PopListener.TimelineDragType timelineDragType) {
                BoardType boardType = commandHub.getCurrentType();
                if (boardType == BoardType.KIT)
                    return;
                // Only the Start state resets currentEffect and looks the effect up; later states
                // reuse what Start found.
                if (state == PlayState.Start) {
                    startPosition = (int) start;
                    currentEffect = null;

                    // engine group id of the dragged item's effect type
                    int groupCode;
                    TimelineItem.ItemType itemType = item.type;
                    if (itemType == TimelineItem.ItemType.Sticker || itemType == TimelineItem.ItemType.Giltch) {
                        groupCode = 8;
                    } else if (itemType == TimelineItem.ItemType.Subtitle) {
                        groupCode = 3;
                    } else if (itemType == TimelineItem.ItemType.Pic_pip
                            || itemType == TimelineItem.ItemType.Video_pip
                            || itemType == TimelineItem.ItemType.Gif_pip) {
                        groupCode = 20;
                    } else if (itemType == TimelineItem.ItemType.SpecialSticker) {
                        groupCode = 6;
                    } else if (itemType == TimelineItem.ItemType.Mosaic) {
                        groupCode = 40;
                    } else {
                        // Any other item type gets -1, which is passed to getEffect unchanged.
                        groupCode = -1;
                    }

                    try {
                        // A missing effect returns early and leaves currentEffect null, so the
                        // rest of this gesture's drag states also stop at the null check below.
                        if (project.getEffectApi().getEffect(item.uniqueId, groupCode) == null) {
                            return;
                        }
                        // If cloneModel throws CloneNotSupportedException, the trace is printed
                        // and currentEffect stays null, so this drag is ignored.
                        currentEffect = project.getEffectApi().getEffect(item.uniqueId, groupCode).cloneModel();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                if (currentEffect == null) {
                    return;
                }
                // This runs for every drag state whose effect was found, not only Start, and always
                // passes the position recorded at Start.
                EffectTimelineUtils.addEffectToTimeline(startPosition, item, start, end, trimStartFile, trimEndFile, state, timelineDragType, project, stageController, currentEffect, null);
            }

            @Override
            public void onPopDrag(TimelineItem item, PopListener.TimelineDragType dragType, float x, float y) {

            }

            @Override
            public void onCancelSelect() {
            }

            @Override
            public void onPopClick(TimelineItem item) {
                BoardType boardType = commandHub.getCurrentType();
                // Availability is checked before the kit-board check. An unavailable item returns
                // without touching the selection or the panel.
                if (!EffectBoardRouter.isEffectAvailable(project, item)) {
                    return;
                }
                if (boardType == BoardType.KIT)
                    return;
                if (effectPanel != null) {
                    effectPanel.toggleSelectView(false);
                }
                // The pop is selected on the stage first; EffectBoardRouter then opens the board
                // for that item's effect.
                stageController.selectItem(item, true);
                EffectBoardRouter.openBoardForEffect(commandHub, item, project);
            }

            @Override
            public void onKeyFrameClick(TimelineItem item, KeyFrameItem keyFrameItem) {
            }

            @Override
            public void onOutsideClick(boolean isShow) {
                BoardType boardType = commandHub.getCurrentType();
                if (boardType == BoardType.KIT)
                    return;
                if (effectPanel != null) {
                    effectPanel.toggleSelectView(false);
                }
                // Passing null clears the stage selection on any outside tap, except on the kit
                // board.
                stageController.selectItem(null, true);
            }
        };
        projectListener = new ProjectEventListener() {

            @Override
            public void onTaskFinished(BaseTask baseTask) {
                // Failed tasks are ignored for both task kinds.
                if (!baseTask.success()) {
                    return;
                }
                if (baseTask instanceof EffectDeleteAction) {
                    // After a deletion, the effect type args are dispatched again, computed from
                    // the effects that remain.
                    openEffectTypeBoard();
                } else if (baseTask instanceof KeyFrameResetOp) {
                    // reloadAllEffects executes a KeyFrameResetOp, so its success ends in this
                    // refresh when a data controller exists.
                    if (dataController != null) {
                        dataController.refresh();
                    }
                }
            }
        };
        // The panel receives the same controllers the board holds, and bindProject later gives it
        // the project.
        effectPanel = new EffectBoard2(context, commandHub, stageController, effectBoard, vipController, titleController);
        registerVipKeyFrameCallback();
    }

    /**
     * When the VIP key-frame flow completes, every effect gathered by reloadAllEffects has its key
     * frames reset.
     */
    private VipController.CompletionCallback vipCompletionCallback = new VipController.CompletionCallback() {
        @Override
        public void onComplete() {
            reloadAllEffects();
        }
    };

    private void registerVipKeyFrameCallback() {
        // Passes the completion callback with the VIP_KEY_FRAME product; this runs once, from the
        // constructor.
        vipController.purchase(IapProduct.VIP_KEY_FRAME,vipCompletionCallback);
    }

    /**
     * Collects the effect lists for the same group codes that onPopMove maps item types to (8, 3,
     * 6, 40, 20), skipping any null list. It then runs a single KeyFrameResetOp over all of them,
     * and projectListener sees its success. It does nothing without a bound project, but an empty
     * combined list is still executed.
     */
    private void reloadAllEffects() {
        if (project == null) {
            return;
        }
        List<EffectDataModel> modelList = new ArrayList<>();
        List<EffectDataModel> stickerEffects = project.getEffectApi().getEffectList(8);
        List<EffectDataModel> subtitleEffects = project.getEffectApi().getEffectList(3);
        List<EffectDataModel> specialStickerEffects = project.getEffectApi().getEffectList(6);
        List<EffectDataModel> mosaicEffects = project.getEffectApi().getEffectList(40);
        List<EffectDataModel> collageEffects = project.getEffectApi().getEffectList(20);

        if (stickerEffects != null) {
            modelList.addAll(stickerEffects);
        }
        if (subtitleEffects != null) {
            modelList.addAll(subtitleEffects);
        }
        if (specialStickerEffects != null) {
            modelList.addAll(specialStickerEffects);
        }
        if (mosaicEffects != null) {
            modelList.addAll(mosaicEffects);
        }
        if (collageEffects != null) {
            modelList.addAll(collageEffects);
        }

        KeyFrameResetOp op = new KeyFrameResetOp(modelList);
        project.execute(op);
    }

    @Override
    public View createView() {
        // The board builds no view of its own and returns the panel's view.
        return effectPanel.getView();
    }

    @Override
    public void onDataChanged(Object data) {
        if (effectPanel != null) {
            // Undoes onResume: pauses the panel, removes the pop click listener, unregisters both
            // listeners when a project is bound, and turns VIP trial off.
            effectPanel.onPause();
        }
        stageController.getPopApiHolder().setPopClickListener(null);
        if(project != null) {
            project.getPlayerApi().getGroupListeners().unregister(layerListener);
            project.removeEventListener(projectListener);
        }
        vipController.setTrialEnabled(false);
    }

    @Override
    public void release() {
        if (effectPanel != null) {
            effectPanel.onResume();
        }
        // Detaching the location listener stops taps from reaching the hit tests.
        dataController.setLocationListener(null);
    }

    @Override
    public void onResume() {
        // Fine-tune mode and sticker edit mode are set before any listener is attached.
        dataController.setMode(BoardModeHolder.BoardMode.FINE_TUNE);
        stageController.setEditMode(TimelineView.EditMode.Sticker);
        if (effectPanel != null) {
            effectPanel.onResume();
        }
        dataController.setLocationListener(locationListener);
        stageController.getPopApiHolder().setPopClickListener(timelineListener);
        if(project != null) {
            project.getPlayerApi().getGroupListeners().register(layerListener);
            project.addEventListener(projectListener);
        }
        clipController.setTouchHidden(true);
        clipController.setTouchHidden(false);
        vipController.setTrialEnabled(true);
    }

    @Override
    public boolean needsRefresh() {
        // Always false, so this board never reports that it needs a refresh.
        return false;
    }

    @Override
    public void onBoardEvent(BoardType boardType, Object data) {
        // multiEffect false shows the select view and true hides it. Both checks run, but one data
        // object can match only one of them.
        if (data instanceof EffectTypeArgs) {
            EffectTypeArgs arg = (EffectTypeArgs) data;
            effectPanel.toggleSelectView(!arg.multiEffect);
        }
        if (data == REFRESH_TOKEN) {
            reloadAllEffects();
        }

    }

    /**
     * The model only gates the move; it is not passed to the clip tab or the end-clip board.
     */
    void switchToClipBoard(EffectDataModel effectDataModel) {
        if (effectDataModel != null) {
            commandHub.toTab(BoardType.CLIP, null);
            EffectBoardRouter.enterClipEndBoard(commandHub);
        }

    }

    public void openEffectTypeBoard() {
        // isSingleFirstEffect decides the flag: true gives EffectTypeArgs(false), anything else
        // gives EffectTypeArgs(true). onBoardEvent turns that flag into the select view state.
        if (EffectRangeUtils.isSingleFirstEffect(project)) {
            commandHub.dispatch(BoardType.EFFECT, BoardType.EFFECT_STICKER, new EffectTypeArgs(false));
        } else {
            commandHub.dispatch(BoardType.EFFECT, BoardType.EFFECT_STICKER, new EffectTypeArgs(true));
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the sticker, subtitle and FX template request codes are handled here; any other
        // code returns false.
        if (requestCode == TemplateType.STICKER.getTypeCode()
                || requestCode == TemplateType.SUBTITLE.getTypeCode()
                || requestCode == TemplateType.FX.getTypeCode()) {
            if (data == null) {
                return false;
            }
            String groupCode = data.getStringExtra("TEMPLATE_GROUP_CODE");
            String code = data.getStringExtra("TEMPLATE_CODE");
            // A result without a group code is rejected. A missing template code is passed on as
            // null, since getStringExtra returns null for an absent extra.
            if (TextUtils.isEmpty(groupCode)) {
                return false;
            }
            EditorIntentInfo2 info = new EditorIntentInfo2();
            info.groupCode = groupCode;
            info.templateId = code;
            if (requestCode == TemplateType.STICKER.getTypeCode()) {
                commandHub.toTab(BoardType.EFFECT_STICKER, info);
            } else if (requestCode == TemplateType.SUBTITLE.getTypeCode()) {
                commandHub.toTab(BoardType.EFFECT_SUBTITLE, info);
            } else if (requestCode == TemplateType.FX.getTypeCode()) {
                commandHub.toTab(BoardType.EFFECT_FX, info);
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onIntentInfo(EditorIntentInfo2 info) {
        super.onIntentInfo(info);
        if (info != null) {
            switch (info.todoCode) {
                case 450010:
                    commandHub.toTab(BoardType.EFFECT_STICKER, info);
                    break;
                case 450011:
                    commandHub.toTab(BoardType.EFFECT_FX, info);
                    break;
                case 450009:
                    commandHub.toTab(BoardType.EFFECT_SUBTITLE, info);
                    break;
                case 450012:
                    commandHub.toTab(BoardType.EFFECT_COLLAGE, info);
                    break;
                case 450013:
                    commandHub.toTab(BoardType.EFFECT_MOSAIC, info);
                    break;
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return !vipController.hasPurchased(new IapProduct[]{IapProduct.VIP_KEY_FRAME});
    }

    @Override
    public void bindProject(EngineProject engineProject) {
        // super binds the project first, so the project field used below is already set;
        // projectListener is added here as well as in onResume.
        super.bindProject(engineProject);
        dataController.setLocationListener(locationListener);
        if (effectPanel != null) {
            effectPanel.setProject(engineProject);
        }
        project.addEventListener(projectListener);
    }

    /**
     * Resolves the model to its timeline pop by unique id. A null model, a missing pop or an
     * unavailable effect stops the method before anything is selected. Otherwise it follows the
     * same select-then-route order as onPopClick, switching to the effect tab in between.
     */
    void selectEffectOnTimeline(EffectDataModel effectDataModel) {
        if (effectDataModel == null) {
            return;
        }
        TimelineItem timelineItem = stageController.getPopApiHolder().findPop(effectDataModel.getUniqueId());
        if (timelineItem == null) {
            return;
        }
        if (!EffectBoardRouter.isEffectAvailable(project, timelineItem)) {
            return;
        }
        stageController.selectItem(timelineItem, true);
        commandHub.toTab(BoardType.EFFECT, null);
        EffectBoardRouter.openBoardForEffect(commandHub, timelineItem, project);
    }

    /**
     * Hit-tests the point against effects at the player's current time, using the export size.
     * Coordinates are truncated to int, and a bound project is required.
     */
    EffectDataModel hitTestSecondary(float x, float y) {
        return project.getEffectQuery().getEffectAtPoint(new Point((int) x, (int) y), project.getPlayerApi().getController().getCurrentTime(), project.getExportSize());
    }

    /**
     * Same hit test, done through getEffectAtPointInEndClip; EffectLocationListener tries it only
     * when hitTestSecondary finds nothing.
     */
    EffectDataModel hitTestPrimary(float x, float y) {
        return project.getEffectQuery().getEffectAtPointInEndClip(new Point((int) x, (int) y), project.getPlayerApi().getController().getCurrentTime(), project.getExportSize());
    }

    /**
     * These package-private accessors let EffectLocationListener reach the board's controllers and
     * panel.
     */
    BoardController2 getCommandHub() {
        return commandHub;
    }

    VipController getVipController() {
        return vipController;
    }

    EffectBoard2 getEffectPanel() {
        return effectPanel;
    }


}
