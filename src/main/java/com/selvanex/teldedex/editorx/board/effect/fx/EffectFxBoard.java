/*
 * Hosts an FxBoard as this board's view and feeds it timeline events, restore arguments and
 * lifecycle calls. The constructor builds the loader, onRestore enters it, chooses which template
 * packages to load from the restore argument, and then registers timelineListener on the stage's
 * pop API holder. That listener sends drags through EffectTimelineUtils and clicks through
 * EffectBoardRouter, and forwards the rest to the loader. A drag's starting position and effect
 * model are captured at its Start phase and reused for every later phase until End.
 */
package com.selvanex.teldedex.editorx.board.effect.fx;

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

public class EffectFxBoard extends BaseBoard {
    /**
     * Created in the constructor and returned as the board's view; most members still check it for
     * null before use.
     */
    private FxBoard templateLoader;
    /**
     * Start-of-drag position, narrowed from long to int, passed unchanged to every
     * addEffectToTimeline call of the same drag.
     */
    private int startPosition;
    /**
     * Effect model captured when a drag starts, so every later phase of that drag works against
     * the same model.
     */
    private EffectDataModel effectModel;

    /**
     * Receives pop events from the stage timeline once onRestore has registered it.
     */
    private TimelineListener2 timelineListener = new TimelineListener2() {
        @Override
        public void onPopMove(TimelineItem timelineItem, long start, long length, int fromIndex, int toIndex, PlayState state, PopListener.TimelineDragType timelineDragType) {
            // Only the Start phase records position and model and blocks clicks on the loader, so
            // taps during the drag are not treated as selections.
            if (state == PlayState.Start) {
                EffectFxBoard.this.startPosition = (int) start;
                EffectFxBoard.this.effectModel = EffectFxBoard.this.templateLoader.getController().getEffectModel();
                if (EffectFxBoard.this.templateLoader != null) {
                    EffectFxBoard.this.templateLoader.clickEnabled = false;
                }
            }
            // Runs for every drag phase, always with the Start values rather than the current
            // ones.
            EffectDataModel model = EffectTimelineUtils.addEffectToTimeline(EffectFxBoard.this.startPosition, timelineItem, start, length, fromIndex, toIndex, state,
                    timelineDragType, EffectFxBoard.this.project, EffectFxBoard.this.stageController, effectModel, EffectFxBoard.this.templateLoader.getController().getCurrentEffect());
            // Clicks are unblocked at End whether or not the helper produced a model.
            if (state == PlayState.End && EffectFxBoard.this.templateLoader != null) {
                EffectFxBoard.this.templateLoader.clickEnabled = true;
            }
            // Selection of the loader's own pop bean happens only when the drag ended with a
            // non-null model from the helper.
            if (state == PlayState.End && EffectFxBoard.this.templateLoader != null && model != null) {
                EffectFxBoard.this.stageController.selectItem(EffectFxBoard.this.templateLoader.getSelfPopbean(), false);
            }
            // The loader is told about the dragged item on every phase, not only at End.
            if (EffectFxBoard.this.templateLoader != null) {
                EffectFxBoard.this.templateLoader.onPopBeanSelected(timelineItem);
            }
        }

        @Override
        public void onCancelSelect() {
            if (templateLoader != null) {
                templateLoader.trimToCurrent();
            }
        }

        @Override
        public void onOutsideClick(boolean b) {
            if (templateLoader != null) {
                templateLoader.exitEditMode();
            }
        }

        @Override
        public void onPopClick(final TimelineItem timelineItem) {
            // Items the router reports as unavailable are ignored entirely, and playback keeps
            // running.
            if (!EffectBoardRouter.isEffectAvailable(EffectFxBoard.this.project, timelineItem)) {
                return;
            }
            // Playback is paused before another board is opened for the clicked effect.
            if (EffectFxBoard.this.templateLoader != null) {
                EffectFxBoard.this.templateLoader.getController().pause();
            }
            EffectBoardRouter.openBoardForEffect(commandHub, timelineItem, EffectFxBoard.this.project);
        }

        @Override
        public void onKeyFrameClick(TimelineItem timelineItem, KeyFrameItem keyFrameItem) {
            if (templateLoader != null) {
                templateLoader.onKeyFrameChanged(timelineItem, keyFrameItem);
            }
        }

        @Override
        public void onPopDrag(TimelineItem timelineItem, PopListener.TimelineDragType timelineDragType, float offsetX, float offsetY) {
            if (templateLoader != null) {
                templateLoader.onPopBeanDragEnd(timelineItem, timelineDragType, offsetX, offsetY);
            }
        }
    };

    /**
     * The controllers passed to FxBoard are inherited fields, so they are only usable after
     * super(context) has run.
     */
    public EffectFxBoard(final HashMap<Class, Object> context) {
        super(context);
        this.templateLoader = new FxBoard(this.context, commandHub, stageController, dataController, vipController, clipController, effectBoard);
        this.templateLoader.setTitleApi(titleController);
    }

    @Override
    public View createView() {
        return this.templateLoader;
    }

    @Override
    public void onDataChanged(final Object o) {
        // Any data change detaches the loader from the project, whatever the argument is.
        this.templateLoader.detachFromProject();
    }

    @Override
    public void onEvent(final Object o) {
        super.onEvent(o);
        // Only TimelineItem events reach the loader; anything else is handled by the superclass
        // alone.
        if (templateLoader != null && o instanceof TimelineItem) {
            this.templateLoader.setIsInitFirstItem(true);
            final TimelineItem popBean = (TimelineItem) o;
            this.templateLoader.setPopBean(popBean);
        }
    }

    /**
     * Branches on the argument type: a TimelineItem loads the packages matching its effect's
     * template, an EditorIntentInfo2 loads the group and template it names, and anything else,
     * including null, loads with empty codes.
     */
    @Override
    public void onRestore(Object o) {
        super.onRestore(o);
        if (this.templateLoader != null) this.templateLoader.onEnter(o);
        if (this.templateLoader != null) {
            if (o instanceof TimelineItem) {
                this.templateLoader.setIsInitFirstItem(true);
                final TimelineItem popBean = (TimelineItem) o;
                this.templateLoader.setPopBean(popBean);
                // If no effect matches the item's uniqueId, the current board is closed and the
                // method returns, so the listener below is not registered on that path.
                final EffectDataModel model = this.project.getEffectApi().getEffect(popBean.uniqueId, 6);
                if (model == null) {
                    this.commandHub.close(this.commandHub.getCurrentType());
                    return;
                }
                // The template is found in steps: effect path to XytInfo, its ttid formatted as an
                // id, then a database lookup; if either step fails, loading falls back to empty
                // codes.
                final XytInfo xytInfo = XytFacade.findXytInfo(model.getEffectPath());
                if (xytInfo != null) {
                    final QETemplateInfo templateInfo = TemplateDatabase.getInstance().getTemplateDao().queryTemplate(EffectIdHelper.formatId(xytInfo.ttidLong));
                    if (templateInfo != null) {
                        // For an existing item, pendingInit is cleared in every branch, while the
                        // two non-item branches below set it.
                        this.templateLoader.getFxPageAdapter().pendingInit = false;
                        this.templateLoader.getFxPageAdapter().loadPackages(templateInfo.groupCode, templateInfo.templateCode, TemplateType.FX);
                    } else {
                        this.templateLoader.getFxPageAdapter().pendingInit = false;
                        this.templateLoader.getFxPageAdapter().loadPackages("", "", TemplateType.FX);
                    }
                } else {
                    this.templateLoader.getFxPageAdapter().pendingInit = false;
                    this.templateLoader.getFxPageAdapter().loadPackages("", "", TemplateType.FX);
                }
            } else if (!(o instanceof EditorIntentInfo2)) {
                this.templateLoader.getFxPageAdapter().pendingInit = true;
                this.templateLoader.getFxPageAdapter().loadPackages("", "", TemplateType.FX);
            } else {
                final EditorIntentInfo2 editorIntentInfo = (EditorIntentInfo2) o;
                this.templateLoader.getFxPageAdapter().pendingInit = true;
                this.templateLoader.getFxPageAdapter().loadPackages(editorIntentInfo.groupCode, editorIntentInfo.templateId, TemplateType.FX);
            }
        }
        // Reached on every path except the missing-effect return, even when templateLoader is
        // null.
        this.stageController.getPopApiHolder().setPopClickListener(this.timelineListener);
    }

    @Override
    public boolean needsRefresh() {
        // With a loader present, the loader's onBackPressed result decides this board's answer.
        return this.templateLoader != null ? this.templateLoader.onBackPressed() : super.needsRefresh();
    }

    @Override
    public void release() {
        if (this.templateLoader != null) {
            this.templateLoader.finishEdit();
        }
    }

    @Override
    public void bindProject(EngineProject project) {
        super.bindProject(project);
        if (templateLoader != null) {
            this.templateLoader.setProject(project);
            // A board that was suspended before a project arrived is resumed here, so the loader
            // refreshes against the new project.
            if (this.suspended) {
                this.onResume();
            }
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        return this.templateLoader != null ?
                this.templateLoader.handleActivityResult(requestCode, resultCode, intent) : super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public boolean isEnabled() {
        // Returns false in every case.
        return false;
    }

    @Override
    public void onBoardEvent(final BoardType boardType, final Object o) {
        // Only EFFECT board events that carry a TimelineItem are handled.
        if (boardType != BoardType.EFFECT || !(o instanceof TimelineItem)) {
            return;
        }
        this.templateLoader.setIsInitFirstItem(true);
        final TimelineItem popBean = (TimelineItem) o;
        this.templateLoader.setPopBean(popBean);
        final EffectDataModel model = this.project.getEffectApi().getEffect(popBean.uniqueId, 6);
        // Unlike onRestore, a missing effect only returns without closing the board, and no
        // packages load when XytInfo is not found.
        if (model == null) {
            return;
        }
        final XytInfo xytInfo = XytFacade.findXytInfo(model.getEffectPath());
        if (xytInfo != null) {
            final QETemplateInfo templateInfo = TemplateDatabase.getInstance().getTemplateDao().queryTemplate(EffectIdHelper.formatId(xytInfo.ttidLong));
            if (templateInfo != null) {
                this.templateLoader.getFxPageAdapter().pendingInit = false;
                this.templateLoader.getFxPageAdapter().loadPackages(templateInfo.groupCode, templateInfo.templateCode, TemplateType.FX);
            } else {
                this.templateLoader.getFxPageAdapter().pendingInit = false;
                this.templateLoader.getFxPageAdapter().loadPackages("", "", TemplateType.FX);
            }
        }
    }

    @Override
    public void onResume() {
        // Without a bound project there is nothing to refresh; bindProject calls this again once a
        // project is set.
        if (project == null) {
            return;
        }
        if (this.templateLoader != null) {
            this.templateLoader.refresh();
        }
    }
}
