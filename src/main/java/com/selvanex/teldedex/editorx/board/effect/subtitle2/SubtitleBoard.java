/*
 * Hosts the SubtitleOpView2 editing view, wires it to the controllers that BaseBoard supplies from
 * the dependency map, and routes lifecycle, activity results, back presses and board events to it.
 * onRestore and onBoardEvent decide how the view starts. One way edits an existing timeline item:
 * its template package is found from the effect path through XytFacade and the template database.
 * The other adds a new subtitle, using an intent's group and template codes or defaults. onResume
 * installs timelineListener on the stage's pop API, so drags, clicks and key-frame taps on
 * timeline items reach the view.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import android.content.Intent;
import android.text.TextUtils;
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
import com.selvanex.teldedex.supertimeline.listener.PopListener.TimelineDragType;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.TemplateDatabase;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.util.EffectIdHelper;

import java.util.HashMap;

public class SubtitleBoard extends BaseBoard {
    /**
     * Start position saved when a pop drag begins and passed to every later step of the same drag.
     */
    private int currentIndex = 0;
    /**
     * Effect model snapshot taken at drag start. On each drag step it is passed to
     * EffectTimelineUtils.addEffectToTimeline alongside the live model.
     */
    private EffectDataModel effectModel;
    private SubtitleOpView2 subtitleView;
    /**
     * Installed on the stage controller's pop API in onResume. Each handler forwards timeline
     * events to subtitleView.
     */
    private TimelineListener2 timelineListener = new TimelineListener2() {
        @Override
        public void onCancelSelect() {
            if (subtitleView != null) {
                subtitleView.updateTrimBarRange();
            }
        }

        @Override
        public void onOutsideClick(boolean flag) {
            if (subtitleView != null) {
                subtitleView.finish();
            }
        }

        @Override
        public void onPopMove(TimelineItem timelineItem, long start, long end, int startIndex, int endIndex, PlayState state, TimelineDragType dragType) {
            // At PlayState.Start the start position and current effect model are saved and view
            // clicks are disabled, so later calls in the same drag receive the state from its
            // beginning.
            if (state == PlayState.Start) {
                currentIndex = (int) start;
                effectModel = subtitleView.getController().getEffectModel();
                if (subtitleView != null) {
                    subtitleView.clickEnabled = false;
                }
            }

            // Runs for every drag state. The returned model is checked only at End, where a
            // non-null result reselects the view's current pop bean on the stage.
            EffectDataModel effectDataModel = EffectTimelineUtils.addEffectToTimeline(
                    currentIndex,
                    timelineItem,
                    start,
                    end, startIndex, endIndex, state, dragType,
                    project,
                    stageController,
                    effectModel,
                    subtitleView.getController().getEffectModel());
            // Clicks disabled at Start are re-enabled only when the drag reports End.
            if (state == PlayState.End && subtitleView != null) {
                subtitleView.clickEnabled = true;
            }
            if (state == PlayState.End && subtitleView != null && effectDataModel != null) {
                stageController.selectItem(subtitleView.getCurrentPopbean(), false);
            }
            // The view is told about the changed item on every drag step, Start included.
            if (subtitleView != null) {
                subtitleView.onTimelineItemChanged(timelineItem);
            }
        }

        @Override
        public void onKeyFrameClick(TimelineItem tmItem, KeyFrameItem item) {
            if (subtitleView != null) {
                subtitleView.setKeyFramePoint(tmItem, item);
            }
        }

        @Override
        public void onPopDrag(TimelineItem timelineItem, TimelineDragType dragType, float dx, float dy) {
            if (subtitleView != null) {
                subtitleView.onTimelineDrag(timelineItem, dragType, dx, dy);
            }
        }

        @Override
        public void onPopClick(TimelineItem timelineItem) {
            // Clicks on items that EffectBoardRouter rejects are ignored. Otherwise playback is
            // paused before EffectBoardRouter opens the board for the clicked item.
            if (!EffectBoardRouter.isEffectAvailable(project, timelineItem)) {
                return;
            }
            if (subtitleView != null) {
                subtitleView.getController().pause();
            }
            EffectBoardRouter.openBoardForEffect(commandHub,
                    timelineItem,
                    project);
        }


    };

    /**
     * The view is built first and then bound to the controllers inherited from BaseBoard. Clip
     * touch is hidden here and set back in release.
     */
    public SubtitleBoard(HashMap<Class, Object> dependencies) {
        super(dependencies);
        subtitleView = new SubtitleOpView2(context, vipController, baseController);

        titleController.setVisible(true);

        subtitleView.bindControllers(commandHub, stageController, dataController, clipController, effectBoard, titleController);
        clipController.setTouchHidden(true);
        clipController.setTouchHidden(true);
    }

    @Override
    public View createView() {
        return subtitleView;
    }

    /**
     * Runs the board's onResume, which returns early without a project, before the view's
     * onActivityResume.
     */
    @Override
    public void onShow() {
        onResume();
        if (subtitleView != null) {
            subtitleView.onActivityResume();
        }
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (subtitleView != null) {
            return subtitleView.handleActivityResult(requestCode, resultCode, data);
        } else {
            return false;
        }
    }

    @Override
    public boolean needsRefresh() {
        // Delegates to the view's onBackPressed and returns its result; false without a view.
        if (subtitleView != null) {
            boolean isBackPressed = subtitleView.onBackPressed();
            return isBackPressed;
        } else {
            return false;
        }
    }

    @Override
    public void onRestore(Object data) {
        if (subtitleView == null) {
            return;
        }
        subtitleView.bindData(data);
        if (data instanceof TimelineItem) {
            subtitleView.setIsInitFirstItem(true);
            subtitleView.setAddMode(false);
            TimelineItem bean = (TimelineItem) data;
            // Looks up the effect by the item's unique id, using the same argument 3 that
            // onBoardEvent uses. If the effect no longer exists, the current board is closed
            // instead of editing.
            EffectDataModel transEffectModel = project.getEffectApi().getEffect(bean.uniqueId, 3);
            if (transEffectModel == null) {
                commandHub.close(commandHub.getCurrentType());
            } else {
                subtitleView.setPopBean(bean);
                // XytFacade resolves the effect file to its XytInfo, whose ttid is formatted and
                // queried in the template database. A hit loads that group and template and
                // returns early.
                XytInfo xytInfo = XytFacade.findXytInfo(transEffectModel.getEffectPath());
                if (xytInfo != null) {
                    QETemplateInfo info = TemplateDatabase.getInstance().getTemplateDao().queryTemplate(EffectIdHelper.formatTtid(xytInfo.ttidLong));

                    if (info != null) {
                        subtitleView.getAdapter().pendingInit = false;
                        subtitleView.getAdapter().loadPackages(info.groupCode, info.templateCode, TemplateType.SUBTITLE);
                        return;
                    }
                }
                // Fallback when the file has no XytInfo or no database record: packages are loaded
                // with empty group and template codes.
                subtitleView.setIsInitFirstItem(true);
                subtitleView.getAdapter().pendingInit = false;
                subtitleView.getAdapter().loadPackages("", "", TemplateType.SUBTITLE);
            }
        } else {
            // Any other type, or null, is handled the same as an intent without a group code.
            EditorIntentInfo2 editorIntentInfo2 = data instanceof EditorIntentInfo2 ? (EditorIntentInfo2) data : null;
            if (editorIntentInfo2 == null || TextUtils.isEmpty(editorIntentInfo2.groupCode)) {
                subtitleView.setShowKeyBoard(true);
                subtitleView.setIsInitFirstItem(true);
                subtitleView.getAdapter().pendingInit = false;
                subtitleView.getAdapter().loadPackages("", "", TemplateType.SUBTITLE);
                // New subtitles start from a bundled preset asset, loaded right after the package
                // request.
                subtitleView.loadPresetData("assets_android://teldedex/bubbleframe/0x0900000000000000.xyt", null);
            } else {
                // pendingInit is set to true in both branches. Only a missing templateId also
                // turns off first-item initialisation.
                if (TextUtils.isEmpty(editorIntentInfo2.templateId)) {
                    subtitleView.getAdapter().pendingInit = true;
                    subtitleView.setIsInitFirstItem(false);
                } else {
                    subtitleView.getAdapter().pendingInit = true;
                }
                subtitleView.getAdapter().loadPackages(
                        editorIntentInfo2.groupCode,
                        editorIntentInfo2.templateId,
                        TemplateType.SUBTITLE);

                // The style tab is shown after the packages are requested.
                subtitleView.showStyleTab();

            }
        }
    }

    @Override
    public void bindProject(EngineProject engineProject) {
        // The view gets the same project after the base class binds it. A board that was suspended
        // resumes now, because onResume returns early while project is null.
        super.bindProject(engineProject);
        if (subtitleView != null) {
            subtitleView.setQeWorkSpace(engineProject);

            if (suspended) {
                onResume();
            }
        }
    }

    @Override
    public void onBoardEvent(BoardType boardType, Object obj) {
        // Unlike onRestore, a missing effect just returns without closing the board, and the pop
        // bean is set before the lookup. If the effect file has no XytInfo, no packages are
        // loaded.
        if (boardType == BoardType.EFFECT) {
            if (obj instanceof TimelineItem) {
                subtitleView.setIsInitFirstItem(true);
                subtitleView.setAddMode(false);
                TimelineItem bean = (TimelineItem) obj;
                subtitleView.setPopBean(bean);
                EffectDataModel transEffectModel = project.getEffectApi().getEffect(bean.uniqueId, 3);
                if (transEffectModel == null) {
                    return;
                }

                XytInfo xytInfo = XytFacade.findXytInfo(transEffectModel.getEffectPath());

                if (xytInfo != null) {
                    QETemplateInfo info = TemplateDatabase.getInstance().getTemplateDao().queryTemplate(EffectIdHelper.formatTtid(xytInfo.ttidLong));

                    if (info != null) {
                        subtitleView.getAdapter().pendingInit = false;
                        subtitleView.getAdapter().loadPackages(info.groupCode, info.templateCode, TemplateType.SUBTITLE);
                    } else {
                        subtitleView.setIsInitFirstItem(true);
                        subtitleView.getAdapter().pendingInit = false;
                        subtitleView.getAdapter().loadPackages("", "", TemplateType.SUBTITLE);
                    }
                }
            }
        } else {
            // Only the integer 1 hides the choose view and shows the second view; other values and
            // types are ignored.
            if (boardType == BoardType.EFFECT_STYLE_EDIT) {
                if (obj instanceof Integer) {
                    if ((int) obj == 1) {
                        if (subtitleView != null) {
                            subtitleView.setChooseViewShow(false);
                            subtitleView.setSecondViewShow(true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onEvent(Object obj) {
        // The base class handles the event first. A TimelineItem then becomes the view's pop bean
        // without any packages being reloaded.
        super.onEvent(obj);
        if (subtitleView != null && obj instanceof TimelineItem) {
            subtitleView.setIsInitFirstItem(true);
            TimelineItem bean = (TimelineItem) obj;
            subtitleView.setPopBean(bean);
        }
    }

    @Override
    public void onDataChanged(Object obj) {
        // Any data change pauses the view. The argument is not read, which lets onPause call this
        // with null.
        if (subtitleView != null) {
            subtitleView.onPause();
        }
    }

    @Override
    public void onResume() {
        // Does nothing until a project is bound; bindProject calls here again if the board was
        // suspended.
        if (project == null) {
            return;
        }
        if (subtitleView != null) {
            subtitleView.onResume();
        }
        stageController.getPopApiHolder().setPopClickListener(timelineListener);
    }

    @Override
    public void onPause() {
        onDataChanged(null);
        if (subtitleView != null) {
            subtitleView.onActivityPause();
        }
    }

    @Override
    public void release() {
        // Destroys the view, sets the title visible and shows clip touch again. clipController is
        // null-checked here, unlike in the constructor.
        if (subtitleView != null) {
            subtitleView.onDestroy();
        }
        titleController.setVisible(true);
        if (clipController != null) {
            clipController.setTouchHidden(false);
            clipController.setTouchHidden(false);
        }
    }

}
