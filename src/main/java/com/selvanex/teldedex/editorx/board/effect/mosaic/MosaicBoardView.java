/*
 * Hosts the mosaic effect editing board. It inflates a panel with a strength seek bar, two style
 * toggles, a reset button and an action bar, and forwards each edit to a MosaicEffectHandler and
 * an EffectPresenter that the constructor builds around this view. Two listeners registered on the
 * bound EngineProject react to finished engine tasks and player seeks. They switch the overlay
 * BoardModeHolder between MOSAIC and LOCATION mode, refresh keyframe selection on the timeline and
 * show or hide the reset button. Leaving the board either rolls the project back to a backup keyed
 * by the effect's group id or keeps it, depending on whether the effect changed since it was
 * snapshotted.
 */
package com.selvanex.teldedex.editorx.board.effect.mosaic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.clip.widget.TextActionBottomBar;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.effect.BaseEffectBoard;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.effect.EffectChangeChecker;
import com.selvanex.teldedex.editorx.board.effect.ui.SimpleIconTextView;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.board.guide.GuideManager;
import com.selvanex.teldedex.editorx.controller.progress.BottomController;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.e.ConfirmDialogHelper;
import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;
import com.selvanex.teldedex.editorx.widget.seekbar.PopSeekBar;
import com.selvanex.teldedex.editorx.widget.trimBar.TrimBarEffectHelper;
import com.selvanex.teldedex.editorx.widget.trimBar.TrimBarView;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.module.iap.TemplateCategory;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectPathUpdateOperate;
import com.selvanex.teldedex.sdk.effect.EffectPosCommand;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.sdk.effect.KeyFrameCommand;
import com.selvanex.teldedex.supertimeline.bean.KeyFrameEffectItem;
import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.listener.PopListener;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.ColorResources;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * The view acts as the EffectBoardHost that the handler and presenter call back into. It must be
 * given a project through bindProject before any method that touches the workspace runs.
 */
public class MosaicBoardView extends RelativeLayout implements View.OnClickListener,
        EffectBoardHost {

    private BoardModeHolder fakeLayerApi;
    private EngineProject workSpace;
    private ConstraintLayout contentLayout;

    protected EffectDataModel effectModel;
    private SimpleIconTextView resetButton;
    private TextView hintText;
    private ImageView iconStart;
    private ImageView iconEnd;
    private TextView titleText;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private SimpleIconTextView addButton;
    private SimpleIconTextView replaceButton;
    private View maskView;
    private PopSeekBar seekBar;
    private LinearLayout toolLayout;
    private BottomController panelController;
    private boolean panelHidden;
    protected HoverCallback titleApi;
    private EffectPresenter playbackHelper;
    private TextActionBottomBar bottomBar;
    private FrameLayout leftToggle;
    private FrameLayout rightToggle;
    private TimelineApi timelineApi;
    private EffectActionBar popBar;
    private BoardController2 boardHost;
    private VipController vipController;
    private GuideManager boardCallback;
    private MosaicEffectHandler effectController;
    private TrimBarView trimBar;
    /**
     * Starts at 3, which matches neither toggle value (1 or 2), so neither style toggle is
     * selected until setCurrentType runs.
     */
    private int currentType = 3;
    /**
     * Copy of the effect position taken when an overlay touch starts. onPosEnd compares the final
     * position against it to decide whether a keyframe is written.
     */
    EffectPosInfo startPosInfo;
    /**
     * Seek bar value captured when a drag begins. It is handed to the handler when the drag stops,
     * so the whole drag can be treated as one change from this value.
     */
    int startProgress;

    /**
     * Registered in startWorkspaceListening and removed in releaseBoard. The playback listener
     * below is handled the same way.
     */
    private ProjectEventListener engineListener;
    private PlaybackListener playListener;

    /**
     * Board state starts EMPTY and becomes ACTIVE once setPopBean selects an item. While it is
     * EMPTY, setupFakeLayerListener keeps the tool panel hidden.
     */
    private static final int BOARD_STATE_EMPTY = 1;
    private static final int BOARD_STATE_ACTIVE = 2;

    private int boardState = BOARD_STATE_EMPTY;

    public MosaicBoardView(BoardController2 boardController, TimelineApi timeline,
                           BoardModeHolder fakeLayerHolder, BottomController playerFakeApi,
                           Context context, VipController vipController,
                           GuideManager boardNoneCallback) {
        // Both listeners are created before the fields are assigned, but they only read the fields
        // when called, after the constructor has finished.
        super(context);

        engineListener = new ProjectEventListener() {
            @Override
            public void onTaskFinished(BaseTask task) {
                // Debug log of the destination range for successful range edits only; it has no
                // effect on state.
                if (task.success() && task instanceof EffectRangeOperate) {
                    EffectRangeOperate rangeOperate = (EffectRangeOperate) task;
                    Log.d("devuser", "destrangeL:" + rangeOperate.getEffectDataModel()
                            .getDestRange().getmPosition() + "length:" + rangeOperate.getEffectDataModel().getDestRange().getmTimeLength());
                }

                // For applying tasks, the board closes for any task from another group, for an
                // add, and for any type not listed. Position, delete, path-update and keyframe
                // tasks instead resync the overlay and the keyframe data and keep the board open.
                boolean isApplying = task.isApplying();
                if (isApplying) {
                    if (!isOwnGroupEvent(task)) {
                        exitBoard();
                        // This return also skips the selection release, trim and touch-hidden
                        // steps at the end of the method.
                        return;
                    }
                    if (task instanceof EffectPosCommand) {
                        // Moves the overlay to the position carried by the command so the frame
                        // follows undo and redo of moves.
                        fakeLayerApi.setTarget(((EffectPosCommand) task).getPosInfo());
                    } else if (task instanceof EffectDeleteAction) {
                        // A delete replays by showing the deleted model's position in MOSAIC mode
                        // and reloading its keyframe position into the handler.
                        fakeLayerApi.setTarget(((EffectDeleteAction) task).getEffectDataModel()
                                .getScaleRotateViewState().mEffectPosInfo);
                        fakeLayerApi.setMode(BoardModeHolder.BoardMode.MOSAIC);
                        effectController.setKeyFramePosition(((EffectDeleteAction) task).getEffectDataModel());
                    } else if (task instanceof EffectAddAction) {
                        exitBoard();
                    } else if (task instanceof EffectPathUpdateOperate) {
                        EffectDataModel dataModel = ((EffectPathUpdateOperate) task).getEffectDataModel();
                        effectController.setKeyFramePosition(dataModel);
                    } else if (task instanceof KeyFrameCommand) {
                        // Keyframe ranges are copied only when both the handler's model and the
                        // task's model exist.
                        if (effectController.getEffectModel() != null && ((KeyFrameCommand) task).getEffectDataModel() != null) {
                            effectController.getEffectModel().setKeyFrameRanges(((KeyFrameCommand) task).getEffectDataModel().keyFrameRanges);
                        }
                    } else {
                        exitBoard();
                    }
                } else if (isOwnGroupEvent(task)) {
                    if (task instanceof EffectDeleteAction) {
                        setControlsEnabled(false);
                    } else if (task instanceof EffectAddAction) {
                        setControlsEnabled(true);
                    } else if (task instanceof KeyFrameCommand) {
                        // Both early returns in this branch also skip the selection release, trim
                        // and touch-hidden steps below.
                        if (((KeyFrameCommand) task).skipUpdate) {
                            return;
                        }

                        // Only keyframe commands carrying group id 40 refresh the ranges and the
                        // presenter.
                        if (((KeyFrameCommand) task).getGroupId() != 40) {
                            return;
                        }
                        if (effectController.getEffectModel() != null && ((KeyFrameCommand) task).getEffectDataModel() != null) {
                            effectController.getEffectModel().setKeyFrameRanges(((KeyFrameCommand) task).getEffectDataModel().keyFrameRanges);
                        }
                        // Re-applies the presenter position after the keyframe ranges change.
                        playbackHelper.applyPosition(true);
                    }
                }

                // Adds and deletes release the handler's selection, provided no earlier return was
                // taken.
                if (task instanceof EffectAddAction || task instanceof EffectDeleteAction) {
                    stopController();
                }

                if (task instanceof EffectAddAction) {
                    // After an add, the trim bar is recomputed as if the right edge had been
                    // dragged, so it matches the new item.
                    applyTrimForItem(effectController.getTimelineItem(), false, PopListener.TimelineDragType.Right);
                }

                if (task instanceof EffectDeleteAction) {
                    // The model is cleared after the delete, so the touch-hidden check below sees
                    // no model.
                    effectController.clearModel();
                }
                // Panel touch stays hidden whenever there is no effect model.
                panelController.setTouchHidden(!(effectController.getEffectModel() != null));
            }
        };


        playListener = new PlaybackListener() {
            @Override
            public void onSeekStart(int time, PlayerCallback.SeekSource seekSource) {
            }

            @Override
            public void onSeekProgress(int position, PlayerCallback.SeekSource seekSource) {
                // While the user scrubs, the overlay is put in LOCATION mode; onSeekEnd picks the
                // final mode.
                if (fakeLayerApi != null) {
                    fakeLayerApi.setMode(BoardModeHolder.BoardMode.LOCATION);
                }
            }

            @Override
            public void onSeekEnd(int model, PlayerCallback.SeekSource seekSource) {
                // Nothing happens unless an effect model with a destination range exists and the
                // overlay holder is set. Here the parameter model is the seek end time.
                if (effectController != null && effectController.getEffectModel() != null &&
                        effectController.getEffectModel().getDestRange() != null &&
                        fakeLayerApi != null) {
                    // The overlay shows the mosaic only when the end time lies inside the effect's
                    // range. For example, with a range from 1000 to 3000, ending at 2500 gives
                    // MOSAIC and ending at 3500 gives LOCATION.
                    if (effectController.getEffectModel().getDestRange().contains(model)) {
                        fakeLayerApi.setMode(BoardModeHolder.BoardMode.MOSAIC);
                    } else {
                        fakeLayerApi.setMode(BoardModeHolder.BoardMode.LOCATION);
                    }
                    playbackHelper.applyPosition(false);
                    // The reset button and keyframe selection are refreshed only for seeks started
                    // from the timeline.
                    if (seekSource == PlayerCallback.SeekSource.TIME_LINE) {
                        //当前时间是否在特效区间内
                        if (effectController.getEffectModel().getDestRange().contains(model)) {
                            // The reset button is shown only when the current effect position
                            // differs from the overlay's default position.
                            if (getController().getEffectModel() != null && getController().getEffectModel().getScaleRotateViewState() != null) {
                                if (!fakeLayerApi.isDefaultPosition(getController().getEffectModel().getScaleRotateViewState().mEffectPosInfo)){
                                    resetButton.setVisibility(VISIBLE);
                                } else {
                                    resetButton.setVisibility(GONE);
                                }
                            } else {
                                resetButton.setVisibility(GONE);
                            }
                            // Looks up a keyframe at the end time. When one is found, it becomes
                            // the only selected keyframe and the presenter jumps to that
                            // keyframe's time.
                            KeyFrameItem keyFrameItem = timelineApi.getPopApiHolder().getKeyFrame(effectController.getTimelineItem(), model);
                            if (keyFrameItem != null) {
                                playbackHelper.updateProgress(true, (int) keyFrameItem.time);
                                clearKeyFrameSelection(effectController.getTimelineItem().keyFrames);
                                keyFrameItem.selected = true;
                                timelineApi.getPopApiHolder().setPopKeyFrames(effectController.getTimelineItem()
                                        , effectController.getTimelineItem().keyFrames);
                            } else {
                                // With no keyframe at this time, the presenter is told no keyframe
                                // is active and every keyframe is deselected, provided a timeline
                                // item exists.
                                playbackHelper.updateProgress(false, 0);
                                if (effectController.getTimelineItem() != null) {
                                    clearKeyFrameSelection(effectController.getTimelineItem().keyFrames);
                                    timelineApi.getPopApiHolder().setPopKeyFrames(effectController.getTimelineItem()
                                            , effectController.getTimelineItem().keyFrames);
                                }
                            }
                            // Icon 2 when a keyframe sits at this time, 1 when it does not, and 3
                            // when the time is outside the effect range.
                            popBar.updateIcon(keyFrameItem != null ? 2 : 1);
                        } else {
                            popBar.updateIcon(3);
                            resetButton.setVisibility(GONE);
                        }
                    }
                }
            }

            @Override
            public void onSeekCancel(int position, PlayerCallback.SeekSource seekSource) {

            }
        };

        this.boardHost = boardController;
        this.fakeLayerApi = fakeLayerHolder;
        this.timelineApi = timeline;
        this.vipController = vipController;
        this.boardCallback = boardNoneCallback;
        this.panelController = playerFakeApi;
        this.panelController.setHidden(true);

        initViews();
        setControlsEnabled(false);
        bindController(boardController);
        bindListeners();
    }

    private void initViews() {
        // The layout is inflated directly into this RelativeLayout (attach is true), so the
        // findViewById calls below search this view's own children.
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxViewMosaic, this, true);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        setClipChildren(false);

        seekBar = (PopSeekBar) findViewById(ViewIds.popSeekBarSnakeId);
        toolLayout = (LinearLayout) findViewById(ViewIds.layoutSecondId);
        contentLayout = (ConstraintLayout) findViewById(ViewIds.boardMosaic);
        // The strength starts at the midpoint. For example, a max of 100 gives 50.
        seekBar.setProgress(seekBar.getMaxProgress() / 2);
        bottomBar = (TextActionBottomBar) findViewById(ViewIds.actionBottomBarId);
        hintText = (TextView) findViewById(ViewIds.tvTitle);
        maskView = findViewById(ViewIds.vTitle);
        bottomBar.setText(getResources().getString(AppStringIds.strVeMosaicTitle));
        iconStart = (ImageView) findViewById(ViewIds.ivVipGaussianId);
        iconEnd = (ImageView) findViewById(ViewIds.ivVipPixelId);
        addButton = (SimpleIconTextView) findViewById(ViewIds.sitvAdd);
        replaceButton = (SimpleIconTextView) findViewById(ViewIds.sitvEditId);
        resetButton = (SimpleIconTextView) findViewById(ViewIds.sitvReset);
        trimBar = (TrimBarView) findViewById(ViewIds.trimBarViewId);
        // Both VIP badges show the same mosaic product icon.
        Drawable mosicDrawable = IapManager3.getInstance().getTypeIcon(IapProductType.MOSAIC);
        iconStart.setImageDrawable(mosicDrawable);
        iconEnd.setImageDrawable(mosicDrawable);
        leftToggle = (FrameLayout) findViewById(ViewIds.groupBlur);
        leftIcon = (ImageView) findViewById(ViewIds.ivBlurSelectedId);
        titleText = (TextView) findViewById(ViewIds.tvMosaicPower);
        rightToggle = (FrameLayout) findViewById(ViewIds.groupPixel);
        rightIcon = (ImageView) findViewById(ViewIds.ivPixelSelected);
        // The action bar is built with an empty board listener; the effect listener that follows
        // does the real work.
        popBar = new EffectActionBar(toolLayout, new BoardListener() {
        });
        popBar.setEffectListener(new EffectActionListener() {
            @Override
            public void onCopy() {
                // Each action records its tab label for analytics before acting.
                EditorEventRecorder.recordMosaicTabClick("复制");
                effectController.copyCurrentEffect();
            }

            @Override
            public void onAddMosaic() {
                EditorEventRecorder.recordMosaicTabClick("添加马赛克");
                // Switches the host to the mosaic board tab.
                enterMosaicBoard();
            }

            @Override
            public void onReplace() {
                EditorEventRecorder.recordMosaicTabClick("替换");
                // Replace only hides the tool panel.
                setPanelHidden(true);
            }

            @Override
            public void onKeyFrame() {
                EditorEventRecorder.recordMosaicTabClick("关键帧");
                // When the presenter is not playing, the effect seeks to the player's current
                // position, sets icon 2, marks a keyframe at that position and records the
                // keyframe event. Otherwise the presenter is stopped and icon 1 is set.
                if (playbackHelper.isPlaying() == false) {
                    playbackHelper.seek(getWorkSpace().getPlayerApi().getController().getCurrentPosition(), 0, false);
                    popBar.updateIcon(2);
                    playbackHelper.updateProgress(true, getWorkSpace().getPlayerApi().getController().getCurrentPosition());
                    trackMosaicState(true);
                } else {
                    playbackHelper.stop();
                    popBar.updateIcon(1);
                }
            }

            @Override
            public void onClose() {
                exitBoard();
            }

            @Override
            public void onDelete() {
                EditorEventRecorder.recordMosaicTabClick("删除");
                // Deletes through the handler with a null argument, then closes the board.
                effectController.deleteEffect(null);
                exitBoard();
            }
        });
        // The reset button edits the model's own position object in place. It hides the button,
        // sets both centre coordinates, syncs keyframes through onPositionReset and then points
        // the overlay at the edited object. It does nothing when no model or position exists.
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onClicked(Object target) {
                onClick((View) target);
            }

            public void onClick(View v) {
                if (getController().getEffectModel() != null){
                    EffectPosInfo effectPosInfo = getController().getEffectModel().getScaleRotateViewState().mEffectPosInfo;
                    if (effectPosInfo != null){
                        resetButton.setVisibility(GONE);
                        effectPosInfo.centerPosY = 5000f;
                        effectPosInfo.centerPosX = 5000f;
                        onPositionReset();
                        fakeLayerApi.setTarget(effectPosInfo);
                    }
                }
            }
        }, resetButton);
        // Only the add button is given its icon and VIP badge; the replace button gets text only.
        addButton.setBottomText(AppStringIds.strMosaicAddText);
        addButton.setTopImage(EditorDrawableIds.editorxEffectMosicAdd);
        addButton.setVipShow(IapProductType.MOSAIC);
        replaceButton.setBottomText(AppStringIds.strEditReplaceText);
        addButton.setVisibility(VISIBLE);
    }

    /**
     * Clears the overlay back to LOCATION mode with no target. exitBoard, handleBack, releaseBoard
     * and onTouchEnd all use it.
     */
    private void resetFakeLayer() {
        fakeLayerApi.setMode(BoardModeHolder.BoardMode.LOCATION);
        fakeLayerApi.setTarget(null);
    }

    public void updateTrimBar() {
        // Delegates cursor button state to the shared trim bar helper, using the current timeline
        // item and effect model.
        TrimBarEffectHelper.INSTANCE.updateCursorButtons(effectController.getTimelineItem(), trimBar, getController().getEffectModel(), timelineApi);
    }

    /**
     * 位置重置后同步关键帧状态
     */
    private void onPositionReset() {
        // When the presenter is ready, the handler stops following playback. If the presenter is
        // playing, progress resets to 0; otherwise the effect seeks to the current position and a
        // keyframe-off event is recorded. When the presenter is not ready, the handler follows
        // playback instead.
        if (playbackHelper.isReady()) {
            getController().setFollowPlayback(false);
            if (playbackHelper.isPlaying()) {
                playbackHelper.setProgress(0, false);
            } else {
                playbackHelper.seek(workSpace.getPlayerApi().getController().getCurrentPosition(), 0, false);
                trackMosaicState(false);
            }
        } else {
            getController().setFollowPlayback(true);
        }
    }

    private void bindListeners() {
        leftToggle.setOnClickListener(this);
        rightToggle.setOnClickListener(this);
        // A drag reports every step with -1 as the start value, then reports the stop with the
        // value captured at tracking start. For example, dragging from 50 to 70 calls
        // applyMosaic(51,-1) through applyMosaic(70,-1), then applyMosaic(70,50).
        seekBar.setCallback(new PopSeekBar.PopCallback() {
            @Override
            public String formatLabel(int progress) {
                return String.valueOf(progress);
            }

            @Override
            public void onTrackingStart(int progress) {
                onTipReset();
            }

            @Override
            public void onTipReset() {
                // Tracking start goes through onTipReset, so both paths capture the current value
                // as the start.
                startProgress = seekBar.getProgress();
            }

            @Override
            public void onTrackingStop(int progress, boolean eventTrigger) {
                effectController.applyMosaic(progress, getStartProgress());
            }

            @Override
            public void onProgressChanged(int progress, boolean fromUser) {
                effectController.applyMosaic(progress, -1);
            }
        });
        // Bottom bar actions are routed back to this view through an adapter.
        bottomBar.setOnActionListener(new ActionBarClickAdapter(this));
    }

    public boolean handleBack() {
        EditorXBehaviour.reportClickExitSecondPage("马赛克");
        // setPanelHidden stores the opposite of its argument. This branch therefore runs after
        // setPanelHidden(false), while the tool panel is shown, and it leaves without rolling
        // back.
        if (panelHidden) {
            exitBoard();
            titleApi.detachCallback();
            return true;
        }
        // The effectModel snapshot taken in setPopBean or addMosaicWithVip is compared with the
        // live model. If they differ, the user chooses between rolling back and leaving as is.
        if (EffectChangeChecker.hasChanged(effectModel, getController().getEffectModel(), getController().getGroupId())) {
            ConfirmDialogHelper.showConfirmDialog(getContext(), new ConfirmDialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Rolls the engine back to the backup registered under this group id, then
                    // pauses, clears the overlay, deselects and switches tab.
                    workSpace.getEngineController().undoToBackup(String.valueOf(getController().getGroupId()));
                    workSpace.getPlayerApi().getController().pause();
                    resetFakeLayer();
                    titleApi.detachCallback();
                    timelineApi.selectItem(null, true);
                    boardHost.toTab(getBoardType(), null);
                }

                @Override
                public void onCancel() {
                    // Cancel leaves through exitBoard without calling undoToBackup.
                    exitBoard();
                    titleApi.detachCallback();
                }
            });

            return true;
        }
        // With no change, the same rollback runs without a dialog. Every path returns true, so
        // back is always consumed here.
        workSpace.getEngineController().undoToBackup(String.valueOf(getController().getGroupId()));
        workSpace.getPlayerApi().getController().pause();
        resetFakeLayer();
        titleApi.detachCallback();
        timelineApi.selectItem(null, true);
        boardHost.toTab(getBoardType(), null);
        return true;
    }

    public void syncPlayPosition() {
        if (workSpace != null) {
            // Passes the player's current time to setSeekMode.
            workSpace.getPlayerApi().setSeekMode(workSpace.getPlayerApi().getController().getCurrentTime());
        }
    }

    public void saveEffectPosition() {
        if (workSpace != null) {
            // Drops the backup for this group, so handleBack can no longer roll back to it. The
            // title callback is detached whether or not a workspace is bound.
            workSpace.getEngineController().unregisterBackup(String.valueOf(getController().getGroupId()));
        }
        titleApi.detachCallback();
    }

    public void releaseBoard() {
        // Undoes startWorkspaceListening and onBoardEnter, and hides the trim bar. The workspace
        // steps are skipped when no project is bound.
        resetFakeLayer();
        if (workSpace != null) {
            workSpace.removeEventListener(engineListener);
            workSpace.getPlayerApi().getGroupListeners().unregister(playListener);
        }
        if (getController() != null) {
            getController().onBoardLeave();
        }
        timelineApi.setOtherEnabled(false);
        trimBar.hide();
    }

    /**
     * Installs the overlay gesture listener, applies the panel state for the current board state
     * and starts listening. startWorkspaceListening does not check for null, so bindProject must
     * run first.
     */
    public void setupFakeLayerListener() {
        if (getController() != null) {
            getController().onBoardEnter();
        }
        fakeLayerApi.setActionListener(new BoardModeHolder.ActionListener() {

            @Override
            public void onTouchStart(EffectPosInfo selectedPosInfo) {
                super.onTouchStart(selectedPosInfo);
                // Takes a position copy for onPosEnd to compare against, and pauses a ready
                // presenter so the drag edits a still frame.
                startPosInfo = effectController.getPosInfoCopy();
                if (playbackHelper.isReady()) {
                    playbackHelper.pause();
                }
            }

            @Override
            public void onPosEnd(EffectPosInfo posInfo) {
                super.onPosEnd(posInfo);
                // Runs only when the presenter is ready. If it is playing, progress is reset to 0.
                // If the drag ended where it started, only a log is written. Otherwise a keyframe
                // is added at the current position and icon 2 is set.
                if (playbackHelper.isReady()) {
                    if (playbackHelper.isPlaying()) {
                        playbackHelper.setProgress(0, false);
                    } else if (isSamePosition(effectController.getEffectModel().getScaleRotateViewState().mEffectPosInfo, startPosInfo)) {
                        Log.d("测试关键帧", "相同的点位");
                    } else {
                        popBar.updateIcon(2);
                        playbackHelper.seek(workSpace.getPlayerApi().getController().getCurrentPosition(), 0, false);
                        playbackHelper.updateProgress(true, workSpace.getPlayerApi().getController().getCurrentPosition());
                        trackMosaicState(false);
                    }
                }
            }

            @Override
            public void onTouchEnd(EffectPosInfo posInfo) {
                // A tap ends editing: the engine id is selected in the handler, the overlay is
                // cleared, the timeline is deselected and the controls are disabled. The board
                // closes as well when the content layout is gone.
                effectController.selectEngineId(posInfo.engineId);
                resetFakeLayer();
                timelineApi.selectItem(null, true);
                setControlsEnabled(false);
                if (contentLayout.getVisibility() == GONE){
                    exitBoard();
                }
                leftIcon.setVisibility(INVISIBLE);
                rightIcon.setVisibility(INVISIBLE);
            }

            @Override
            public void onPosChanging(EffectPosInfo posInfo, boolean cacheable, boolean isOperate) {
                super.onPosChanging(posInfo, cacheable, isOperate);
                Log.d("测试马赛克移动", cacheable + "");
                effectController.savePosition(posInfo, cacheable);
                int resetVisibility = resetButton.getVisibility();
                if (isOperate) {
                    if (resetVisibility == GONE) {
                        return;
                    } else {
                        resetButton.setVisibility(GONE);
                    }
                } else {
                    if (resetVisibility == VISIBLE) {
                        return;
                    } else {
                        resetButton.setVisibility(VISIBLE);
                    }
                }
            }

            @Override
            public void onPosChanged(EffectPosInfo posInfo, boolean cacheable, boolean isOperate) {
                super.onPosChanged(posInfo, cacheable, isOperate);
                effectController.savePosition(posInfo, cacheable);
                int resetVisibility = resetButton.getVisibility();
                if (isOperate) {
                    if (resetVisibility == GONE) {
                        return;
                    } else {
                        resetButton.setVisibility(GONE);
                    }
                } else {
                    if (resetVisibility == VISIBLE) {
                        return;
                    } else {
                        resetButton.setVisibility(VISIBLE);
                    }
                }
            }

            @Override
            public void onRotate(EffectPosInfo posInfo, boolean cacheable, boolean isOperate) {
                super.onRotate(posInfo, cacheable, isOperate);
                effectController.savePosition(posInfo, cacheable);
                int resetVisibility = resetButton.getVisibility();
                if (isOperate) {
                    if (resetVisibility == GONE) {
                        return;
                    } else {
                        resetButton.setVisibility(GONE);
                    }
                } else {
                    if (resetVisibility == VISIBLE) {
                        return;
                    } else {
                        resetButton.setVisibility(VISIBLE);
                    }
                }
            }

            @Override
            public void onFlipWithState(EffectPosInfo posInfo, boolean cacheable, boolean isOperate) {
                super.onFlipWithState(posInfo, cacheable, isOperate);
                effectController.savePosition(posInfo, cacheable);
                int resetVisibility = resetButton.getVisibility();
                if (isOperate) {
                    if (resetVisibility == GONE) {
                        return;
                    } else {
                        resetButton.setVisibility(GONE);
                    }
                } else {
                    if (resetVisibility == VISIBLE) {
                        return;
                    } else {
                        resetButton.setVisibility(VISIBLE);
                    }
                }
            }
        });
        // The tool panel stays hidden until setPopBean marks the board ACTIVE.
        setPanelHidden(boardState == BOARD_STATE_EMPTY);
        startWorkspaceListening();
        trimBar.show();
    }

    private void stopController() {
        // Releases the handler's current selection after an add or delete task.
        effectController.releaseSelection();
    }

    void addMosaicWithVip(View view) {

        // With no effect to confirm, the board simply closes.
        if (effectController.getEffectModel() == null) {
            exitBoard();
            return;
        }
        // If checkPurchase returns true, the flow stops here, and MosaicVipCallback handles the
        // purchase result for both the mosaic and keyframe products.
        if (vipController.checkPurchase(getContext(), new MosaicVipCallback(this), IapProduct.VIP_MOSAIC, IapProduct.VIP_KEY_FRAME)) {
            return;
        }
        EditorXBehaviour.reportMosaicSuccess();
        // The confirmed model becomes the baseline for handleBack's change check.
        effectModel = effectController.getEffectModel();
        setPanelHidden(false);
        // Unregistering and then registering again replaces any earlier backup, so a later
        // undoToBackup returns to this confirmed state.
        workSpace.getEngineController().unregisterBackup(String.valueOf(getController().getGroupId()));
        workSpace.getEngineController().registerBackup(String.valueOf(getController().getGroupId()));
        applyTrimForItem(effectController.getTimelineItem(), false, PopListener.TimelineDragType.Right);
        // Notifies the guide callback with position 1.
        boardCallback.onPositionChanged(1);
    }

    private void trackMosaicState(boolean isOn) {
        // Records the keyframe analytics event under the mosaic label.
        EditorEventRecorder.recordKeyframe(isOn, "马赛克");
    }

    private void applyMosaicMode(View view, boolean needVip) {

        // Style 1 is chosen when the view is the blur group; any other view gives 2. The same
        // value drives both the toggle UI and the handler.
        fakeLayerApi.setMode(BoardModeHolder.BoardMode.MOSAIC);
        setCurrentType(view.getId() == ViewIds.groupBlur ? 1 : 2);
        effectController.changeStyle(view.getId() == ViewIds.groupBlur ? 1 : 2, needVip);
    }

    private void setControlsEnabled(boolean enable) {
        // Enabled shows the seek bar and its title and hides the hint and mask. Disabled does the
        // reverse.
        seekBar.setEnabled(enable);
        getResources().getDrawable(enable ? EditorDrawableIds.msbPopSeekBarThumbGrey808080 : EditorDrawableIds.msbPopSeekBarThumbGrey525252);
        getResources().getColor(enable ? ColorResources.color525252 : ColorResources.color363636);
        seekBar.setVisibility(enable ? View.VISIBLE : View.GONE);
        titleText.setVisibility(enable ? View.VISIBLE : View.GONE);

        hintText.setVisibility(enable ? View.GONE : View.VISIBLE);
        maskView.setVisibility(enable ? View.GONE : View.VISIBLE);
    }

    private void bindController(BoardController2 boardController2) {
        // The handler must exist before the presenter, which takes it along with popBar, so this
        // must run after initViews has created popBar.
        effectController = new MosaicEffectHandler(this, boardController2);
        playbackHelper = new EffectPresenter(this, effectController, popBar);
    }

    @Override
    public void setCurrentType(int type) {
        this.currentType = type;
        // Type 1 selects the left toggle and shows its icon. Any other value shows the right icon,
        // and only value 2 selects the right toggle.
        leftToggle.setSelected(type == 1);
        rightToggle.setSelected(type == 2);
        if (type == 1) {
            leftIcon.setVisibility(VISIBLE);
            rightIcon.setVisibility(INVISIBLE);
        } else {
            leftIcon.setVisibility(INVISIBLE);
            rightIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * 选中本特效的 timeline 条目时刷新裁剪条
     *
     * @param timelineItem 被选中的 timeline 条目
     */
    public void onTimelineSelected(TimelineItem timelineItem) {
        // Compared by reference, so only the handler's own item refreshes the trim bar.
        if (timelineItem != effectController.getTimelineItem()) {
            return;
        }

        // A refresh with no drag type recomputes the trim bar for this item.
        applyTrimForItem(effectController.getTimelineItem(), true, null);
    }

    public void onKeyFrameMove(TimelineItem timelineItem, KeyFrameItem keyFrameItem) {
        // Leaves only the moved keyframe selected, pushes the list to the timeline, then points
        // the presenter and the player at its time once the presenter exists.
        clearKeyFrameSelection(timelineItem.keyFrames);
        keyFrameItem.selected = true;
        timelineApi.getPopApiHolder().setPopKeyFrames(timelineItem, timelineItem.keyFrames);
        if (playbackHelper != null) {
            playbackHelper.updateProgress(true, (int) keyFrameItem.time);
            popBar.updateIcon(2);
            timelineApi.seekTo((int) keyFrameItem.time, PlayerCallback.SeekSource.EFFECT);
        }
    }

    public void onTimelineDrag(TimelineItem timelineItem, PopListener.TimelineDragType dragType, float timelineOffset, float threshold) {
        // Centre drags move the whole item and are ignored here; only edge drags recompute the
        // trim bar.
        if (dragType == PopListener.TimelineDragType.Center) {
            return;
        }
        applyTrimForItem(timelineItem, false, dragType);
    }

    private void applyTrimForItem(TimelineItem timelineItem, boolean fromRefresh, PopListener.TimelineDragType dragType) {
        // All trim handling goes through the shared helper, using the effect type, project, model,
        // item and trim bar.
        TrimBarEffectHelper.INSTANCE.handleTrimAction(getController().getEffectType(), getWorkSpace(), getController().getEffectModel(), timelineItem, trimBar, timelineApi, fromRefresh, dragType);
    }

    /**
     * 将当前的workSpace透传给相关的object。
     *
     * @param workSpace 当前的workSpace
     */
    public void bindProject(EngineProject workSpace) {
        // The handler gets the project before listening starts, because engine events may call
        // into it.
        this.workSpace = workSpace;
        effectController.setProject(workSpace);
        startWorkspaceListening();
    }

    private void startWorkspaceListening() {
        workSpace.addEventListener(engineListener);
        workSpace.getPlayerApi().getGroupListeners().register(playListener);
    }

    public void saveBoardState(Object boardData) {
        if (workSpace != null) {
            // boardData is ignored. A backup for this group is registered so handleBack can roll
            // back to this point.
            workSpace.getEngineController().registerBackup(String.valueOf(getController().getGroupId()));
        }
    }

    private void clearKeyFrameSelection(List<KeyFrameItem> keyFrameItems) {
        // A null list is ignored, and each keyframe in the list is deselected.
        if (keyFrameItems == null) {
            return;
        }
        for (KeyFrameItem keyFrameItem : keyFrameItems) {
            keyFrameItem.selected = false;
        }
    }

    public void setPanelHidden(boolean hidden) {
        // Hidden shows the content layout and hides the tools and trim bar. Shown does the reverse
        // and passes !hidden to setOtherEnabled. panelHidden ends up holding !hidden.
        timelineApi.setOtherEnabled(!hidden);
        toolLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);
        contentLayout.setVisibility(hidden ? View.VISIBLE : View.GONE);
        trimBar.setVisibility(hidden ? View.GONE : View.VISIBLE);
        panelController.setHidden(hidden);
        panelHidden = hidden ? false : true;
    }

    public boolean isPlaying() {
        return playbackHelper.isReady();
    }

    private boolean isOwnGroupEvent(BaseTask task) {
        // Tasks that are not ClipEvent never count as this board's own.
        return task instanceof ClipEvent && ((ClipEvent) task).getGroupId() ==
                effectController.getGroupId();
    }

    private boolean isSamePosition(EffectPosInfo first, EffectPosInfo second) {
        // Centres may differ by less than 10 units on each axis, and degrees must be equal. For
        // example, x 100 against 108 matches, while 100 against 110 does not.
        return Math.abs(first.centerPosX - second.centerPosX) < 10.0F
                && Math.abs(first.centerPosY - second.centerPosY) < 10.0F && first.degree == second.degree;
    }

    public void exitBoard() {
        // Clears the overlay and the timeline selection before asking the host to leave this
        // board's tab.
        resetFakeLayer();
        timelineApi.selectItem(null, true);
        boardHost.toTab(getBoardType(), null);
    }

    public void enterMosaicBoard() {
        // Returns when no host is set.
        if (boardHost == null) {
            return;
        }
        boardHost.toTab(BoardType.EFFECT_MOSAIC, null);
        boardHost.toTab(BoardType.EFFECT_MOSAIC, null);
    }

    public int getStartProgress() {
        return startProgress;
    }

    @Override
    public int getMaxProgress() {
        return seekBar.getMaxProgress();
    }

    public BaseEffectBoard getController() {
        return effectController;
    }

    public void setTimelineSeek(int seekPs) {
        workSpace.getPlayerApi().getController().seekTo(seekPs, PlayerCallback.SeekSource.EFFECT);
    }

    public void setTitleApi(HoverCallback titleController) {
        this.titleApi = titleController;
        // Dismissing the title routes through handleBack, so dismissal follows the same
        // keep-or-rollback rules.
        titleApi.attachCallback(new HoverCallback.DismissCallback() {
            @Override
            public void onDismiss() {
                handleBack();
            }
        });
    }

    public int getCurrentProgress() {
        return seekBar.getProgress();
    }

    @Override
    public int getCurrentType() {
        return currentType;
    }

    public BoardType getBoardType() {
        return BoardType.EFFECT_MOSAIC;
    }

    @Override
    public BoardModeHolder getFakeLayerApi() {
        return fakeLayerApi;
    }

    @Override
    public PlaybackListener getPlayListener() {
        return playListener;
    }

    @Override
    public EngineProject getWorkSpace() {
        return workSpace;
    }

    @Override
    public TimelineApi getTimelineApi() {
        return timelineApi;
    }

    @Override
    public EffectPosInfo getStartPosInfo() {
        return startPosInfo;
    }

    @Override
    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    @Override
    public void setFakeLayerTarget(EffectPosInfo posInfo) {
        // The target is set before the mode is switched to MOSAIC.
        fakeLayerApi.setTarget(posInfo);
        fakeLayerApi.setMode(BoardModeHolder.BoardMode.MOSAIC);
    }

    @Override
    public void onClick(View v) {
        // Analytics fire only for the two style toggles. The style is then applied with needVip
        // false.
        if (v == leftToggle || v == rightToggle) {
            EditorXBehaviour.reportMosaicClick();
        }
        applyMosaicMode(v, false);
    }

    public void setPopBean(TimelineItem timelineItem) {
        // Marks the board ACTIVE so later setupFakeLayerListener calls show the tools. The item
        // must be a KeyFrameEffectItem or the cast throws.
        boardState = BOARD_STATE_ACTIVE;
        effectController.onTimelineItemSelected((KeyFrameEffectItem) timelineItem);
        setControlsEnabled(true);
        EffectDataModel effectModel = null;
        try {
            // Two separate clones are taken: the local one drives the reset button and the field
            // becomes handleBack's baseline. If cloning fails, both stay null and the reset button
            // is hidden.
            effectModel = workSpace.getEffectApi().getEffect(timelineItem.uniqueId, getController().getGroupId()).clone();
            this.effectModel = workSpace.getEffectApi().getEffect(timelineItem.uniqueId, getController().getGroupId()).clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // The reset button is shown only when the cloned position differs from the overlay
        // default.
        if (effectModel != null && !fakeLayerApi.isDefaultPosition(effectModel.getScaleRotateViewState().mEffectPosInfo)){
            resetButton.setVisibility(VISIBLE);
        }else {
            resetButton.setVisibility(GONE);
        }
        applyTrimForItem(timelineItem, false, null);
    }


    /**
     * Handles the result of the VIP check started in addMosaicWithVip.
     */
    class MosaicVipCallback implements VipController.ResultListener {
        final MosaicBoardView board;

        public MosaicVipCallback(MosaicBoardView mosaicBoardView) {
            this.board = mosaicBoardView;
        }

        @Override
        public void onResult(boolean skip, ArrayList<IapProduct> ids) {
            // When skip is false, a purchase dialog is shown and passed an IapDialogCallback that
            // carries the requested products.
            if (!skip) {
                new VipPurchaseDialog(board.getContext(),
                        TemplateCategory.mosaic.getFrom(), TemplateCategory.mosaic.getProduct().getId(), board.vipController,
                        new IapDialogCallback(this, ids)).buildDialog().showWhenReady();
            }
        }

        void applyResult(ArrayList<IapProduct> ids) {

            // Each flag is set when its product appears in ids. Both can be set, so the presenter
            // may resume and the effect may also be deleted.
            boolean hasTestReverse = false;
            boolean deleteMosaic = false;
            for (IapProduct id : ids) {
                if (id == IapProduct.VIP_KEY_FRAME) {
                    hasTestReverse = true;
                }
                if (id == IapProduct.VIP_MOSAIC){
                    deleteMosaic = true;
                }
            }
            if (hasTestReverse) {
                board.playbackHelper.resume();
            }
            if (deleteMosaic){
                // Deletes the effect and clears the overlay.
                board.effectController.deleteEffect(null);
                board.resetFakeLayer();
            }
        }
    }
}
