/*
 * Hosts an effect board whose view and editing logic live in a MosaicBoardView, and forwards
 * timeline events to it. The constructor builds that view from the inherited controllers. onResume
 * installs timelineListener as the timeline's pop click listener, and bindProject and onRestore
 * hand the project and the restored timeline item on. Dragging an item saves its start time and
 * model at PlayState.Start. Each move passes both to EffectTimelineUtils.addEffectToTimeline, and
 * at PlayState.End the moved item is refreshed. Static accessors give the anonymous listener
 * access to private and inherited fields.
 */
package com.selvanex.teldedex.editorx.board.effect.mosaic;

import android.content.Intent;
import android.view.View;

import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.effect.EffectBoardRouter;
import com.selvanex.teldedex.editorx.board.effect.EffectTimelineUtils;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.board.timeline.TimelineListener2;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.supertimeline.PlayState;
import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.listener.PopListener;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;

import java.util.HashMap;

public class PipEffectBoard extends BaseBoard {
    private TimelineListener2 timelineListener;
    private MosaicBoardView mixHelper;
    /**
     * Start time and effect model of the current drag, saved at PlayState.Start and reused by
     * every later move event of that drag.
     */
    private int position;
    private EffectDataModel effectModel;
    private EngineProject workSpace;

    public PipEffectBoard(HashMap<Class, Object> hashMap) {
        super(hashMap);
        timelineListener = new TimelineListener2() {
            @Override
            public void onCancelSelect() {
                if (mixHelper != null) {
                    mixHelper.updateTrimBar();
                }
            }

            @Override
            public void onPopClick(TimelineItem timelineItem) {
                // Opens a board for the tapped item only when EffectBoardRouter reports its effect
                // as available in the project.
                boolean enable = EffectBoardRouter.isEffectAvailable(PipEffectBoard.getWorkSpaceRef(PipEffectBoard.this), timelineItem);
                if (!enable) {
                    return;
                }
                EffectBoardRouter.openBoardForEffect(PipEffectBoard.getBoardController(PipEffectBoard.this), timelineItem, PipEffectBoard.getWorkSpace(PipEffectBoard.this));
            }

            @Override
            public void onPopMove(TimelineItem timelineItem, long ms, long ens, int srcTrack, int desTrack, PlayState playState, PopListener.TimelineDragType dragType) {

                if (playState == PlayState.Start) {
                    // The start time is cast from long to int; at the start of a drag the
                    // controller's current model is saved alongside it.
                    setPosition(PipEffectBoard.this, (int) ms);
                    setEffectModel(PipEffectBoard.this, mixHelper.getController().getEffectModel());
                }
                // Runs for every drag state, Start and End included. A null result skips the
                // refresh at the end.
                EffectDataModel effectDataModel = EffectTimelineUtils.addEffectToTimeline(getPosition(PipEffectBoard.this), timelineItem, ms, ens, srcTrack, desTrack, playState, dragType, getWorkSpaceHandle(PipEffectBoard.this), getTimelineApi(PipEffectBoard.this), getEffectModel(PipEffectBoard.this), mixHelper.getController().getCurrentEffect());
                if (playState == PlayState.End) {
                    if (mixHelper != null && effectDataModel != null) {
                        // The cast expects the view's controller to be a MosaicEffectHandler. Its
                        // timeline item is refreshed without the second option set.
                        MosaicEffectHandler mosaicEffectHandler = (MosaicEffectHandler) mixHelper.getController();
                        getTimelineHandle(PipEffectBoard.this).refreshItem(mosaicEffectHandler.getTimelineItem(), false);
                    }
                }
                if (mixHelper != null) {
                    // The view is told of the dragged item after every move event.
                    mixHelper.onTimelineSelected(timelineItem);
                }

            }


            @Override
            public void onKeyFrameClick(TimelineItem timelineItem, KeyFrameItem keyFrameItem) {
                if (mixHelper != null) {
                    mixHelper.onKeyFrameMove(timelineItem, keyFrameItem);
                }
            }

            @Override
            public void onPopDrag(TimelineItem timelineItem, PopListener.TimelineDragType timelineDragType, float f, float f2) {
                if (mixHelper != null) {
                    mixHelper.onTimelineDrag(timelineItem, timelineDragType, f, f2);
                }
            }

            @Override
            public void onOutsideClick(boolean isPlaying) {
                if (mixHelper != null) {
                    // A tap outside any item syncs the view to the play position.
                    mixHelper.syncPlayPosition();
                }
            }


        };
        // Built once per board and kept for its lifetime; createView returns this same instance.
        mixHelper = new MosaicBoardView(commandHub, stageController, this.dataController, clipController, context, vipController, effectBoard);
        mixHelper.setTitleApi(titleController);
    }

    /**
     * Returns the value assigned, so the call can be used as an expression.
     */
    public static int setPosition(PipEffectBoard pipEffectBoard, int p) {
        pipEffectBoard.position = p;
        return p;
    }

    @Override
    public View createView() {
        return mixHelper;
    }

    public static EngineProject getWorkSpaceRef(PipEffectBoard pipEffectBoard) {
        return pipEffectBoard.project;
    }

    public static int getPosition(PipEffectBoard o) {
        return o.position;
    }

    public static TimelineApi getTimelineApi(PipEffectBoard o) {
        return o.stageController;
    }

    public static TimelineApi getTimelineHandle(PipEffectBoard o) {
        return o.stageController;
    }

    public static MosaicBoardView getMixHelper(PipEffectBoard o) {
        return o.mixHelper;
    }

    public static EngineProject getWorkSpaceHandle(PipEffectBoard o) {
        return o.project;
    }

    public static EffectDataModel getEffectModel(PipEffectBoard o) {
        return o.effectModel;
    }

    public static BoardController2 getBoardController(PipEffectBoard o) {
        return o.commandHub;
    }

    public static EngineProject getWorkSpace(PipEffectBoard o) {
        return o.project;
    }

    public static EffectDataModel setEffectModel(PipEffectBoard o, EffectDataModel effectModel) {
        o.effectModel = effectModel;
        return effectModel;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles no activity results.
        return false;
    }

    @Override
    public void onDataChanged(Object o) {
        if (mixHelper != null) {
            // Any data change releases the view's board state.
            mixHelper.releaseBoard();
        }
    }

    @Override
    public boolean needsRefresh() {
        // Back handling is passed to the view; false when there is no view.
        return mixHelper != null && this.mixHelper.handleBack();
    }

    @Override
    public void release() {
        if (mixHelper != null) {
            // Saves the effect position and lets the clip controller respond to touches again.
            mixHelper.saveEffectPosition();
        }
        this.clipController.setTouchHidden(false);
    }

    @Override
    public void onResume() {
        if (mixHelper != null) {
            mixHelper.setupFakeLayerListener();
        }
        // Installs this board's listener, replacing the null that PipMixBoard sets in its
        // onResume.
        this.stageController.getPopApiHolder().setPopClickListener(timelineListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mixHelper != null) {
            mixHelper.syncPlayPosition();
        }
    }

    @Override
    public void bindProject(EngineProject workSpace) {
        super.bindProject(workSpace);
        this.workSpace = workSpace;
        if (workSpace != null) {
            mixHelper.bindProject(workSpace);
        }
    }

    @Override
    public void onBoardEvent(BoardType boardType, Object obj) {
        super.onBoardEvent(boardType, obj);
        // Only EFFECT board events that carry a TimelineItem update the view's current item.
        if (boardType == BoardType.EFFECT && (obj instanceof TimelineItem)) {
            TimelineItem item = (TimelineItem) obj;
            mixHelper.setPopBean(item);
        }
    }

    @Override
    public void onRestore(Object obj) {
        super.onRestore(obj);
        if (mixHelper != null) {
            // State is saved for any restore object before the TimelineItem check.
            mixHelper.saveBoardState(obj);
        }

        if (mixHelper != null && obj instanceof TimelineItem) {
            TimelineItem timelineItem = (TimelineItem) obj;
            // The restored item no longer exists in group 40, so leave the current board
            if (project.getEffectQuery().findEffect(timelineItem.uniqueId, 40) == null) {
                // Closes whichever board is current, not a fixed type, and skips setPopBean.
                commandHub.close(commandHub.getCurrentType());
                return;
            }
            mixHelper.setPopBean(timelineItem);
        }
    }

    @Override
    public boolean isEnabled() {
        // Always reports the board as disabled.
        return false;
    }
}
