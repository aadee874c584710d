/*
 * Hosts a sticker editing view and connects it to the board lifecycle and the timeline. The
 * constructor builds the StickerBoard view. bindProject hands the project to the view, and
 * onResume refreshes the view and installs timelineListener, which forwards timeline clicks, drags
 * and moves to the view. onRestore and onBoardEvent receive a TimelineItem or EditorIntentInfo2
 * and decide which sticker package the page adapter loads. For an existing effect, that choice
 * depends on its file path: a template file resolves to template database codes, and a GIF path is
 * loaded under "gif_id". onPopMove keeps the start time and effect captured at PlayState.Start and
 * reuses them for the later callbacks of the same move.
 */
package com.selvanex.teldedex.editorx.board.effect.sticker;

import android.content.Intent;
import android.view.View;

import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.effect.EffectBoardRouter;
import com.selvanex.teldedex.editorx.board.effect.EffectTimelineUtils;
import com.selvanex.teldedex.editorx.board.timeline.TimelineListener2;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.supertimeline.PlayState;
import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.listener.PopListener;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.TemplateDatabase;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.util.EffectIdHelper;

import java.util.HashMap;

public class StickerBoard2 extends BaseBoard {

    /**
     * Created once in the constructor and never reassigned here; createView returns this same
     * instance.
     */
    private StickerBoard stickerView;
    /**
     * Effect that was current when a pop move began; it is passed to addEffectToTimeline on every
     * callback of that move.
     */
    private EffectDataModel effectModel;
    /**
     * Start offset captured at PlayState.Start, narrowed from long to int, and reused until the
     * next move starts.
     */
    private int stickerStartTime;
    /**
     * Installed as the stage's pop click listener in onResume; every callback below acts on
     * stickerView.
     */
    private TimelineListener2 timelineListener = new TimelineListener2() {
        @Override
        public void onPopClick(TimelineItem currentTimelineItemBean) {
            // Clicks on items that EffectBoardRouter reports as unavailable are ignored; otherwise
            // playback is paused before another board is opened for the clicked effect.
            if (!EffectBoardRouter.isEffectAvailable(project, currentTimelineItemBean)) {
                return;
            }
            if (stickerView != null) {
                stickerView.getController().pausePlayer();
            }
            EffectBoardRouter.openBoardForEffect(commandHub, currentTimelineItemBean, project);
        }

        @Override
        public void onCancelSelect() {
            if (stickerView != null) {
                stickerView.trimToCurrent();
            }
        }

        @Override
        public void onOutsideClick(boolean b) {
            if (stickerView != null) {
                stickerView.exitEditMode();
            }
        }

        @Override
        public void onKeyFrameClick(TimelineItem item, KeyFrameItem keyFrameItem) {
            if (stickerView != null) {
                stickerView.onKeyFrameChanged(item, keyFrameItem);
            }
        }

        @Override
        public void onPopDrag(TimelineItem currentTimelineItemBean, PopListener.TimelineDragType type, float trimLeftValue, float trimRightValue) {
            if (stickerView != null) {
                stickerView.onPopBeanDragEnd(currentTimelineItemBean, type, trimLeftValue, trimRightValue);
            }
        }

        @Override
        public void onPopMove(TimelineItem currentTimelineItemBean, long newStartOff, long newEndOff,
                      int mLastDestTrackIndex, int mLastDestGalleryIndex, PlayState state, PopListener.TimelineDragType dragType) {
            // Drag start records the offset and the current effect, and turns off clicks on the
            // view until PlayState.End.
            if (state == PlayState.Start) {
                stickerStartTime = (int) newStartOff;
                effectModel = stickerView.getController().getCurrentEffect();
                if (stickerView != null) {
                    stickerView.clickEnabled = false;
                }
            }
            // Start, intermediate and End callbacks all go through addEffectToTimeline, always
            // with the start time and model captured at Start plus the currently selected effect.
            EffectDataModel effectDataModel = EffectTimelineUtils.addEffectToTimeline(stickerStartTime, currentTimelineItemBean, newStartOff, newEndOff, mLastDestTrackIndex, mLastDestGalleryIndex, state, dragType,
                    project, stageController, effectModel, stickerView.getController().getCurrentEffect());
            // Clicks are re-enabled once the move ends, matching the disable at Start.
            if (state == PlayState.End && stickerView != null) {
                stickerView.clickEnabled = true;
            }
            // The view's own pop bean is selected on the stage only when the move ended and
            // addEffectToTimeline returned a model.
            if (state == PlayState.End && stickerView != null && effectDataModel != null) {
                stageController.selectItem(stickerView.getSelfPopbean(), false);
            }
            if (stickerView != null) {
                stickerView.onPopBeanSelected(currentTimelineItemBean);
            }
        }
    };

    /**
     * The data controller's target is cleared before the view is built with that controller and
     * the shared controllers from BaseBoard.
     */
    public StickerBoard2(HashMap<Class, Object> serviceLocator) {
        super(serviceLocator);
        // Initialize the sticker board view
        dataController.setTarget(null);
        stickerView = new StickerBoard(context, commandHub,
                stageController, dataController, vipController, clipController, effectBoard);
        stickerView.setTitleApi(titleController);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (stickerView != null) {
            return stickerView.handleActivityResult(requestCode, resultCode, data);
        }
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public View createView() {
        return stickerView;
    }

    /**
     * The view gets the project first, so a suspended board can then run onResume, which returns
     * early while project is null.
     */
    @Override
    public void bindProject(EngineProject project) {
        super.bindProject(project);
        if (stickerView != null) {
            stickerView.setProject(project);
            if (suspended) {
                onResume();
            }
        }
    }

    @Override
    public boolean needsRefresh() {
        // False when there is no view; otherwise the view's onBackPressed result decides.
        return stickerView != null && stickerView.onBackPressed();
    }

    @Override
    public void release() {
        if (stickerView != null) {
            stickerView.finishEdit();
        }
    }

    @Override
    public void onDataChanged(Object o) {
        if (stickerView != null) {
            stickerView.detachFromProject();
        }
    }

    @Override
    public void onResume() {
        // Without a bound project nothing happens, so the timeline listener is not installed until
        // bindProject triggers a resume.
        if (project == null) {
            return;
        }
        if (stickerView != null) {
            stickerView.refresh();
        }
        // Replaces any earlier pop click listener, so timeline pop events now reach this board.
        stageController.getPopApiHolder().setPopClickListener(timelineListener);
    }

    @Override
    public void onRestore(Object data) {
        super.onRestore(data);

        // onEnter runs on the view before the package selection below.
        if (stickerView != null) {
            stickerView.onEnter(data);
        }

        if (stickerView == null) return;
        // For a timeline item, the view is set to that item and its effect is fetched by uniqueId
        // with the same type argument, 8, that onBoardEvent uses.
        if (data instanceof TimelineItem) {
            stickerView.setIsInitFirstItem(true);
            TimelineItem currentTimelineItemBean = (TimelineItem) data;
            stickerView.setPopBean(currentTimelineItemBean);
            EffectDataModel dataModel = project.getEffectApi().getEffect(currentTimelineItemBean.uniqueId, 8);
            // If the item has no effect in the project, the current board is closed instead of
            // loading packages.
            if (dataModel == null) {
                commandHub.close(commandHub.getCurrentType());
                return;
            }
            XytInfo xytInfo = XytFacade.findXytInfo(dataModel.getEffectPath());
            // A template file is converted to its ttid hex string for the database lookup; a match
            // loads its group and template codes, and no match loads with empty codes.
            if (xytInfo != null) {
                QETemplateInfo qeTemplateInfo = TemplateDatabase.getInstance().getTemplateDao()
                    .queryTemplate(EffectIdHelper.toTtidHex(xytInfo.ttidLong));
                if (qeTemplateInfo != null) {
                    stickerView.getStickerPageAdapter().pendingInit = false;
                    stickerView.getStickerPageAdapter().loadPackages(qeTemplateInfo.groupCode, qeTemplateInfo.templateCode, TemplateType.STICKER);
                } else {
                    stickerView.getStickerPageAdapter().pendingInit = false;
                    stickerView.getStickerPageAdapter().loadPackages("", "", TemplateType.STICKER);
                }
            } else {
                // Custom GIF effects are selected by their file path
                if (dataModel.getEffectPath().endsWith("gif")) {
                    stickerView.getStickerPageAdapter().pendingInit = false;
                    stickerView.getStickerPageAdapter().setTabId(dataModel.getEffectPath());
                    stickerView.getStickerPageAdapter().loadPackages("gif_id", "", TemplateType.STICKER);
                } else {
                    stickerView.getStickerPageAdapter().pendingInit = false;
                    stickerView.getStickerPageAdapter().loadPackages("", "", TemplateType.STICKER);
                }
            }
        } else {
            // Only launch info from EditorIntentInfo2 sets pendingInit to true before loading its
            // group code and template id; any other data loads with empty codes.
            if (data instanceof EditorIntentInfo2) {
                EditorIntentInfo2 item = (EditorIntentInfo2) data;
                stickerView.getStickerPageAdapter().pendingInit = true;
                stickerView.getStickerPageAdapter().loadPackages(item.groupCode, item.templateId, TemplateType.STICKER);
            } else {
                stickerView.getStickerPageAdapter().pendingInit = false;
                stickerView.getStickerPageAdapter().loadPackages("", "", TemplateType.STICKER);
            }
        }
    }

    @Override
    public void onEvent(Object data) {
        // Unlike onRestore, this only points the view at the item and leaves the loaded package
        // alone.
        super.onEvent(data);
        if (stickerView == null) return;
        if (data instanceof TimelineItem) {
            stickerView.setIsInitFirstItem(true);
            TimelineItem currentTimelineItemBean = (TimelineItem) data;
            stickerView.setPopBean(currentTimelineItemBean);
        }
    }

    @Override
    public void onBoardEvent(BoardType type, Object data) {
        // Only EFFECT board events are handled.
        if (type != BoardType.EFFECT) {
            return;
        }

        if (data instanceof TimelineItem) {
            stickerView.setIsInitFirstItem(true);
            TimelineItem currentTimelineItemBean = (TimelineItem) data;
            stickerView.setPopBean(currentTimelineItemBean);
            EffectDataModel dataModel = project.getEffectApi().getEffect(currentTimelineItemBean.uniqueId, 8);
            // A missing effect returns quietly here, whereas onRestore closes the board.
            if (dataModel == null) {
                return;
            }
            // The "xyt" extension is checked before the template lookup; if no template info is
            // found, nothing is loaded.
            if (dataModel.getEffectPath().endsWith("xyt")) {
                XytInfo xytInfo = XytFacade.findXytInfo(dataModel.getEffectPath());
                if (xytInfo != null) {
                    QETemplateInfo qeTemplateInfo = TemplateDatabase.getInstance().getTemplateDao()
                        .queryTemplate(EffectIdHelper.toTtidHex(xytInfo.ttidLong));
                    if (qeTemplateInfo != null) {
                        stickerView.getStickerPageAdapter().pendingInit = false;
                        stickerView.getStickerPageAdapter().loadPackages(qeTemplateInfo.groupCode, qeTemplateInfo.templateCode, TemplateType.STICKER);
                    } else {
                        stickerView.getStickerPageAdapter().pendingInit = false;
                        stickerView.getStickerPageAdapter().loadPackages("", "", TemplateType.STICKER);
                    }
                }
            } else {
                // Custom GIF effects are selected by their file path
                if (dataModel.getEffectPath().endsWith("gif")) {
                    stickerView.getStickerPageAdapter().setTabId(dataModel.getEffectPath());
                    stickerView.getStickerPageAdapter().pendingInit = false;
                    stickerView.getStickerPageAdapter().loadPackages("gif_id", "", TemplateType.STICKER);
                }
            }
        }
    }

}
