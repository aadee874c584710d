/*
 * Runs the shared bottom panel for editing one effect on a video timeline: a resizable choose
 * panel, a second page of edit buttons, a trim bar, and an on-screen layer that moves, scales,
 * rotates and flips the effect. Subclasses supply the pager adapter, template type, board type and
 * button actions, and most work goes through the controller returned by getController. Selecting a
 * timeline item through setPopBean clones the effect into a working copy and an original snapshot,
 * shows the second page, and syncs the layer target and key frame markers. Player seeks, engine
 * tasks and layer gestures all update the same shared state: the current pop bean, the key frame
 * manager's modified flag, the layer target and the button states. setShowParams registers an
 * engine backup keyed by the group id, which a reset later undoes to and a save drops.
 */
package com.selvanex.teldedex.editorx.board.effect.ui;

import teldedex.engine.clip.QKeyFrameMaskData;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import unnamed.DisplayUtils;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.effect.BaseEffectBoard;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.effect.EffectChangeChecker;
import com.selvanex.teldedex.editorx.board.effect.EffectPageAdapter;
import com.selvanex.teldedex.editorx.board.effect.collage.CollageEffectPagerAdapter;
import com.selvanex.teldedex.editorx.board.effect.collage.event.HideKeyboardEvent;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.board.effect.keyframe.KeyFrameContext;
import com.selvanex.teldedex.editorx.board.effect.keyframe.KeyFrameManager;
import com.selvanex.teldedex.editorx.board.effect.subtitle.SubtitleEffectBoard;
import com.selvanex.teldedex.editorx.board.effect.ui.effectTab.EffectTabView;
import com.selvanex.teldedex.editorx.board.event.BoardEventRecorder;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.guide.GuideManager;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.controller.progress.BottomController;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.e.ConfirmDialogHelper;
import com.selvanex.teldedex.editorx.widget.trimBar.TrimBarEffectHelper;
import com.selvanex.teldedex.editorx.widget.trimBar.TrimBarView;
import com.selvanex.teldedex.editorx.widget.viewpager.EffectViewPager;
import com.selvanex.teldedex.editorx.widget.viewpager.RecyclerIndicatorView;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.KeyFrameCommand;
import com.selvanex.teldedex.sdk.effect.EffectPosCommand;
import com.selvanex.teldedex.sdk.effect.EffectModelUpdateOperate;
import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.listener.PopListener;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.TemplateDatabase;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.latest.LatestDataStore;
import com.selvanex.teldedex.ui.view.TextSeekBar;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectKeyFrameRange;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.model.effect.TextAnimInfo;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.ColorResources;
import androidx.core.content.ContextCompat;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public abstract class EffectBoardView extends RelativeLayout implements CollageView {
    /**
     * Timeline item of the effect being edited, or null when nothing is selected. setPopBean,
     * setSecondViewShow and fEnterSecondPage set it, and fReleaseSelect clears it. The seek
     * listener and fRefreshKeyFrames need it non-null before they touch the timeline's key frame
     * markers.
     */
    public TimelineItem currentPopBean;
    private RelativeLayout mainLayout;
    private TrimBarView trimBarView;
    private LinearLayout secondLayout;
    private RelativeLayout backLayout;
    private ImageView expandButton;
    private FrameLayout boardTopLayout;
    /**
     * Raw screen Y the last applied drag step was measured from. It moves forward after each
     * applied step, so dragDelta is measured per step and not from the first touch.
     */
    private int dragStartY;
    private int lastTouchY;
    /**
     * Largest choose panel height: 90% of the screen height minus 44 dp. On a 2000 px screen at 3x
     * density this is 1800 - 132 = 1668 px.
     */
    private int maxChooseHeight;
    private int screenHeight;
    /**
     * Snap threshold at 70% of the screen height. On release, a panel at or below this height
     * snaps down to minChooseHeight.
     */
    private int expandThresholdHeight;
    private int dragDelta;
    /**
     * fExpandAnim sets this to the opposite of its argument. During a drag and on release it
     * briefly holds whether the height is at or below expandThresholdHeight. Release then passes
     * that value to fExpandAnim, which overwrites it.
     */
    protected boolean expanded;
    protected SimpleIconTextView addButton;
    protected SimpleIconTextView editButton;
    protected SimpleIconTextView resetButton;
    /**
     * Clone of the effect taken in setPopBean before any edit. handleBack compares it with the
     * current effect to decide whether to ask before discarding.
     */
    protected EffectDataModel originalEffectModel;
    protected HoverCallback titleApi;
    protected KeyFrameManager keyFrameHelper;
    protected LatestDataStore recent;
    protected SimpleIconTextView deleteButton;
    /**
     * True while the second page of edit buttons is shown. handleBack and the layer's delete
     * handler pick their path on it, and onBoardShow uses it to decide mini mode.
     */
    protected boolean secondViewShown;
    protected SimpleIconTextView copyButton;
    protected SimpleIconTextView keyFrameButton;
    protected EffectTabView tabView;
    /**
     * Half the screen height. It is the smallest panel height a drag allows and the height
     * fExpandAnim(true) animates to.
     */
    public int minChooseHeight;
    protected SimpleIconTextView mixModeButton;
    protected SimpleIconTextView volumeButton;
    protected SimpleIconTextView imageCutButton;
    protected LinearLayout eft_chooseView;
    protected EngineProject engineProject;
    /**
     * Gate checked by the edit, add, copy, key frame and delete buttons. The reset and back
     * buttons do not check it.
     */
    public boolean clickEnabled = true;
    protected boolean isInitFirstItem = true;
    /**
     * Bound once, so the same reference is added in registerProjectListener and removed in
     * fReleaseAll.
     */
    private ProjectEventListener projectEventListener = this::onEngineOperate;
    /**
     * Created in the constructor before any other field is set. Its callbacks read fields at call
     * time, so they see values assigned later.
     */
    protected PlaybackListener playListener;
    protected TimelineApi timelineApi;
    protected BoardController2 boardController;
    protected BoardModeHolder fakeLayerApi;
    protected BottomController bottomController;
    private GuideManager guideManager;
    protected VipController vipController;

    /**
     * Builds the playback listener, stores the collaborators, then inflates the views and creates
     * the key frame manager. initViews calls the abstract getTemplateModel, so subclasses must
     * answer it before their own field initializers have run. engineProject stays null until
     * setEngineProject.
     */
    public EffectBoardView(Context context, TimelineApi timelineApi, BoardModeHolder boardModeHolder, BoardController2 boardController2, VipController vipController, BottomController bottomController, GuideManager guideManager) {
        super(context);
        this.playListener = new PlaybackListener() {
            @Override
            public void onSeekStart(int pos, PlayerCallback.SeekSource curSource) {
            }

            // Keeps the buttons and the layer target in step with the playhead during a seek or
            // playback. PLAYER progress first switches the layer to LOCATION mode. The rest runs
            // only for PLAYER progress, and only when there is a current effect with a destination
            // range.
            @Override
            public void onSeekProgress(int pos, PlayerCallback.SeekSource seekBoy) {
                Log.d("effect_board", "onPlayerPlaying() called with: progress = [" + pos + "], seekBoy = [" + seekBoy + "]");
                if (EffectBoardView.this.fakeLayerApi != null && seekBoy == PlayerCallback.SeekSource.PLAYER) {
                    EffectBoardView.this.fakeLayerApi.setMode(BoardModeHolder.BoardMode.LOCATION);
                }
                if (EffectBoardView.this.getController() == null || EffectBoardView.this.getController().getCurrentEffect() == null || EffectBoardView.this.getController().getCurrentEffect().getDestRange() == null) {
                    return;
                }
                if (EffectBoardView.this.fakeLayerApi == null || seekBoy != PlayerCallback.SeekSource.PLAYER) {
                    return;
                }
                // Inside the effect's range, the image cut button is enabled and the layer follows
                // the effect. With key frames, fSyncTarget fetches the interpolated position;
                // without them, the stored position is used. Group 6 gets no target here.
                if (EffectBoardView.this.getController().getCurrentEffect().getDestRange().contains(pos)) {
                    EffectBoardView.this.imageCutButton.setEnabled(true);
                    EffectBoardView.this.imageCutButton.setImageViewRes(EditorDrawableIds.editorx_effect_collage_image_cut);
                    if (EffectBoardView.this.keyFrameHelper.hasKeyFrames() && EffectBoardView.this.getController().getGroupId() != 6) {
                        EffectBoardView.this.fSyncTarget();
                    } else if (EffectBoardView.this.getController().getGroupId() != 6) {
                        EffectBoardView.this.fakeLayerApi.setTarget(EffectBoardView.this.getController().getCurrentEffect().getScaleRotateViewState().mEffectPosInfo);
                    }
                    // Key frame markers are updated only when a pop bean is known. A key frame at
                    // exactly this time becomes the only selected one on the timeline and in the
                    // manager, the manager is marked modified at that time, and the delete icon
                    // shows. Otherwise the add icon shows and all selections are cleared.
                    if (EffectBoardView.this.getController().getGroupId() != 6 && EffectBoardView.this.currentPopBean != null) {
                        EffectBoardView.this.keyFrameButton.setClickable(true);
                        EffectBoardView.this.keyFrameButton.setEnabled(true);
                        EffectBoardView.this.imageCutButton.setEnabled(true);
                        EffectBoardView.this.imageCutButton.setImageViewRes(EditorDrawableIds.editorx_effect_collage_image_cut);
                        KeyFrameItem keyFrameItem = EffectBoardView.this.timelineApi.getPopApiHolder().getKeyFrame(EffectBoardView.this.currentPopBean, pos);
                        if (keyFrameItem != null) {
                            if (EffectBoardView.this.keyFrameHelper == null) {
                                return;
                            }
                            EffectBoardView.this.keyFrameHelper.setModified(true, (int) keyFrameItem.time);
                            EffectBoardView.this.keyFrameButton.setImageViewRes(EditorDrawableIds.editorx_icon_keyframe_delete);
                            EffectBoardView.this.clearKeyFrameSelection(EffectBoardView.this.currentPopBean.keyFrames);
                            keyFrameItem.selected = true;
                            EffectBoardView.this.keyFrameHelper.selectKeyFrameAt(EffectBoardView.this.getController().getCurrentEffect().keyFrameRanges, keyFrameItem);
                            EffectBoardView.this.timelineApi.getPopApiHolder().setPopKeyFrames(EffectBoardView.this.currentPopBean, EffectBoardView.this.currentPopBean.keyFrames);
                        } else if (EffectBoardView.this.keyFrameHelper != null) {
                            EffectBoardView.this.keyFrameHelper.setModified(false, 0);
                            EffectBoardView.this.keyFrameButton.setImageViewRes(EditorDrawableIds.editorx_icon_keyframe_add);
                            EffectBoardView.this.clearKeyFrameSelection(EffectBoardView.this.currentPopBean.keyFrames);
                            EffectBoardView.this.timelineApi.getPopApiHolder().setPopKeyFrames(EffectBoardView.this.currentPopBean, EffectBoardView.this.currentPopBean.keyFrames);
                            EffectBoardView.this.keyFrameHelper.clearSelection(EffectBoardView.this.getController().getCurrentEffect().keyFrameRanges);
                        }
                    }
                } else {
                    // Outside the range, the key frame and image cut buttons are disabled with
                    // their disabled icons and the layer loses its target.
                    EffectBoardView.this.keyFrameButton.setClickable(false);
                    EffectBoardView.this.keyFrameButton.setEnabled(false);
                    EffectBoardView.this.keyFrameButton.setImageViewRes(EditorDrawableIds.editorx_ico_effect_key_disable);
                    EffectBoardView.this.fakeLayerApi.setTarget(null);
                    EffectBoardView.this.imageCutButton.setEnabled(false);
                    EffectBoardView.this.imageCutButton.setImageViewRes(EditorDrawableIds.editorx_ico_image_cut_disable);
                }
            }

            // Final step of a seek; it needs a controller, a current effect with a range, and a
            // layer. Seeks that end from the timeline or the effect redo the full button and
            // target update. A seek ended by the player only restores the editing mode that PLAYER
            // progress had switched to LOCATION.
            @Override
            public void onSeekEnd(int pos, PlayerCallback.SeekSource seekBoy) {
                if (EffectBoardView.this.getController() == null || EffectBoardView.this.getController().getCurrentEffect() == null || EffectBoardView.this.getController().getCurrentEffect().getDestRange() == null || EffectBoardView.this.fakeLayerApi == null) {
                    return;
                }
                if (seekBoy == PlayerCallback.SeekSource.TIME_LINE || seekBoy == PlayerCallback.SeekSource.EFFECT) {
                    // Outside the range: hide reset, disable key frame and image cut, and drop the
                    // target. The layer mode is left as it is.
                    if (!EffectBoardView.this.getController().getCurrentEffect().getDestRange().contains(pos)) {
                        EffectBoardView.this.resetButton.setVisibility(View.GONE);
                        EffectBoardView.this.keyFrameButton.setClickable(false);
                        EffectBoardView.this.keyFrameButton.setEnabled(false);
                        EffectBoardView.this.imageCutButton.setEnabled(false);
                        EffectBoardView.this.imageCutButton.setImageViewRes(EditorDrawableIds.editorx_ico_image_cut_disable);
                        EffectBoardView.this.keyFrameButton.setImageViewRes(EditorDrawableIds.editorx_ico_effect_key_disable);
                        EffectBoardView.this.fakeLayerApi.setTarget(null);
                        return;
                    }
                    // Reset is offered only when the stored position differs from the layer's
                    // default position.
                    if (!EffectBoardView.this.fakeLayerApi.isDefaultPosition(EffectBoardView.this.getController().getCurrentEffect().getScaleRotateViewState().mEffectPosInfo)) {
                        EffectBoardView.this.resetButton.setVisibility(View.VISIBLE);
                    } else {
                        EffectBoardView.this.resetButton.setVisibility(View.GONE);
                    }
                    if (EffectBoardView.this.keyFrameHelper.hasKeyFrames() && EffectBoardView.this.getController().getGroupId() != 6) {
                        EffectBoardView.this.fSyncTarget();
                    } else if (EffectBoardView.this.getController().getGroupId() != 6) {
                        EffectBoardView.this.fakeLayerApi.setTarget(EffectBoardView.this.getController().getCurrentEffect().getScaleRotateViewState().mEffectPosInfo);
                    }
                    // Same key frame marker sync as in onSeekProgress, here for the final playhead
                    // position.
                    if (EffectBoardView.this.getController().getGroupId() != 6 && EffectBoardView.this.currentPopBean != null) {
                        EffectBoardView.this.keyFrameButton.setClickable(true);
                        EffectBoardView.this.keyFrameButton.setEnabled(true);
                        EffectBoardView.this.imageCutButton.setEnabled(true);
                        EffectBoardView.this.imageCutButton.setImageViewRes(EditorDrawableIds.editorx_effect_collage_image_cut);
                        KeyFrameItem keyFrameItem = EffectBoardView.this.timelineApi.getPopApiHolder().getKeyFrame(EffectBoardView.this.currentPopBean, pos);
                        if (keyFrameItem != null) {
                            if (EffectBoardView.this.keyFrameHelper != null) {
                                EffectBoardView.this.keyFrameHelper.setModified(true, (int) keyFrameItem.time);
                                EffectBoardView.this.keyFrameButton.setImageViewRes(EditorDrawableIds.editorx_icon_keyframe_delete);
                                EffectBoardView.this.clearKeyFrameSelection(EffectBoardView.this.currentPopBean.keyFrames);
                                keyFrameItem.selected = true;
                                EffectBoardView.this.keyFrameHelper.selectKeyFrameAt(EffectBoardView.this.getController().getCurrentEffect().keyFrameRanges, keyFrameItem);
                                EffectBoardView.this.timelineApi.getPopApiHolder().setPopKeyFrames(EffectBoardView.this.currentPopBean, EffectBoardView.this.currentPopBean.keyFrames);
                            }
                        } else if (EffectBoardView.this.keyFrameHelper != null) {
                            EffectBoardView.this.keyFrameHelper.setModified(false, 0);
                            EffectBoardView.this.keyFrameButton.setImageViewRes(EditorDrawableIds.editorx_icon_keyframe_add);
                            EffectBoardView.this.clearKeyFrameSelection(EffectBoardView.this.currentPopBean.keyFrames);
                            EffectBoardView.this.timelineApi.getPopApiHolder().setPopKeyFrames(EffectBoardView.this.currentPopBean, EffectBoardView.this.currentPopBean.keyFrames);
                            EffectBoardView.this.keyFrameHelper.clearSelection(EffectBoardView.this.getController().getCurrentEffect().keyFrameRanges);
                        }
                    }
                    // A non-default template gets the mode that includes flip; a default one gets
                    // the mode without it.
                    if (!EffectBoardView.this.getController().getCurrentEffect().getScaleRotateViewState().isDftTemplate) {
                        EffectBoardView.this.fakeLayerApi.setMode(BoardModeHolder.BoardMode.DELETE_FLIP_SCALE);
                    } else {
                        EffectBoardView.this.fakeLayerApi.setMode(BoardModeHolder.BoardMode.DELETE_SCALE);
                    }
                    return;
                }
                if (seekBoy == PlayerCallback.SeekSource.PLAYER && EffectBoardView.this.getController() != null && EffectBoardView.this.getController().getCurrentEffect() != null && EffectBoardView.this.getController().getCurrentEffect().getScaleRotateViewState() != null) {
                    if (!EffectBoardView.this.getController().getCurrentEffect().getScaleRotateViewState().isDftTemplate) {
                        EffectBoardView.this.fakeLayerApi.setMode(BoardModeHolder.BoardMode.DELETE_FLIP_SCALE);
                    } else {
                        EffectBoardView.this.fakeLayerApi.setMode(BoardModeHolder.BoardMode.DELETE_SCALE);
                    }
                }
            }

            @Override
            public void onSeekCancel(int pos, PlayerCallback.SeekSource curSource) {
            }
        };
        this.timelineApi = timelineApi;
        this.boardController = boardController2;
        this.fakeLayerApi = boardModeHolder;
        this.bottomController = bottomController;
        this.guideManager = guideManager;
        this.vipController = vipController;
        initViews(context);
        initKeyFrameHelper();
    }

    /**
     * Called when the board becomes visible; the layer listener is bound before controller.onShow.
     * Mini mode is on only when neither the second page nor the expanded panel is showing.
     * Listeners are registered only when engineProject is already set, and fReleaseAll undoes
     * these registrations.
     */
    public void onBoardShow() {
        bindFakeLayerListener();
        getController().onShow();
        this.bottomController.setMiniMode(!this.secondViewShown && !this.expanded);
        if (this.engineProject != null) {
            this.engineProject.getPlayerApi().getPlayListeners().register(this.playListener);
            registerProjectListener();
        }
        onChooseHidden();
    }

    @Override
    public void refreshView() {
    }

    /**
     * Handler for the key frame button. The seek listener sets the manager's modified flag when
     * the playhead sits on a key frame. So the same button adds a key frame at the current player
     * time when the flag is clear, and removes the current one when it is set. Only an add is
     * recorded as an event.
     */
    public void fToggleKeyFrame() {
        KeyFrameManager helper = this.keyFrameHelper;
        if (!helper.modified) {
            helper.addKeyFrame(getController().getProject().getPlayerApi().getPlayerController().getCurrentTime(), 0, false);
            recordKeyFrame(true);
        } else {
            helper.removeCurrentKeyFrame();
        }
    }

    /**
     * Drops the selection without leaving the board. The controller releases and hides its choose
     * view, and the pop bean is cleared. Whichever of the two known adapter kinds is in use gets
     * an empty tab id or code, so no item stays highlighted.
     */
    public void fReleaseSelect() {
        getController().releaseSelection();
        getController().onChooseViewHidden();
        this.currentPopBean = null;
        if (getPageAdapter() instanceof EffectPageAdapter) {
            EffectPageAdapter effectPageAdapter = (EffectPageAdapter) getPageAdapter();
            effectPageAdapter.setTabId("");
            effectPageAdapter.refreshSelectionOfAdapters();
        } else if (getPageAdapter() instanceof CollageEffectPagerAdapter) {
            CollageEffectPagerAdapter collageEffectPagerAdapter = (CollageEffectPagerAdapter) getPageAdapter();
            collageEffectPagerAdapter.setSelectedCode("");
            collageEffectPagerAdapter.releaseViews();
        }
    }

    /**
     * Keeps the edits. The backup registered in setShowParams under the group id is dropped, so
     * fResetEffectProject can no longer undo to it. The controller then saves, and the mini
     * timeline accepts touches again. Requires titleApi and engineProject to be set.
     */
    public void fSaveEffectSubtitleState() {
        this.titleApi.detachCallback();
        this.engineProject.getEngineController().unregisterBackup(String.valueOf(getController().getGroupId()));
        getController().onChooseViewHidden();
        getController().onSave();
        setMiniTimelineBlock(false);
    }

    /**
     * Reverses onBoardShow and setEngineProject: hides the controller, leaves mini mode,
     * re-enables the other timeline items, and unregisters the playback and project listeners. It
     * also removes the layer listener and hides the trim bar. engineProject must be set.
     */
    public void fReleaseAll() {
        getController().onHide();
        this.bottomController.setMiniMode(false);
        this.timelineApi.setOtherEnabled(true);
        this.engineProject.getPlayerApi().getPlayListeners().unregister(this.playListener);
        this.fakeLayerApi.setActionListener(null);
        this.engineProject.removeEventListener(this.projectEventListener);
        this.trimBarView.hide();
    }

    @Override
    public void releaseResources() {
    }

    /**
     * Computes the panel heights from the screen height, inflates the layout into this view, and
     * wires the touch, key and click handlers. For a 2000 px screen, expandThresholdHeight is
     * 1400, minChooseHeight is 1000, and maxChooseHeight is 1800 minus 44 dp.
     */
    private void initViews(Context context) {
        // The template group for the recent list comes from the subclass's getTemplateModel.
        this.recent = TemplateMgr.getLegacyGroup(30, getTemplateModel());
        this.screenHeight = DisplayUtils.getScreenHeight(getContext());
        this.maxChooseHeight = (int) (this.screenHeight * 0.9f) - TextSeekBar.dpToPx(getContext(), 44.0f);
        int height = this.screenHeight;
        this.expandThresholdHeight = (int) (height * 0.7f);
        this.minChooseHeight = height / 2;
        View viewInflate = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorx_effect_expand_select_view, this, true);
        this.tabView = (EffectTabView) viewInflate.findViewById(ViewIds.etv_tab);
        this.tabView.setVip(this.vipController);
        this.expandButton = (ImageView) viewInflate.findViewById(ViewIds.btn_expand);
        this.secondLayout = (LinearLayout) viewInflate.findViewById(ViewIds.layout_secondId);
        this.backLayout = (RelativeLayout) viewInflate.findViewById(ViewIds.layout_backId);
        this.mixModeButton = (SimpleIconTextView) viewInflate.findViewById(ViewIds.sitv_mixModelId);
        this.addButton = (SimpleIconTextView) viewInflate.findViewById(ViewIds.sitv_add);
        this.editButton = (SimpleIconTextView) viewInflate.findViewById(ViewIds.sitv_editId);
        this.volumeButton = (SimpleIconTextView) viewInflate.findViewById(ViewIds.sitv_volume);
        this.copyButton = (SimpleIconTextView) viewInflate.findViewById(ViewIds.sitv_copyId);
        this.keyFrameButton = (SimpleIconTextView) viewInflate.findViewById(ViewIds.sitv_keyframeId);
        this.deleteButton = (SimpleIconTextView) viewInflate.findViewById(ViewIds.sitv_deleteId);
        this.resetButton = (SimpleIconTextView) viewInflate.findViewById(ViewIds.sitv_reset);
        this.keyFrameButton.setVipShow(IapProductType.KEY_FRAME);
        this.imageCutButton = (SimpleIconTextView) viewInflate.findViewById(ViewIds.sitv_imageCutId);
        this.boardTopLayout = (FrameLayout) viewInflate.findViewById(ViewIds.boardTopId);
        this.mainLayout = (RelativeLayout) viewInflate.findViewById(ViewIds.main_layoutId);
        this.trimBarView = (TrimBarView) viewInflate.findViewById(ViewIds.trimBarViewId);
        this.editButton.setBottomText(AppStringIds.str_editor_sticker_add_replace);
        // Dragging the top bar resizes the choose panel between half and nearly full screen height.
        this.boardTopLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    EffectBoardView.this.dragStartY = (int) motionEvent.getRawY();
                } else if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        // The dim background is cleared while dragging; animateChooseHeight
                        // restores it only when the panel ends expanded.
                        EffectBoardView.this.mainLayout.setBackgroundColor(0);
                        EffectBoardView.this.lastTouchY = (int) motionEvent.getRawY();
                        EffectBoardView.this.dragDelta = EffectBoardView.this.lastTouchY - EffectBoardView.this.dragStartY;
                        if (Math.abs(EffectBoardView.this.dragDelta) > EffectBoardView.this.screenHeight / 100) {
                            EffectBoardView.this.dragStartY = EffectBoardView.this.lastTouchY;
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) EffectBoardView.this.eft_chooseView.getLayoutParams();
                            if (layoutParams.height - EffectBoardView.this.dragDelta <= EffectBoardView.this.maxChooseHeight && layoutParams.height - EffectBoardView.this.dragDelta >= EffectBoardView.this.minChooseHeight) {
                                layoutParams.height -= EffectBoardView.this.dragDelta;
                                EffectBoardView.this.eft_chooseView.setLayoutParams(layoutParams);
                                // Here expanded only mirrors the height test. Mini mode turns on
                                // once the height reaches minChooseHeight, which the range check
                                // allows exactly.
                                EffectBoardView.this.expanded = layoutParams.height <= EffectBoardView.this.expandThresholdHeight;
                                EffectBoardView.this.bottomController.setMiniMode(layoutParams.height <= EffectBoardView.this.minChooseHeight);
                            }
                        }
                    }
                } else {
                    // On release the panel snaps: at or below the threshold it animates to
                    // minChooseHeight, above it to maxChooseHeight. With the example sizes, a
                    // release at 1300 px ends at 1000, and one at 1500 px ends at the maximum.
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) EffectBoardView.this.eft_chooseView.getLayoutParams();
                    EffectBoardView.this.expanded = layoutParams2.height <= EffectBoardView.this.expandThresholdHeight;
                    EffectBoardView.this.fExpandAnim(EffectBoardView.this.expanded);
                }
                // The touch is always consumed, so the following moves and the release keep
                // arriving at this listener.
                return true;
            }
        });
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void call(Object object) {
                onClick((View) object);
            }

            // Reset writes the fixed value 5000 into both center coordinates of the current
            // effect's stored position. It then commits through reloadState, which adds or
            // replaces a key frame when key frames exist, and hands the same object to the layer.
            public void onClick(View view) {
                if (EffectBoardView.this.getController().getCurrentEffect() != null) {
                    EffectPosInfo effectPosInfo = EffectBoardView.this.getController().getCurrentEffect().getScaleRotateViewState().mEffectPosInfo;
                    if (effectPosInfo != null) {
                        EffectBoardView.this.resetButton.setVisibility(View.GONE);
                        effectPosInfo.centerPosY = 5000.0f;
                        effectPosInfo.centerPosX = 5000.0f;
                        EffectBoardView.this.reloadState();
                        EffectBoardView.this.fakeLayerApi.setTarget(effectPosInfo);
                    }
                }
            }
        }, this.resetButton);
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void call(Object object) {
                onClick((View) object);
            }

            // The back arrow on the second page leaves edit mode without asking, unlike
            // handleBack.
            public void onClick(View view) {
                EffectBoardView.this.exitEditMode();
            }
        }, this.backLayout);
        this.eft_chooseView = (LinearLayout) viewInflate.findViewById(ViewIds.layout_expand);
        setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Releasing the back key removes this board from its parent directly; the cast
                // needs the parent to be a ViewGroup. Key down and other keys are not consumed.
                if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                ((ViewGroup) EffectBoardView.this.getParent()).removeView(EffectBoardView.this);
                return true;
            }
        });
        // An empty click listener makes the panel clickable, so taps on its background are
        // consumed instead of reaching the views below. secondLayout gets the same treatment at
        // the end.
        this.eft_chooseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void call(Object object) {
                onClick((View) object);
            }

            // The edit button runs the subclass's onCancelClicked; fHeaderClick, used by the add
            // button below, does nothing at this level.
            public void onClick(View view) {
                if (!EffectBoardView.this.clickEnabled) {
                    return;
                }
                EffectBoardView.this.onCancelClicked();
            }
        }, this.editButton);
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void call(Object object) {
                onClick((View) object);
            }

            public void onClick(View view) {
                if (!EffectBoardView.this.clickEnabled) {
                    return;
                }
                EffectBoardView.this.fHeaderClick();
            }
        }, this.addButton);
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void call(Object object) {
                onClick((View) object);
            }

            // The copy button runs onPrimaryClick and the delete button below runs
            // onSecondaryClick; subclasses define both.
            public void onClick(View view) {
                if (!EffectBoardView.this.clickEnabled) {
                    return;
                }
                EffectBoardView.this.onPrimaryClick();
            }
        }, this.copyButton);
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void call(Object object) {
                onClick((View) object);
            }

            public void onClick(View view) {
                if (!EffectBoardView.this.clickEnabled) {
                    return;
                }
                EffectBoardView.this.fToggleKeyFrame();
            }
        }, this.keyFrameButton);
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void call(Object object) {
                onClick((View) object);
            }

            public void onClick(View view) {
                if (!EffectBoardView.this.clickEnabled) {
                    return;
                }
                EffectBoardView.this.onSecondaryClick();
            }
        }, this.deleteButton);
        this.secondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Reports a key frame add with a fixed label for group 8 or group 20; any other group returns
     * without reporting. fromButton is true from the key frame button and false when reloadState
     * adds a key frame after a gesture.
     */
    private void recordKeyFrame(boolean fromButton) {
        String label;
        if (getController().getGroupId() == 8) {
            label = "\u8d34\u7eb8";
        } else {
            if (getController().getGroupId() != 20) {
                return;
            }
            label = "\u753b\u4e2d\u753b";
        }
        EditorEventRecorder.recordKeyframe(fromButton, label);
    }

    /**
     * Animates the choose panel height over 200 ms, writing each frame through updateChooseHeight
     * on the same layout params object. At the end, the expand button's selected state follows
     * expanded, and the panel background is dimmed only when expanded is true.
     */
    public void animateChooseHeight(int from, int to) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.eft_chooseView.getLayoutParams();
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(from, to);
        valueAnimatorOfInt.addUpdateListener(animation -> updateChooseHeight(layoutParams, animation));
        valueAnimatorOfInt.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                EffectBoardView.this.expandButton.setSelected(EffectBoardView.this.expanded);
                EffectBoardView.this.mainLayout.setBackgroundColor(EffectBoardView.this.expanded ? ContextCompat.getColor(EffectBoardView.this.getContext(), ColorResources.color_99000000) : 0);
            }
        });
        valueAnimatorOfInt.setDuration(200L);
        valueAnimatorOfInt.start();
    }

    // Intentionally empty hook run when a pop bean's effect is loaded.
    private void onEffectLoaded(EffectDataModel effectDataModel) {
    }

    /**
     * Replays the seek end handling for a given time and source, as onEngineOperate does after a
     * position change.
     */
    public void notifySeekEnd(int time, PlayerCallback.SeekSource seekSource) {
        PlaybackListener playbackListener = this.playListener;
        if (playbackListener != null) {
            playbackListener.onSeekEnd(time, seekSource);
        }
    }

    /**
     * Applies the animator's current integer as the panel height and logs each frame.
     */
    void updateChooseHeight(RelativeLayout.LayoutParams layoutParams, ValueAnimator animator) {
        layoutParams.height = (Integer) animator.getAnimatedValue();
        this.eft_chooseView.setLayoutParams(layoutParams);
        Log.d("effect_board", "height:" + ((Integer) animator.getAnimatedValue()).intValue());
    }

    /**
     * The argument is inverted. false animates to maxChooseHeight and leaves mini mode. true
     * animates to minChooseHeight, posts a HideKeyboardEvent and enters mini mode. The expanded flag is
     * set to the opposite of the argument.
     */
    public void fExpandAnim(boolean collapse) {
        int fromHeight;
        int toHeight;
        boolean expand = !collapse;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.eft_chooseView.getLayoutParams();
        this.expanded = expand;
        if (expand) {
            fromHeight = layoutParams.height;
            toHeight = this.maxChooseHeight;
            this.bottomController.setMiniMode(false);
        } else {
            fromHeight = layoutParams.height;
            toHeight = this.minChooseHeight;
            EventBus.getDefault().post(new HideKeyboardEvent(true));
            this.bottomController.setMiniMode(true);
        }
        animateChooseHeight(fromHeight, toHeight);
    }

    /**
     * Only a click on the item already being edited, compared by reference, opens the trim bar,
     * with the flag set to true and no drag type.
     */
    public void fClickPopBean(TimelineItem timelineItem) {
        TimelineItem current = this.currentPopBean;
        if (timelineItem != current) {
            return;
        }
        showTrimBar(current, true, null);
    }

    /**
     * Makes the tapped key frame the only selected one on the timeline. If the manager exists, it
     * also marks it modified at that time, shows the delete icon, and seeks there with the EFFECT
     * source. keyFrameItem must not be null.
     */
    public void onCurPopbeanChanged(TimelineItem timelineItem, KeyFrameItem keyFrameItem) {
        clearKeyFrameSelection(timelineItem.keyFrames);
        keyFrameItem.selected = true;
        this.timelineApi.getPopApiHolder().setPopKeyFrames(timelineItem, timelineItem.keyFrames);
        if (this.keyFrameHelper != null) {
            this.keyFrameHelper.setModified(true, (int) keyFrameItem.time);
            this.keyFrameButton.setImageViewRes(EditorDrawableIds.editorx_icon_keyframe_delete);
            this.timelineApi.seekTo((int) keyFrameItem.time, PlayerCallback.SeekSource.EFFECT);
        }
    }

    /**
     * Center drags are ignored. Edge drags show the trim bar for that edge, but only when the root
     * view is a FrameLayout.
     */
    public void onTrimDrag(TimelineItem timelineItem, PopListener.TimelineDragType timelineDragType, float offset, float move) {
        if (timelineDragType == PopListener.TimelineDragType.Center) {
            return;
        }
        if (getRootView() instanceof FrameLayout) {
            showTrimBar(timelineItem, false, timelineDragType);
        }
    }

    /**
     * Delegates to the shared trim bar helper with the effect type, project, current effect and
     * timeline; z and the drag type pass through unchanged.
     */
    public void showTrimBar(TimelineItem timelineItem, boolean z, PopListener.TimelineDragType timelineDragType) {
        TrimBarEffectHelper.INSTANCE.handleTrimAction(getController().getEffectType(), this.engineProject, getController().getCurrentEffect(), timelineItem, this.trimBarView, this.timelineApi, z, timelineDragType);
    }

    /**
     * Project observer. Failed tasks are ignored. An EffectModelUpdateOperate refreshes the target and
     * key frames unless it asks to skip or the group is 6. A position update is handled only when
     * there are no key frames. A delete leaves edit mode. A key frame task resyncs only while key
     * frames exist. Any other task does nothing.
     */
    void onEngineOperate(BaseTask task) {
        if (!task.success()) {
            return;
        }
        if (task instanceof EffectModelUpdateOperate) {
            if (((EffectModelUpdateOperate) task).skipRefresh) {
                return;
            }
            if (getController().getGroupId() == 6) {
                return;
            }
        } else {
            if (task instanceof EffectPosCommand) {
                if (getController() != null && getController().getGroupId() != 6 && getController().getCurrentEffect() != null) {
                    if (this.keyFrameHelper.hasKeyFrames()) {
                        return;
                    }
                    EffectPosCommand operate = (EffectPosCommand) task;
                    // Without key frames, the engine effects are refreshed. The layer then points
                    // at the new position when the playhead is inside the effect's range, and is
                    // cleared otherwise.
                    if (operate.getEffectDataModel() != null && operate.getEffectDataModel().getScaleRotateViewState() != null) {
                        this.engineProject.getEffectApi().refreshEffects();
                        EffectPosInfo effectPosInfo = operate.getEffectDataModel().getScaleRotateViewState().mEffectPosInfo;
                        if (getController().getCurrentEffect().getDestRange().contains(getController().getPlayerPosition())) {
                            this.fakeLayerApi.setTarget(effectPosInfo);
                        } else {
                            this.fakeLayerApi.setTarget(null);
                        }
                        // The new position info is stored on the current effect first, then a
                        // TIME_LINE seek end is replayed so the reset button and key frame buttons
                        // reflect the new position.
                        getController().getCurrentEffect().getScaleRotateViewState().mEffectPosInfo = effectPosInfo;
                        notifySeekEnd(this.engineProject.getPlayerApi().getPlayerController().getCurrentTime(), PlayerCallback.SeekSource.TIME_LINE);
                        return;
                    }
                }
                return;
            }
            if (task instanceof EffectDeleteAction) {
                exitEditMode();
                return;
            }
            // Reaching the end means an accepted EffectModelUpdateOperate, or a KeyFrameCommand
            // while key frames exist. Both resync the target and rebuild the timeline markers.
            if (!(task instanceof KeyFrameCommand) || !this.keyFrameHelper.hasKeyFrames()) {
                return;
            }
        }
        fSyncTarget();
        fRefreshKeyFrames();
    }

    /**
     * For group 3 effects, builds a temporary subtitle board on the project to create the view
     * state from the effect path. It then fills the working copy's subtitle font model from the
     * stored position. A null model does nothing.
     */
    private void createSubtitle(EffectDataModel effectDataModel) {
        if (effectDataModel == null) {
            return;
        }
        SubtitleEffectBoard subtitleEffectBoard = new SubtitleEffectBoard(getContext(), this.boardController);
        subtitleEffectBoard.project = this.engineProject;
        subtitleEffectBoard.createViewState(false, effectDataModel.getEffectPath(), null);
        effectDataModel.subtitleFontModel = SubtitleEffectBoard.createFontModel(this.engineProject, effectDataModel.getScaleRotateViewState().mEffectPosInfo, getContext());
    }

    /**
     * Stores the project, registers the playback listener, passes the project to the controller if
     * there is one, and adds the project listener. onBoardShow registers the same two listeners
     * again once the project is set.
     */
    public void setEngineProject(EngineProject project) {
        this.engineProject = project;
        project.getPlayerApi().getPlayListeners().register(this.playListener);
        if (getController() != null) {
            getController().setEngineProject(project);
        }
        registerProjectListener();
    }

    /**
     * Registers the playback listener, plus an engine backup keyed by the group id that
     * fResetEffectProject undoes to and fSaveEffectSubtitleState drops. Both steps need a project,
     * and the backup reads the group id from the controller. The params go to the controller
     * unchanged.
     */
    public void setShowParams(Object params) {
        EngineProject project = this.engineProject;
        if (project != null) {
            project.getPlayerApi().getPlayListeners().register(this.playListener);
            this.engineProject.getEngineController().registerBackup(String.valueOf(getController().getGroupId()));
        }
        if (getController() != null) {
            getController().setShowParams(params);
        }
    }

    /**
     * Reports the chosen subtitle with its in, out and loop animations as two comma-separated
     * triples: formatted ids, and whether each needs purchase. A zero id leaves an empty id slot
     * but still writes false as its flag. So an effect with only an in animation gives ids like
     * id,, and flags like true,false,false. A missing effect or any exception sends two empty
     * strings.
     */
    private void reportAnimation(String fxId, String fxName, String tplTitle) {
        String str;
        String str2;
        EffectDataModel effectDataModelK = getController().getCurrentEffect();
        if (effectDataModelK != null) {
            try {
                TextAnimInfo textAnimInfo = getController().getCurrentEffect().mTextAnimInfo;
                StringBuilder sb = new StringBuilder();
                StringBuilder sb2 = new StringBuilder();
                if (textAnimInfo.getAnimInId() > 0L) {
                    sb.append(EffectIdHelper.formatTtid(textAnimInfo.getAnimInId()));
                    sb2.append(IapManager3.getInstance().isNeedToPurchase(EffectIdHelper.formatTtid(textAnimInfo.getAnimInId())));
                } else {
                    sb2.append("false");
                }
                sb.append(",");
                sb2.append(",");
                if (textAnimInfo.getAnimOutId() > 0L) {
                    sb.append(EffectIdHelper.formatTtid(textAnimInfo.getAnimOutId()));
                    sb2.append(IapManager3.getInstance().isNeedToPurchase(EffectIdHelper.formatTtid(textAnimInfo.getAnimOutId())));
                } else {
                    sb2.append("false");
                }
                sb.append(",");
                sb2.append(",");
                if (textAnimInfo.getAnimLoopId() > 0L) {
                    sb.append(EffectIdHelper.formatTtid(textAnimInfo.getAnimLoopId()));
                    sb2.append(IapManager3.getInstance().isNeedToPurchase(EffectIdHelper.formatTtid(textAnimInfo.getAnimLoopId())));
                } else {
                    sb2.append("false");
                }
                str = sb.toString();
                str2 = sb2.toString();
            } catch (Exception e) {
                e.printStackTrace();
                str = "";
                str2 = str;
            }
        } else {
            str = "";
            str2 = str;
        }
        EditorEventRecorder.recordSubtitleChooseInfo(fxId, fxName, tplTitle, str, str2);
    }

    /**
     * Unselects every item in place and ignores a null list. The caller must push the list back to
     * the timeline for it to redraw.
     */
    private void clearKeyFrameSelection(List<KeyFrameItem> list) {
        if (list == null) {
            return;
        }
        Iterator<KeyFrameItem> it = list.iterator();
        while (it.hasNext()) {
            it.next().selected = false;
        }
    }

    /**
     * Passes z straight to fExpandAnim as its collapse flag, so true animates to minChooseHeight
     * and leaves expanded false.
     */
    public void setExpanded(boolean z) {
        fExpandAnim(z);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent intent) {
        return false;
    }

    /**
     * Reports the back press with a fixed label for groups 8, 6 and 20; other groups report
     * nothing.
     */
    private void recordBackEvent() {
        String label;
        if (getController().getGroupId() == 8) {
            label = "\u8d34\u7eb8";
        } else if (getController().getGroupId() == 6) {
            label = "\u7279\u6548";
        } else {
            if (getController().getGroupId() != 20) {
                return;
            }
            label = "\u753b\u4e2d\u753b";
        }
        BoardEventRecorder.recordBack(label);
    }

    /**
     * Adds the bound project listener; engineProject must be set.
     */
    private void registerProjectListener() {
        this.engineProject.addEventListener(this.projectEventListener);
    }

    /**
     * Commits the current effect's position after a gesture or a reset. With key frames, it
     * prepares the update, then replaces the key frame at the playhead if the manager is marked
     * modified. Otherwise it adds one at the current time and records it as not coming from the
     * button. Without key frames, the effect itself is updated.
     */
    private void reloadState() {
        if (this.keyFrameHelper.hasKeyFrames()) {
            getController().prepareKeyFrameUpdate();
            KeyFrameManager helper = this.keyFrameHelper;
            if (helper.modified) {
                helper.replaceKeyFrame(0, false);
            } else {
                helper.addKeyFrame(this.engineProject.getPlayerApi().getPlayerController().getCurrentTime(), 0, false);
                recordKeyFrame(false);
            }
        } else {
            getController().updateCurrentEffect(true);
        }
    }

    private void clearMainBackground() {
        this.mainLayout.setBackgroundColor(0);
    }

    /**
     * Rebuilds the timeline markers for the current pop bean from the effect's key frame ranges,
     * clearing each range's select flag. An item is selected when the timeline already has a key
     * frame at the playhead with the same time, and the manager is then marked modified at the
     * playhead. Example: ranges at 0, 1000 and 2500 with the playhead on the 1000 marker give
     * three items, the middle one selected, with the delete icon. With no match, the add icon
     * shows.
     */
    protected void fRefreshKeyFrames() {
        if (getController().getCurrentEffect() == null || this.currentPopBean == null) {
            return;
        }
        List<EffectKeyFrameRange> list = getController().getCurrentEffect().keyFrameRanges;
        if (list == null) {
            return;
        }
        int playPosition = this.engineProject.getPlayerApi().getPlayerController().getCurrentTime();
        List<KeyFrameItem> arrayList = new ArrayList<>();
        boolean selected = false;
        for (EffectKeyFrameRange range : list) {
            range.select = false;
            KeyFrameItem keyFrameItem = new KeyFrameItem(range.curTime);
            // This lookup depends only on the playhead and the pop bean, so every pass of the loop
            // gets the same answer.
            KeyFrameItem currentItem = this.timelineApi.getPopApiHolder().getKeyFrame(this.currentPopBean, playPosition);
            if (currentItem != null && currentItem.time == keyFrameItem.time) {
                selected = true;
                keyFrameItem.selected = true;
                this.keyFrameHelper.setModified(true, playPosition);
            }
            arrayList.add(keyFrameItem);
        }
        this.timelineApi.getPopApiHolder().setPopKeyFrames(this.currentPopBean, arrayList);
        this.keyFrameButton.setImageViewRes(selected ? EditorDrawableIds.editorx_icon_keyframe_delete : EditorDrawableIds.editorx_icon_keyframe_add);
    }

    /**
     * Discards the board's edits. The engine is undone to the backup registered under the group id
     * in setShowParams. Then the same teardown as exitEditMode runs, without the template report.
     */
    public void fResetEffectProject() {
        this.engineProject.getEngineController().undoToBackup(String.valueOf(getController().getGroupId()));
        this.engineProject.getPlayerApi().getPlayerController().pause();
        this.fakeLayerApi.setMode(BoardModeHolder.BoardMode.LOCATION);
        this.fakeLayerApi.setTarget(null);
        this.timelineApi.selectItem(null, true);
        getController().setEffectFocus(false);
        getController().onSave();
        this.boardController.close(getBoardType());
    }

    /**
     * Group 6 gets no gesture listener and no target. For the other groups, layer gestures are
     * routed to the controller and the key frame manager.
     */
    private void bindFakeLayerListener() {
        if (getController().getGroupId() == 6) {
            this.fakeLayerApi.setTarget(null);
            return;
        }
        this.fakeLayerApi.setActionListener(new BoardModeHolder.ActionListener() {
            @Override
            public void onSingleTap() {
                if (EffectBoardView.this.getController().getGroupId() != 3) {
                    return;
                }
                EffectBoardView.this.onCancelClicked();
            }

            @Override
            public void onPosEnd(EffectPosInfo info) {
                super.onPosEnd(info);
                EffectBoardView.this.reloadState();
            }

            @Override
            public void onFlip(EffectPosInfo info) {
                if (EffectBoardView.this.getController() != null && EffectBoardView.this.getController().getCurrentEffect() != null && EffectBoardView.this.getController().getCurrentEffect().getScaleRotateViewState() != null) {
                    EffectBoardView.this.getController().recordPosInfo(EffectBoardView.this.getController().getCurrentEffect().getScaleRotateViewState().mEffectPosInfo);
                    // Cycles the flip state: none -> both -> horizontal -> vertical -> none.
                    if (info.isHorFlip) {
                        if (!info.isVerFlip) {
                            info.isHorFlip = false;
                            info.isVerFlip = true;
                        } else {
                            info.isVerFlip = false;
                        }
                    } else if (!info.isVerFlip) {
                        info.isHorFlip = true;
                        info.isVerFlip = true;
                    } else {
                        info.isVerFlip = false;
                    }
                    EffectBoardView.this.getController().updateCurrentEffect(true);
                }
            }

            @Override
            public void onPosStart(EffectPosInfo info) {
                super.onPosStart(info);
                if (EffectBoardView.this.getController() != null && EffectBoardView.this.getController().getCurrentEffect() != null && EffectBoardView.this.getController().getCurrentEffect().getScaleRotateViewState() != null) {
                    EffectBoardView.this.getController().recordPosInfo(EffectBoardView.this.getController().getCurrentEffect().getScaleRotateViewState().mEffectPosInfo);
                    if (EffectBoardView.this.keyFrameHelper.hasKeyFrames()) {
                        EffectBoardView.this.keyFrameHelper.refreshEffect();
                    }
                }
            }

            @Override
            public void onMove(EffectPosInfo info, boolean finished, boolean atDefault) {
                super.onMove(info, finished, atDefault);
                EffectBoardView.this.updateResetButton(atDefault);
                if (finished) {
                    return;
                }
                EffectBoardView.this.getController().updateCurrentEffect(finished);
            }

            @Override
            public void onScale(EffectPosInfo info, boolean finished, boolean atDefault) {
                super.onScale(info, finished, atDefault);
                EffectBoardView.this.updateResetButton(atDefault);
                if (finished) {
                    return;
                }
                EffectBoardView.this.getController().updateCurrentEffect(finished);
            }

            @Override
            public void onRotate(EffectPosInfo info, boolean finished, boolean atDefault) {
                super.onRotate(info, finished, atDefault);
                EffectBoardView.this.updateResetButton(atDefault);
                if (finished) {
                    return;
                }
                EffectBoardView.this.getController().updateCurrentEffect(finished);
            }

            @Override
            public void onDelete(EffectPosInfo info) {
                BoardType boardType = EffectBoardView.this.boardController.getCurrentType();
                BoardType styleEdit = BoardType.EFFECT_STYLE_EDIT;
                if (boardType == styleEdit) {
                    EffectBoardView.this.getController().setEffectFocus(false);
                    EffectBoardView.this.getController().releaseSelection();
                    EffectBoardView.this.boardController.close(styleEdit);
                } else {
                    if (!EffectBoardView.this.secondViewShown) {
                        EffectBoardView.this.fReleaseSelect();
                        return;
                    }
                    EffectBoardView.this.getController().setEffectFocus(false);
                    EffectBoardView.this.getController().releaseSelection();
                }
                EffectBoardView.this.exitEditMode();
            }
        });
    }

    /**
     * Touches the reset button only when its visibility differs from the one wanted: visible away
     * from the default position, gone at it.
     */
    private void updateResetButton(boolean atDefault) {
        int visibility = this.resetButton.getVisibility();
        if (!atDefault) {
            if (visibility != View.VISIBLE) {
                this.resetButton.setVisibility(View.VISIBLE);
            }
        } else if (visibility != View.GONE) {
            this.resetButton.setVisibility(View.GONE);
        }
    }

    /**
     * Reports the chosen template for groups 3, 8 and 6. The effect path is resolved to its
     * template info, then to the database record by formatted id; a missing link at any step means
     * nothing is reported. Group 3 goes through reportAnimation to add its animation data.
     */
    private void recordTemplateChoose() {
        if (getController().getGroupId() == 3 || getController().getGroupId() == 8 || getController().getGroupId() == 6) {
            if (getController().getCurrentEffect() == null) {
                return;
            }
            XytInfo xytInfo = XytFacade.findXytInfo(getController().getCurrentEffect().getEffectPath());
            if (xytInfo != null) {
                QETemplateInfo templateInfo = TemplateDatabase.getInstance().getTemplateDao().queryTemplate(EffectIdHelper.formatTtid(xytInfo.ttidLong));
                if (templateInfo != null) {
                    if (getController().getGroupId() == 8) {
                        EditorEventRecorder.recordStickerInfo(XytFacade.ttidLongToHex(xytInfo.ttidLong), templateInfo.titleFromTemplate, templateInfo.title);
                    } else if (getController().getGroupId() == 3) {
                        reportAnimation(XytFacade.ttidLongToHex(xytInfo.ttidLong), templateInfo.titleFromTemplate, templateInfo.title);
                    } else if (getController().getGroupId() == 6) {
                        EditorEventRecorder.recordFxInfo(XytFacade.ttidLongToHex(xytInfo.ttidLong), templateInfo.titleFromTemplate, templateInfo.title);
                    }
                }
            }
        }
    }

    // Intentionally empty hook run when the choose view is hidden.
    private void onChooseHidden() {
    }

    /**
     * True when the current pop bean is of type Pic_pip, Video_pip or Gif_pip; false when there is
     * no pop bean.
     */
    private boolean isPipType() {
        TimelineItem timelineItem = this.currentPopBean;
        if (timelineItem == null) {
            return false;
        }
        return TimelineItem.ItemType.Pic_pip.equals(timelineItem.type) || TimelineItem.ItemType.Video_pip.equals(this.currentPopBean.type) || TimelineItem.ItemType.Gif_pip.equals(this.currentPopBean.type);
    }

    public abstract EffectViewPager.PagerAdapterBase getCollageEffectPagerAdapter(Context context);

    public abstract void onCancelClicked();

    public abstract void onPrimaryClick();

    public abstract void onSecondaryClick();

    public abstract BoardType getBoardType();

    /**
     * Returns null at this level. The seek listener, setEngineProject and setChooseViewShow check
     * for null, but most other methods call through the result directly.
     */
    @Override
    public BaseEffectBoard getController() {
        return null;
    }

    /**
     * getCurrentPopbean, getPopBean and getSelfPopbean all return the same field.
     */
    public TimelineItem getCurrentPopbean() {
        return this.currentPopBean;
    }

    @Override
    public String getEditText() {
        return null;
    }

    @Override
    public boolean getExpandStatus() {
        return this.expanded;
    }

    @Override
    public BoardModeHolder getFakeLayerApi() {
        return this.fakeLayerApi;
    }

    public RecyclerIndicatorView getIndicatorView() {
        return null;
    }

    @Override
    public boolean getIsInitFirstItem() {
        return this.isInitFirstItem;
    }

    @Override
    public KeyFrameManager getKeyFrameHelper() {
        return this.keyFrameHelper;
    }

    /**
     * Asks the subclass for the adapter on every call, passing this view's context.
     */
    @Override
    public EffectViewPager.PagerAdapterBase getPageAdapter() {
        return getCollageEffectPagerAdapter(getContext());
    }

    @Override
    public PlaybackListener getPlayListener() {
        return this.playListener;
    }

    public TimelineItem getPopBean() {
        return this.currentPopBean;
    }

    @Override
    public LatestDataStore getRecent() {
        return this.recent;
    }

    public TimelineItem getSelfPopbean() {
        return this.currentPopBean;
    }

    public abstract TemplateType getTemplateModel();

    @Override
    public TimelineApi getTimelineApi() {
        return this.timelineApi;
    }

    @Override
    public EffectViewPager getViewPager() {
        return null;
    }

    /**
     * With key frames, asks the engine for the effect's interpolated position at the current
     * player time, points the layer at it, and stores it on the current effect so later commits
     * start from what is on screen. A null answer, a missing collaborator, or no key frames leaves
     * everything unchanged.
     */
    public void fSyncTarget() {
        if (this.engineProject != null && getController() != null && getController().getCurrentEffect() != null && this.keyFrameHelper != null && this.fakeLayerApi != null) {
            int time = this.engineProject.getPlayerApi().getPlayerController().getCurrentTime();
            if (this.keyFrameHelper.hasKeyFrames()) {
                EffectPosInfo effectPosInfo = this.engineProject.getEffectApi().getEffectPosInfo(getController().getEffectType(), time, getController().getCurrentEffect());
                if (effectPosInfo == null) {
                    return;
                }
                this.fakeLayerApi.setTarget(effectPosInfo);
                getController().getCurrentEffect().getScaleRotateViewState().mEffectPosInfo = effectPosInfo;
            }
        }
    }

    public void fHeaderClick() {
    }

    /**
     * If the controller is editing, switches from the choose panel to the second page, finds the
     * pop bean for the current effect, pauses, hides the bottom bar, and opens the trim bar for
     * the right edge. The guide then moves to step 1 unless the item is a pip type. If the
     * controller is not editing, it leaves edit mode.
     */
    public void fEnterSecondPage() {
        clearMainBackground();
        if (getController().isEditing()) {
            setChooseViewShow(false);
            setSecondViewShow(true);
            TimelineItem timelineItem = this.currentPopBean = this.timelineApi.getPopApiHolder().findPop(getController().getCurrentEffect().getUniqueId());
            this.engineProject.getPlayerApi().getPlayerController().pause();
            BottomController controller = this.bottomController;
            if (controller != null) {
                controller.setVisible(false);
            }
            showTrimBar(timelineItem, false, PopListener.TimelineDragType.Right);
            if (this.guideManager != null) {
                if (isPipType()) {
                    return;
                }
                this.guideManager.onPositionChanged(1);
            }
        } else {
            exitEditMode();
        }
    }

    /**
     * The context answers each query at call time through getController and engineProject, so the
     * manager always works on the current effect and project. It provides no mask value and a
     * fixed scale of 100 percent, and it ignores state changes.
     */
    public void initKeyFrameHelper() {
        this.keyFrameHelper = new KeyFrameManager(new KeyFrameContext() {
            @Override
            public QKeyFrameMaskData.Value getMaskValue(boolean needMask, boolean reversed) {
                return null;
            }

            @Override
            public EffectDataModel getEffectModel() {
                return EffectBoardView.this.getController().getCurrentEffect();
            }

            @Override
            public int getScalePercent() {
                return 100;
            }

            @Override
            public BaseEffectBoard getEffectApi() {
                return EffectBoardView.this.getController();
            }

            @Override
            public EngineProject getProject() {
                return EffectBoardView.this.engineProject;
            }

            @Override
            public int getCurrentTime() {
                return EffectBoardView.this.engineProject.getPlayerApi().getPlayerController().getCurrentTime();
            }
        }, new KeyFrameManager.KeyFrameStateListener() {
            @Override
            public void onStateChanged(int state) {
            }
        });
    }

    /**
     * Moves the playhead into the effect's half-open range, from position up to position plus
     * length. With position 1000 and length 500, a playhead at 800 seeks to 1000, one at 1500 or
     * later seeks to 1499, and one at 1200 stays.
     */
    public void clampPlayhead() {
        EffectDataModel effectDataModelK = getController().getCurrentEffect();
        if (effectDataModelK != null) {
            int position = getController().getPlayerPosition();
            if (position < effectDataModelK.getDestRange().getmPosition()) {
                this.engineProject.getPlayerApi().getPlayerController().seek(effectDataModelK.getDestRange().getmPosition(), PlayerCallback.SeekSource.EFFECT);
            } else if (position >= effectDataModelK.getDestRange().getmPosition() + effectDataModelK.getDestRange().getmTimeLength()) {
                this.engineProject.getPlayerApi().getPlayerController().seek((effectDataModelK.getDestRange().getmPosition() + effectDataModelK.getDestRange().getmTimeLength()) - 1, PlayerCallback.SeekSource.EFFECT);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Refreshes the trim bar's cursor buttons for the current pop bean and effect.
     */
    public void updateTrimBar() {
        TrimBarEffectHelper.INSTANCE.updateCursorButtons(getCurrentPopbean(), this.trimBarView, getController().getCurrentEffect(), this.timelineApi);
    }

    /**
     * Keeps the edits and closes the board. It pauses, returns the layer to LOCATION with no
     * target, and clears the timeline selection. It then unfocuses and saves through the
     * controller, reports the template, and closes this board type. The engine backup is not
     * dropped here.
     */
    public void exitEditMode() {
        this.engineProject.getPlayerApi().getPlayerController().pause();
        this.fakeLayerApi.setMode(BoardModeHolder.BoardMode.LOCATION);
        this.fakeLayerApi.setTarget(null);
        this.timelineApi.selectItem(null, true);
        getController().setEffectFocus(false);
        getController().onSave();
        recordTemplateChoose();
        this.boardController.close(getBoardType());
    }

    /**
     * From the second page, back keeps the edits and exits. From the choose panel, a change
     * against the setPopBean snapshot opens a confirm dialog: confirm discards through
     * fResetEffectProject, and cancel keeps through exitEditMode. With no change, the board is
     * reset directly. The method returns true in each case.
     */
    public boolean handleBack() {
        recordBackEvent();
        if (this.secondViewShown) {
            exitEditMode();
        } else {
            if (EffectChangeChecker.hasChanged(this.originalEffectModel, getController().getCurrentEffect(), getController().getGroupId())) {
                ConfirmDialogHelper.showConfirmDialog(getContext(), new ConfirmDialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        EffectBoardView.this.fResetEffectProject();
                        EffectBoardView.this.titleApi.detachCallback();
                    }

                    @Override
                    public void onCancel() {
                        EffectBoardView.this.exitEditMode();
                        EffectBoardView.this.titleApi.detachCallback();
                    }
                });
                // The title lets go of the board in the dialog callbacks, not here, so its back
                // still reaches the board while the dialog is open.
                return true;
            }
            fResetEffectProject();
        }
        this.titleApi.detachCallback();
        return true;
    }

    /**
     * Showing makes the panel visible, notifies the controller, re-enables the other timeline
     * items, hides the trim bar and shows the bottom bar. Hiding uses INVISIBLE, which keeps the
     * panel's layout space. It also hides the tab view, notifies the controller, disables the
     * other timeline items and hides the bottom bar, but leaves the trim bar as it is.
     */
    public void setChooseViewShow(boolean show) {
        if (show) {
            this.eft_chooseView.setVisibility(View.VISIBLE);
            if (getController() != null) {
                getController().onChooseViewShown();
            }
            this.timelineApi.setOtherEnabled(true);
            this.trimBarView.hide();
            BottomController controller = this.bottomController;
            if (controller != null) {
                controller.setVisible(true);
            }
        } else {
            this.eft_chooseView.setVisibility(View.INVISIBLE);
            this.tabView.setVisibility(View.INVISIBLE);
            if (getController() != null) {
                getController().onChooseViewHidden();
            }
            this.timelineApi.setOtherEnabled(false);
            BottomController controller = this.bottomController;
            if (controller != null) {
                controller.setVisible(false);
            }
            onChooseHidden();
        }
    }

    @Override
    public void setCurrentPopBean(TimelineItem timelineItem) {
        this.currentPopBean = timelineItem;
    }

    @Override
    public void setIsInitFirstItem(boolean isInitFirstItem) {
        this.isInitFirstItem = isInitFirstItem;
    }

    @Override
    public void setMiniTimelineBlock(boolean blocked) {
        this.bottomController.setTouchHidden(blocked);
    }

    /**
     * Selects the item on the timeline, then loads its effect only if it differs from the current
     * item. Two clones are taken: the working copy handed to the controller, and the snapshot
     * handleBack compares against. If the engine has no effect for the item's id and group, the
     * pop bean is still replaced but nothing else changes.
     */
    public void setPopBean(TimelineItem timelineItem) {
        if (timelineItem == null) {
            return;
        }
        this.timelineApi.selectItem(timelineItem, true);
        if (timelineItem == this.currentPopBean) {
            return;
        }
        this.currentPopBean = timelineItem;
        EffectDataModel effectDataModelC = null;
        try {
            if (this.engineProject.getEffectApi().getEffect(timelineItem.uniqueId, getController().getGroupId()) == null) {
                return;
            }
            // Each clone reads the effect from the engine again. A clone failure is logged and
            // leaves the working copy null, which ends the method below.
            effectDataModelC = this.engineProject.getEffectApi().getEffect(timelineItem.uniqueId, getController().getGroupId()).clone();
            this.originalEffectModel = this.engineProject.getEffectApi().getEffect(timelineItem.uniqueId, getController().getGroupId()).clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (effectDataModelC == null) {
            return;
        }
        onEffectLoaded(effectDataModelC);
        int index = this.engineProject.getEffectApi().indexOfEffect(timelineItem.uniqueId, getController().getGroupId());
        if (effectDataModelC.groupId == 3) {
            createSubtitle(effectDataModelC);
        }
        getController().setCurrentEffect(effectDataModelC, index);
        setSecondViewShow(true);
        setChooseViewShow(false);
        // Outside group 6, an effect with key frames gets its interpolated target and markers, and
        // one without gets its stored position.
        if (getController().getGroupId() != 6) {
            ArrayList<EffectKeyFrameRange> keyFrameRanges = effectDataModelC.keyFrameRanges;
            if (keyFrameRanges != null && keyFrameRanges.size() > 0) {
                fSyncTarget();
                fRefreshKeyFrames();
            } else {
                this.fakeLayerApi.setTarget(effectDataModelC.getScaleRotateViewState().mEffectPosInfo);
            }
        }
        // Touches on the mini timeline stay blocked while the second page is up;
        // fSaveEffectSubtitleState unblocks them.
        setMiniTimelineBlock(true);
        if (!this.fakeLayerApi.isDefaultPosition(effectDataModelC.getScaleRotateViewState().mEffectPosInfo)) {
            this.resetButton.setVisibility(View.VISIBLE);
        } else {
            this.resetButton.setVisibility(View.GONE);
        }
        // Replays an EFFECT seek end at the current time, so the reset, key frame and image cut
        // buttons and the layer mode match the new effect.
        PlaybackListener playbackListener = this.playListener;
        if (playbackListener != null) {
            playbackListener.onSeekEnd(this.engineProject.getPlayerApi().getPlayerController().getCurrentTime(), PlayerCallback.SeekSource.EFFECT);
        }
        showTrimBar(timelineItem, false, null);
    }

    /**
     * Re-resolves the pop bean from the current effect's id when there is a current effect, then
     * toggles the second page. Mini mode and the other timeline items are on exactly when the page
     * is hidden.
     */
    public void setSecondViewShow(boolean show) {
        if (getController().getCurrentEffect() != null) {
            this.currentPopBean = this.timelineApi.getPopApiHolder().findPop(getController().getCurrentEffect().getUniqueId());
        }
        this.secondLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        this.secondViewShown = show;
        this.bottomController.setMiniMode(!show);
        this.timelineApi.setOtherEnabled(!show);
    }

    public void setTabListener(EffectTabView.TabListener listener) {
        this.tabView.setTabListener(listener);
    }

    /**
     * A dismiss from the title is handled as a back press through handleBack, which detaches this
     * callback.
     */
    public void setTitleApi(HoverCallback hoverCallback) {
        this.titleApi = hoverCallback;
        hoverCallback.attachCallback(new HoverCallback.DismissCallback() {
            @Override
            public void onDismiss() {
                EffectBoardView.this.handleBack();
            }
        });
    }
}
