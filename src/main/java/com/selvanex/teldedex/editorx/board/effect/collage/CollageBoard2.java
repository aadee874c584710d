/*
 * Hosts the collage board: the constructor builds a CollageEffectBoard view, and the board
 * forwards its lifecycle calls and timeline pop events to that view. Those calls cover resume,
 * restore, data change, release, back handling and activity results. The timeline listener is
 * registered with the stage controller's pop holder only in onResume, which returns early when no
 * project is bound. For that reason bindProject calls onResume again when suspended is set. During
 * a pop drag, the position and effect captured at PlayState.Start are kept in fields and passed to
 * EffectTimelineUtils.addEffectToTimeline on every later move and at End.
 */
package com.selvanex.teldedex.editorx.board.effect.collage;

import android.content.Intent;
import android.view.View;

import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.effect.EffectBoardRouter;
import com.selvanex.teldedex.editorx.board.effect.EffectTimelineUtils;
import com.selvanex.teldedex.editorx.board.effect.ui.EffectBoardView;
import com.selvanex.teldedex.editorx.board.timeline.TimelineListener2;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.supertimeline.PlayState;
import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.listener.PopListener.TimelineDragType;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;

import java.util.HashMap;

/**
 * 画中画 Board
 */
public class CollageBoard2 extends BaseBoard {

    /**
     * Created once in the constructor and returned by createView; each callback and lifecycle
     * method checks it for null before use.
     */
    private EffectBoardView collageView;
    /**
     * Effect that was current when the last drag started, reused for every later state of that
     * drag.
     */
    private EffectDataModel effectData;
    /**
     * Timeline position where the last drag started, truncated to int.
     */
    private int startTime;
    /**
     * Handles taps, drags, trims and key-frame clicks on timeline pops while this board is the
     * registered pop listener.
     */
    private TimelineListener2 timelineListener=new TimelineListener2() {
        @Override
        public void onCancelSelect() {
            if (collageView != null)
                collageView.updateTrimBar();
        }
        @Override
        public void onPopClick(TimelineItem item) {
            // Taps on pops that EffectBoardRouter rejects for this project are ignored, so the
            // current edit stays untouched.
            if (! EffectBoardRouter.isEffectAvailable(project, item))
                return;

            if (collageView != null) {
                // Editing in the collage view is ended before another board is opened for the
                // tapped item.
                collageView.getController().exitEditing();
            }
            EffectBoardRouter.openBoardForEffect(commandHub, item, project);
        }
        @Override
        public void onOutsideClick(boolean isAdd) {
            if (collageView != null) {
                collageView.exitEditMode();
            }
        }
        @Override
        public void onPopMove(TimelineItem effectItem, long position, long duration, int targetTrack, int rotation, PlayState state, TimelineDragType dragType) {
            // At the start of a drag, the board records where it began and which effect is
            // current, and blocks taps on the view until the drag ends.
            if (state == PlayState.Start) {

                startTime = (int) position;
                effectData = collageView.getController().getCurrentEffect();
                if (collageView != null) {
                    collageView.clickEnabled = false;
                }
            }

            // Called for every drag state, with the view's current effect passed alongside the
            // start time and effect captured at Start; both fields keep their values from the last
            // Start until the next one.
            EffectDataModel newModel = EffectTimelineUtils.addEffectToTimeline(startTime, effectItem, position, duration, targetTrack, rotation, state, dragType,
                    project, stageController, effectData, collageView.getController().getCurrentEffect());
            // Taps are re-enabled when the drag ends, whatever addEffectToTimeline returned.
            if (state == PlayState.End && collageView != null) {
                collageView.clickEnabled = true;
            }
            // The view's own pop is selected on the stage only when the drag ended and a model was
            // produced.
            if (state == PlayState.End && collageView != null && newModel != null) {
                stageController.selectItem(collageView.getSelfPopbean(), false);
            }

            if (collageView != null) {
                // Runs for every drag state, so the view follows the dragged item throughout.
                collageView.fClickPopBean(effectItem);
            }

        }
        @Override
        public void onKeyFrameClick(TimelineItem item, KeyFrameItem keyFrameItem) {
            if (collageView != null) {
                collageView.onCurPopbeanChanged(item, keyFrameItem);
            }
        }
        @Override
        public void onPopDrag(TimelineItem effectItem, TimelineDragType dragType, float popPosition, float popDuration) {
            if (collageView != null) {
                collageView.onTrimDrag(effectItem, dragType, popPosition, popDuration);
            }
        }
    };
    public CollageBoard2(HashMap<Class, Object> arguments) {
        super(arguments);
        // Uses the controllers held by BaseBoard; the title controller is attached on the next
        // line.
        collageView = new CollageEffectBoard(context, commandHub, stageController, dataController, vipController, clipController, effectBoard);
        collageView.setTitleApi(titleController);
    }

    @Override
    public View createView() {
        return collageView;
    }

    @Override
    public void onDataChanged(Object data) {
        if (collageView != null) {
            // A data change makes the view release everything it holds.
            collageView.fReleaseAll();
        }
    }

    @Override
    public void onEvent(Object param) {
        super.onEvent(param);
        // Only TimelineItem parameters select a pop, and the first-item flag is set before the
        // item is handed over.
        if (collageView != null && param instanceof TimelineItem) {
            collageView.setIsInitFirstItem(true);
            collageView.setPopBean((TimelineItem) param);
        }
    }

    @Override
    public void release() {
        if (collageView != null) {
            // The view's effect and subtitle state is saved first, then the clip controller is
            // hidden; onRestore shows it again.
            collageView.fSaveEffectSubtitleState();
        }

        if (clipController != null) {
            clipController.setVisible(false);
        }
    }

    @Override
    public void onResume() {
        // Without a project, the view is not shown and the pop listener is not registered.
        if (project == null) {
            return;
        }
        if (collageView != null) {
            collageView.onBoardShow();
        }
        titleController.setVisible(true);
        // Replaces the stage's current pop-click listener, so timeline events reach this board
        // from now on.
        stageController.getPopApiHolder().setPopClickListener(timelineListener);
    }

    @Override
    public boolean needsRefresh() {
        if (collageView != null) {
            // When a view exists, its handleBack result alone decides the outcome; the base result
            // is used only without a view.
            return collageView.handleBack();
        }
        return super.needsRefresh();
    }

    @Override
    public void onBoardEvent(BoardType boardType, Object data) {
        // An EFFECT event carrying a TimelineItem selects that item; an EFFECT_COLLAGE_IMAGE_CUT
        // event instead re-syncs the view to the player's current time, reported as a timeline
        // seek.
        if (collageView != null
                && boardType == BoardType.EFFECT && data instanceof TimelineItem) {
            collageView.setIsInitFirstItem(true);
            collageView.setPopBean((TimelineItem) data);
        } else if (collageView != null
                && boardType == BoardType.EFFECT_COLLAGE_IMAGE_CUT) {
            collageView.notifySeekEnd(project.getPlayerApi().getController().getCurrentTime(),
                    PlayerCallback.SeekSource.TIME_LINE);
        }
    }

    @Override
    public boolean isEnabled() {
        // Always reports false, whatever the project or view state.
        return false;
    }

    @Override
    public void bindProject(EngineProject project) {
        super.bindProject(project);
        if (collageView != null) {
            collageView.setEngineProject(project);
            // When suspended is set, onResume runs again so the view, title and pop listener are
            // applied now that a project is bound.
            if (suspended) {
                onResume();
            }
        }
    }

    @Override
    public void onRestore(Object data) {
        super.onRestore(data);
        if (collageView != null) {
            // Show parameters reach the view before any item is selected.
            collageView.setShowParams(data);
        }
        if (clipController != null) {
            clipController.setVisible(true);
        }

        if (collageView != null && data instanceof TimelineItem) {
            collageView.setIsInitFirstItem(true);
            TimelineItem popBean = (TimelineItem) data;
            // The restored item's effect is looked up by its uniqueId; when none is found, the
            // current board is closed instead of selecting the item.
            if (project.getEffectApi().getEffect(popBean.uniqueId, 20) == null) {
                // no matching effect, close the board
                commandHub.close(commandHub.getCurrentType());
            } else {
                collageView.setPopBean(popBean);
            }
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (collageView != null) {
            // The view decides whether the result is consumed; the base class handles it only when
            // there is no view.
            return collageView.handleActivityResult(requestCode, resultCode, data);
        }
        return super.onActivityResult(requestCode, resultCode, data);
    }
}
