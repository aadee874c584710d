/*
 * Runs the subtitle editing panel for one subtitle effect. The panel has a chooser with keyboard,
 * preset, customize and animation tabs, and a second view with edit, split, key-frame, add and
 * delete buttons. Style controls call the apply* methods, which change the ScaleRotateViewState of
 * the effect held by the SubtitleEffectBoard that getController() takes from the presets view,
 * then push it to the engine. Slider edits come as a start call, drag calls and a finish call that
 * share backupState or originalAlpha. Two listeners keep the target box, key-frame button and
 * timeline markers in step with seeks and finished engine tasks.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import teldedex.engine.clip.QKeyFrameMaskData;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.ToastUtils;
import unnamed.DisplayUtils;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.effect.BaseEffectBoard;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.effect.EffectChangeChecker;
import com.selvanex.teldedex.editorx.board.effect.EffectPageAdapter;
import com.selvanex.teldedex.editorx.board.effect.keyframe.KeyFrameContext;
import com.selvanex.teldedex.editorx.board.effect.keyframe.KeyFrameManager;
import com.selvanex.teldedex.editorx.board.effect.subtitle.SubtitleEffectBoard;
import com.selvanex.teldedex.editorx.board.effect.subtitle.SubtitlePageAdapter;
import com.selvanex.teldedex.editorx.board.effect.subtitle2.widget.TabFillView;
import com.selvanex.teldedex.editorx.board.effect.ui.SimpleIconTextView;
import com.selvanex.teldedex.editorx.board.guide.GuideManager;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.controller.base.PlayerControllerListener;
import com.selvanex.teldedex.editorx.controller.progress.BottomController;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.iap.VipFeatureUtils;
import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;
import com.selvanex.teldedex.editorx.e.ConfirmDialogHelper;
import com.selvanex.mobile.component.utils.DensityUtils;
import com.selvanex.teldedex.editorx.widget.seekbar.CircleShadowView;
import com.selvanex.teldedex.editorx.widget.seekbar.FontSizeSeekBar;
import com.selvanex.teldedex.editorx.widget.trimBar.TrimBarEffectHelper;
import com.selvanex.teldedex.editorx.widget.trimBar.TrimBarView;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.TemplateCategory;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectPathUpdateOperate;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.sdk.effect.KeyFrameCommand;
import com.selvanex.teldedex.sdk.effect.KeyFrameResetOp;
import com.selvanex.teldedex.sdk.effect.TextAnimationOperation;
import com.selvanex.teldedex.sdk.effect.TextBubbleEditAction;
import com.selvanex.teldedex.sdk.store.SubtitleStyleStore;
import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.callback.ViewConfigurator;
import com.selvanex.teldedex.supertimeline.listener.PopListener;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.TemplateDatabase;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.latest.LatestData;
import com.selvanex.teldedex.ui.view.TextSeekBar;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.clip.util.BubbleTextUtil;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.SubtitleFontModel;
import com.selvanex.mobile.engine.model.effect.EffectKeyFrameRange;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.selvanex.mobile.engine.model.effect.ShadowInfo;
import com.selvanex.mobile.engine.model.effect.StrokeInfo;
import com.selvanex.mobile.engine.model.effect.TextAnimInfo;
import com.selvanex.mobile.engine.model.effect.TextBubbleInfo;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback.PlayerController2;
import com.selvanex.mobile.engine.project.playback.PlayerCallback.SeekSource;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;
import com.google.gson.GsonBuilder;

/**
 * Sits between the child tab views, the engine project and the timeline. The children call back
 * through EffectBoardHost and through the callbacks set in initListeners. setQeWorkSpace and
 * bindControllers must run before the panel is used. bindData registers the engine backup that
 * commitAndExit rolls back to, and onResume, onPause and onDestroy add and remove the listeners.
 */
public class SubtitleOpView2 extends ConstraintLayout implements EffectBoardHost {
    private SimpleIconTextView editButton;
    private TrimBarView trimBar;
    private LinearLayout bottomBar;
    /**
     * Copy of the effect taken in setPopBean, and taken again after the done button commits.
     * onBackPressed compares it with the live model to decide whether to ask before leaving.
     */
    private EffectDataModel originalModel;
    /**
     * Its dismiss callback is attached in bindControllers and leads to onBackPressed. Every exit
     * path that goes through finish or onBackPressed detaches it again.
     */
    private HoverCallback titleController;
    private io.reactivex.disposables.Disposable disposable;
    /**
     * Created once in init. Its modified flag is set by the seek handlers to true while the play
     * head sits on a key frame and to false otherwise. That flag decides between replacing and
     * adding a key frame, and between removing and adding in toggleKeyFrame.
     */
    private KeyFrameManager keyFrameHelper;
    /**
     * The subtitle text as it was when editing began. updateSubtitleText writes it into the prior
     * bubble so that one undo restores it, and the done button compares the live text against it.
     * initViews sets it to the default title, and resetEditState and setPopBean set it to the
     * effect's text.
     */
    private String originalText;
    /**
     * Clone of the view state taken by the start call of a color or size slider. The finish call
     * hands its first text bubble to the board as the prior state. A finish without a preceding
     * start uses whatever clone an earlier gesture left behind.
     */
    private ScaleRotateViewState backupState;
    private CircleShadowView topCircleView;
    private SimpleIconTextView deleteButton;
    private SimpleIconTextView addButton;
    private LinearLayout resetPositionLayout;
    private TextView resetPositionLabel;
    private ImageView doneButton;
    private ConstraintLayout panelLayout;
    private View keyboardSpaceView;
    private BottomController miniProgressBarHelper;
    private FontSizeSeekBar fontSizeSeekBar;
    /**
     * True while the second view with the edit buttons is shown. onBackPressed, showGuide and
     * onResume branch on it.
     */
    private boolean secondViewShown;
    /**
     * The effect's alpha when an opacity drag starts. Every later setEffectAlpha call of the same
     * drag passes it along.
     */
    private float originalAlpha;
    /**
     * The pending fields are set by the VIP purchase dialog's confirm handler in initListeners.
     * The EffectDeleteAction branch of projectEventListener consumes them once and clears
     * isPendingStatus afterwards.
     */
    private boolean isPendingStatus;
    private boolean pendingTextUpdate;
    private EffectDataModel pendingEffectModel;
    /**
     * 1 when only subtitle-type VIP items are dropped, 2 when a VIP font is dropped as well. It is
     * passed to presetsView.applyFontWithModel.
     */
    private int pendingTemplateIndex;
    private TabFillView keyboardTab;
    private TabFillView styleTab;
    private TabFillView fontTab;
    private TabFillView animationTab;
    private SubtitlePresetsView presetsView;
    private SubtitleCustomizeView customizeView;
    private SubtitleKeyboardView keyboardView;
    private SubtitleAnimationView animationView;
    private LinearLayout secondViewLayout;
    private ConstraintLayout chooseViewLayout;
    private RelativeLayout finishLayout;
    private LinearLayout tabLayout;
    private ImageView speechIcon;
    private TextView speechLabel;
    private LinearLayout addTextLayout;
    private SimpleIconTextView splitButton;
    private SimpleIconTextView keyFrameButton;
    private GuideManager boardHelper;
    private BoardController2 boardManager;
    private EngineProject project;
    private BoardModeHolder positionEditor;
    private TimelineApi timelineManager;
    private TimelineItem currentPopBean;
    private int currentTabMode = 0; // 0: 无选中，1: 键盘，2: 热门，3: 自定义，4: 动画
    /**
     * Public gate checked by the edit, split, key-frame and delete buttons. The add button does
     * not check it.
     */
    public boolean clickEnabled = true;
    /**
     * Starts true and is cleared by resetEditState. loadEffectState runs its first-time setup
     * (pending init, timeline focus, info report) only while it is still true.
     */
    private boolean addMode = true;
    /**
     * Follows the text source's speech flag through updateSpeechFlag and is flipped by
     * toggleApplyAll. It is read by others through isSpeechMode.
     */
    private boolean speechMode = false;
    /**
     * Set by applyAlignment when the alignment moves into or out of value 4. The
     * TextBubbleEditAction branch of projectEventListener reads it to reload the stored effect
     * after a key-framed alignment change.
     */
    private boolean alignmentChanged = false;
    /**
     * Added in onResume and removed in onPause, so its task handling runs only while the panel is
     * in the foreground.
     */
    private ProjectEventListener projectEventListener;
    protected PlaybackListener playListener;
    /**
     * Added through registerProjectListener by setQeWorkSpace and bindData, and removed in
     * onDestroy. It forwards every finished task to handleProjectTask.
     */
    private ProjectEventListener projectListener;
    private VipController vipController;
    private PlayerControllerListener baseController;

    /**
     * Serves the font-size seek bar in three shapes. With finish=true (touch down) it only reports
     * the current position and refreshes key frames. With both flags false (drag) it rescales and
     * refreshes live. With start=true (touch up) it rescales and then commits. Rescaling
     * multiplies width and height by newSize/currentSize. For example, width 200 at size 20 moved
     * to 30 becomes 200 × 30/20 = 300. On touch up the size already holds the dragged value, so
     * the ratio is normally 1.
     */
    private void applyFontSize(int fontSize, boolean start, boolean finish) {
        if (getController() != null && getController().getEffectModel() != null
                && getController().getEffectModel().getScaleRotateViewState() != null) {
            if (finish) {
                // Reports the position as it stands before any size change from this gesture. If
                // the effect has key frames, the manager re-reads the effect.
                getController().onEffectPosChanged(getController().getEffectModel().getScaleRotateViewState().mEffectPosInfo);
                if (keyFrameHelper.hasKeyFrames()) {
                    keyFrameHelper.refreshEffect();
                }
                return;
            }
            SubtitleFontModel fontModel = getController().getEffectModel().subtitleFontModel;
            EffectPosInfo posInfo = getController().getEffectModel().getScaleRotateViewState().mEffectPosInfo;
            float width = posInfo.width;
            float newSize = fontSize * 1.0F;
            int currentSize = fontModel.currentSize;
            // The ratio is taken from the old currentSize, so currentSize may only be overwritten
            // after both width and height have been scaled.
            posInfo.width = width * (newSize / currentSize);
            posInfo.height *= newSize / currentSize;
            fontModel.currentSize = fontSize;
            if (start) {
                // Commit path. If the play head is on a key frame (modified), that frame is
                // replaced with the new size. Otherwise a new key frame is added at the current
                // time. Without key frames a plain refresh(true) commits.
                if (keyFrameHelper.hasKeyFrames()) {
                    if (keyFrameHelper.modified) {
                        keyFrameHelper.replaceKeyFrame(0, false);
                    } else {
                        keyFrameHelper.addKeyFrame(project.getPlayerApi().getController().getCurrentTime(), 0, false);
                    }
                } else {
                    getController().refresh(true);
                }
            } else {
                getController().refresh(false);
            }
            // Moves the on-screen target box to the resized rectangle so it matches the new text
            // size.
            positionEditor.showTarget(posInfo, true);
            Log.d("SubtitleDev", "fontSize:" + fontSize);
            // Only the commit call is recorded as a style event; the live drag calls are not.
            if (start) {
                EditorEventRecorder.recordSubtitleStyle("\u5b57\u53f7");
            }
        }
    }

    /**
     * Unlike the other color handlers, this one clones into backupState whenever start is true or
     * the color is 0. Only non-start calls with a non-zero color are applied. A gesture therefore
     * runs as: the start call clones, drag calls apply with a null prior bubble, and the finish
     * call applies with backupState's first bubble as the prior state.
     */
    private void applyStrokeColor(int strokeColor, boolean start, boolean finish) {
        if (getController() != null && getController().getEffectModel() != null
                && getController().getEffectModel().getScaleRotateViewState() != null) {
            ScaleRotateViewState state = getController().getEffectModel().getScaleRotateViewState();
            TextBubbleInfo.TextBubble textBubble = state.getTextBubble();
            if (textBubble != null) {
                StrokeInfo strokeInfo = textBubble.mStrokeInfo;
                // 描边宽度为0时先给一个默认宽度，否则颜色不可见
                if (strokeInfo != null && strokeInfo.strokeWPersent == 0.0F) {
                    strokeInfo.strokeWPersent = 0.099999994F;
                    // Sets the slider to 20 to match the width just set, because applyStrokeSize
                    // maps 20 × 0.005 to about 0.1.
                    customizeView.setStrokeProgress(20);
                }
            }
            if (!start && strokeColor != 0) {
                // An effect without a style path has no text bubble to edit, so the color is
                // dropped.
                if (TextUtils.isEmpty(state.mStylePath)) {
                    return;
                }
                state.getTextBubble().mStrokeInfo.strokeColor = strokeColor;
                SubtitleEffectBoard controller = getController();
                if (finish) {
                    controller.setTextBubbleWithType(state, backupState.mTextBubbleInfo.mTextBubbleList.get(0),
                            TextBubbleEditAction.TextEditType.STROKE_COLOR, true);
                    EditorEventRecorder.recordSubtitleStyle("\u63cf\u8fb9\u989c\u8272");
                } else {
                    controller.setTextBubbleWithType(state, null, TextBubbleEditAction.TextEditType.STROKE_COLOR, false);
                }
                return;
            }
            try {
                backupState = state.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A start call only clones the state into backupState. Later calls write the color and force
     * the shadow on, so choosing a color also turns on a disabled shadow. Only the finish call
     * passes the backed-up bubble as the prior state.
     */
    private void applyShadowColor(int color, boolean start, boolean finish) {
        if (getController() != null && getController().getEffectModel() != null
                && getController().getEffectModel().getScaleRotateViewState() != null) {
            ScaleRotateViewState state = getController().getEffectModel().getScaleRotateViewState();
            if (start) {
                try {
                    backupState = state.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return;
            }
            if (TextUtils.isEmpty(state.mStylePath)) {
                return;
            }
            TextBubbleInfo.TextBubble textBubble = state.getTextBubble();
            textBubble.mShadowInfo.setmShadowColor(color);
            textBubble.mShadowInfo.setbEnableShadow(true);
            if (finish) {
                getController()
                        .setTextBubbleWithType(state, backupState.mTextBubbleInfo.mTextBubbleList.get(0),
                        TextBubbleEditAction.TextEditType.SHADOW_COLOR, true);
                EditorEventRecorder.recordSubtitleStyle("\u9634\u5f71\u989c\u8272");
            } else {
                getController().setTextBubbleWithType(state, null, TextBubbleEditAction.TextEditType.SHADOW_COLOR, false);
            }
        }
    }

    /**
     * Same start/drag/finish protocol as the shadow color. The start call clones, each drag call
     * sets the text color with a null prior bubble, and the finish call hands the board the first
     * bubble of backupState.
     */
    private void applyTextColor(int color, boolean start, boolean finish) {
        if (getController() != null && getController().getEffectModel() != null
                && getController().getEffectModel().getScaleRotateViewState() != null) {
            ScaleRotateViewState state = getController().getEffectModel().getScaleRotateViewState();
            if (start) {
                try {
                    backupState = state.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return;
            }
            if (TextUtils.isEmpty(state.mStylePath)) {
                return;
            }
            state.setTextColor(color);
            if (finish) {
                Log.d("SubtitleDev", "color:" + color + "end");
                getController()
                        .setTextBubbleWithType(state, backupState.mTextBubbleInfo.mTextBubbleList.get(0),
                        TextBubbleEditAction.TextEditType.TEXT_COLOR, true);
                EditorEventRecorder.recordSubtitleStyle("\u6587\u5b57\u989c\u8272");
            } else {
                Log.d("SubtitleDev", "color:" + color + "start");
                getController().setTextBubbleWithType(state, null, TextBubbleEditAction.TextEditType.TEXT_COLOR, false);
            }
        }
    }

    /**
     * Maps the slider step to stroke width at 0.005 per step, so 20 becomes 0.1 and 100 becomes
     * 0.5. refreshCustomizeView divides by 0.005 to turn a stored width back into a slider value.
     */
    private void applyStrokeSize(int size, boolean start, boolean finish) {
        if (getController() != null && getController().getEffectModel() != null
                && getController().getEffectModel().getScaleRotateViewState() != null) {
            ScaleRotateViewState state = getController().getEffectModel().getScaleRotateViewState();
            if (start) {
                try {
                    backupState = state.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return;
            }
            if (TextUtils.isEmpty(state.mStylePath)) {
                return;
            }
            state.getTextBubble().mStrokeInfo.strokeWPersent = size * 0.005F;
            SubtitleEffectBoard controller = getController();
            if (finish) {
                controller.setTextBubbleWithType(state, backupState.mTextBubbleInfo.mTextBubbleList.get(0),
                        TextBubbleEditAction.TextEditType.STROKE_SIZE, true);
                EditorEventRecorder.recordSubtitleStyle("\u63cf\u8fb9\u5927\u5c0f");
            } else {
                controller.setTextBubbleWithType(state, null, TextBubbleEditAction.TextEditType.STROKE_SIZE, false);
            }
        }
    }

    /**
     * Pushes the model's current font size to the customize view, the board's kit font size and
     * the seek bar. A null model, or a model without a font model, leaves all three untouched. It
     * is called after every edit that can change the rendered size.
     */
    private void applySubtitleFontModel(EffectDataModel model) {
        if (model == null) {
            return;
        }
        SubtitleFontModel fontModel = model.subtitleFontModel;
        if (fontModel != null) {
            customizeView.setSubtitleFontModel(fontModel);
            int currentSize = fontModel.currentSize;
            getController().setKitFontSize(currentSize);
            fontSizeSeekBar.setProgress(currentSize);
            customizeView.showTopCircleValue(currentSize, fontModel.currentSize);
        }
    }

    /**
     * Builds a local SubtitleEffectBoard that is not kept in any field. It uses it only to
     * initialize the model's view state from the effect path, then gives the model a fresh font
     * model derived from its position. The default input text is copied first so that
     * createViewState sees it.
     */
    private void initSubtitleController(EffectDataModel model) {
        if (model == null) {
            return;
        }
        SubtitleEffectBoard board = new SubtitleEffectBoard(getContext(), boardManager);
        board.project = project;
        String effectPath = model.getEffectPath();
        if (model.getKitEffectAttribute() != null) {
            model.getScaleRotateViewState().setDefaultInputText(model.getKitEffectAttribute().getDefaultInputText());
        }
        board.createViewState(false, effectPath, model.getScaleRotateViewState());
        model.subtitleFontModel = SubtitleEffectBoard.createFontModelForEffect(project,
                model.getScaleRotateViewState().mEffectPosInfo, model, getContext());
    }

    /**
     * Selects the preset tab whose id is the hex form of the effect's template id. If no XytInfo
     * exists for the effect path, the current selection stays as it is.
     */
    private void selectPresetTemplate(EffectDataModel model) {
        if (model == null) {
            return;
        }
        XytInfo info = XytFacade.findXytInfo(model.getEffectPath());
        if (info == null) {
            return;
        }
        String idHex = XytFacade.ttidLongToHex(info.ttidLong);
        EffectPageAdapter adapter = presetsView.getAdapter();
        adapter.setTabId(idHex);
        adapter.refreshSelectionOfAdapters();
    }

    /**
     * Seeks to the effect's range, limits playback to it and plays, but only when the range fits
     * in the storyboard. For example, position 1000 with length 2000 plays against a duration of
     * 3000 but is skipped against 2500. A negative position is skipped too.
     */
    private void seekToEffectStart(EffectDataModel model) {
        if (model != null && model.getDestRange() != null) {
            VeRange destRange = model.getDestRange();
            int duration = project.getStoryboard().getDuration();
            if (destRange.getmPosition() >= 0 && destRange.getmPosition() + destRange.getmTimeLength() <= duration) {
                PlayerController2 controller = project.getPlayerApi().getController();
                controller.seekTo(destRange.getmPosition(), SeekSource.TEXT_ANIM);
                controller.setPlayRange(destRange.getmPosition(), destRange.getmTimeLength());
                controller.play();
            }
        }
    }

    /**
     * Stores the shared editor controllers and hands the same set to the presets view. The title
     * bar's dismiss action is routed to onBackPressed.
     */
    public void bindControllers(BoardController2 boardManager, TimelineApi timelineManager,
            BoardModeHolder positionEditor, BottomController miniProgressBarHelper, GuideManager boardHelper,
            HoverCallback titleController) {
        this.boardManager = boardManager;
        this.timelineManager = timelineManager;
        this.positionEditor = positionEditor;
        this.miniProgressBarHelper = miniProgressBarHelper;
        this.boardHelper = boardHelper;
        presetsView.setupBoard(boardManager, timelineManager, positionEditor, miniProgressBarHelper, boardHelper);
        this.titleController = titleController;
        titleController.attachCallback(new HoverCallback.DismissCallback() {
            @Override
            public void onDismiss() {
                onBackPressed();
            }
        });
    }

    /**
     * A style JSON saved for this project takes precedence over the given font path. It is looked
     * up under the last path segment of the project URL. If parsing throws, the error is printed
     * and no preset is applied. In every branch the keyboard input is then reset and refilled with
     * the current effect's text.
     */
    public void loadPresetData(String path, LatestData latestData) {
        if (presetsView != null) {
            if (project != null) {
                String lastPathSegment = Uri.parse(project.getProjectUrl()).getLastPathSegment();
                String savedModelJson = SubtitleStyleStore.getStyleJson(getContext(), lastPathSegment);
                if (!TextUtils.isEmpty(savedModelJson)) {
                    GsonBuilder builder = new GsonBuilder();
                    builder.serializeSpecialFloatingPointValues();
                    Gson gson = builder.create();
                    try {
                        presetsView.applyEffect(gson.fromJson(savedModelJson, EffectDataModel.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    presetsView.applyFont(path, latestData);
                }
            } else {
                presetsView.applyFont(path, latestData);
            }
            keyboardView.resetInput();
            if (getController() != null && getController().getEffectModel() != null
                    && getController().getEffectModel().getScaleRotateViewState() != null) {
                keyboardView.setText(getController().getEffectModel().getScaleRotateViewState().getTextBubbleText());
            }
        }
    }

    /**
     * A start call only records the current alpha. Drag and finish calls pass both the new value
     * and that recorded alpha to setEffectAlpha, and only the finish call is recorded as a style
     * event.
     */
    public void applyAlpha(int alpha, boolean start, boolean finish) {
        if (getController() != null && getController().getEffectModel() != null
                && getController().getEffectModel().getScaleRotateViewState() != null) {
            if (start) {
                originalAlpha = getController().getEffectModel().alpha;
                return;
            }
            SubtitleEffectBoard controller = getController();
            if (finish) {
                controller.setEffectAlpha(alpha, originalAlpha, finish);
                EditorEventRecorder.recordSubtitleStyle("\u6587\u5b57\u900f\u660e\u5ea6");
            } else {
                controller.setEffectAlpha(alpha, originalAlpha, false);
            }
        }
    }

    /**
     * Blur radius is size / 100, so a slider value of 50 gives 0.5. refreshCustomizeView
     * multiplies by 100 to get the slider back. Like the shadow color, this turns the shadow on.
     */
    public void applyShadowSize(int size, boolean start, boolean finish) {
        if (getController() != null && getController().getEffectModel() != null
                && getController().getEffectModel().getScaleRotateViewState() != null) {
            ScaleRotateViewState state = getController().getEffectModel().getScaleRotateViewState();
            if (start) {
                try {
                    backupState = state.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return;
            }
            if (TextUtils.isEmpty(state.mStylePath)) {
                return;
            }
            TextBubbleInfo.TextBubble textBubble = state.getTextBubble();
            textBubble.mShadowInfo.setmShadowBlurRadius(size / 100.0F);
            textBubble.mShadowInfo.setbEnableShadow(true);
            if (finish) {
                getController()
                        .setTextBubbleWithType(state, backupState.mTextBubbleInfo.mTextBubbleList.get(0),
                        TextBubbleEditAction.TextEditType.SHADOW_SIZE, true);
                EditorEventRecorder.recordSubtitleStyle("\u9634\u5f71\u5927\u5c0f");
            } else {
                getController().setTextBubbleWithType(state, null, TextBubbleEditAction.TextEditType.SHADOW_SIZE, false);
            }
        }
    }

    /**
     * Attaches the panel to a project. It registers playListener and projectListener, hands the
     * project to the presets and customize views, and pauses playback.
     */
    public void setQeWorkSpace(EngineProject project) {
        this.project = project;
        project.getPlayerApi().getGroupListeners().register(playListener);
        if (presetsView != null) {
            presetsView.setProject(project);
        }
        registerProjectListener();
        customizeView.setQeWorkSpace(this.project);
        this.project.getPlayerApi().getController().pause();
    }

    /**
     * The bubble is cloned before the font path changes, so the board receives the prior state
     * along with the new one. A new font can change the text's size, so the box is redrawn and the
     * font model is rebuilt from the new position before it is pushed to the controls.
     */
    private void changeFont(String fontPath, LatestData latestData) {
        if (getController() != null && getController().getEffectModel() != null
                && getController().getEffectModel().getScaleRotateViewState() != null) {
            ScaleRotateViewState state = getController().getEffectModel().getScaleRotateViewState();
            TextBubbleInfo.TextBubble textBubble = state.getTextBubble();
            try {
                TextBubbleInfo.TextBubble beforeBubble = textBubble.clone();
                state.setFontPath(fontPath);
                getController().setTextBubble(state, beforeBubble);
                positionEditor.showTarget(state.mEffectPosInfo, true);
                getController().getEffectModel().subtitleFontModel = SubtitleEffectBoard.createFontModelForEffect(project,
                        state.mEffectPosInfo, getController().getEffectModel(), getContext());
                applySubtitleFontModel(getController().getEffectModel());
                EditorEventRecorder.recordSubtitleStyle("\u5b57\u4f53");
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares by reference, so only an update to the very item this panel is editing resets the
     * trim bar's range.
     */
    public void onTimelineItemChanged(TimelineItem item) {
        TimelineItem current = this.currentPopBean;
        if (item != current) {
            return;
        }
        updateTrimBar(current, Boolean.TRUE, null);
    }

    /**
     * Drags of the whole item (Center) are ignored. Edge drags update the trim bar without
     * resetting its range.
     */
    public void onTimelineDrag(TimelineItem item, PopListener.TimelineDragType dragType, float start, float end) {
        if (dragType != PopListener.TimelineDragType.Center && getRootView() != null) {
            updateTrimBar(item, Boolean.FALSE, dragType);
        }
    }

    /**
     * Passes the board's effect type, the model, the item and the timeline to TrimBarEffectHelper.
     * resetRange is unboxed, so callers pass Boolean.TRUE or Boolean.FALSE.
     */
    private void updateTrimBar(TimelineItem item, Boolean resetRange, PopListener.TimelineDragType dragType) {
        TrimBarEffectHelper.INSTANCE.handleTrimAction(getController().getEffectType(), project, getController().getEffectModel(),
                item, trimBar, timelineManager, resetRange.booleanValue(), dragType);
    }

    /**
     * The listeners are built first and vipController is stored before init, because initViews
     * hands vipController to the customize and animation views. Nothing is registered with a
     * project here; that waits for setQeWorkSpace, bindData and onResume.
     */
    public SubtitleOpView2(Context context, VipController vipController, PlayerControllerListener baseController) {
        super(context);
        projectEventListener = new ProjectEventListener() {
            @Override
            public void onTaskFinished(BaseTask task) {
                // Failed tasks change nothing on screen.
                if (!task.success()) {
                    return;
                }
                if (task instanceof EffectDeleteAction) {
                    // 删除VIP字幕后按保存的状态重新应用默认模板
                    if (isPendingStatus) {
                        // With a saved origin model, the board gets it as its pending model and
                        // the built-in template is applied with it and the saved index. Otherwise
                        // the plain template is applied. Both flags are cleared so the replacement
                        // happens once per purchase decline.
                        if (pendingTextUpdate) {
                            pendingTextUpdate = false;
                            getController().setPendingModel(pendingEffectModel);
                            animationView.pageForward();
                            presetsView.applyFontWithModel(
                                    "assets_android://teldedex/bubbleframe/0x0900000000000000.xyt", null,
                                    pendingEffectModel, pendingTemplateIndex);
                        } else {
                            presetsView.applyFont("assets_android://teldedex/bubbleframe/0x0900000000000000.xyt", null);
                        }
                        isPendingStatus = false;
                    }
                } else if (task instanceof EffectRangeOperate) {
                    // Effect type 6 gets no position target anywhere in this class, so range
                    // changes are ignored for it.
                    if (getController().getEffectType() == 6) {
                        return;
                    }
                    // Without key frames, the engine's stored position is taken as correct after a
                    // range change. It is copied into the edited model, and the box is shown only
                    // if the play head is still inside the new range.
                    if (!keyFrameHelper.hasKeyFrames()) {
                        if (getController() == null || getController().getEffectModel() == null) {
                            return;
                        }
                        EffectDataModel model = project.getEffectApi()
                                .getEffect(getController().getEffectModel().getUniqueId(), getController().getEffectType());
                        if (model == null) {
                            return;
                        }
                        EffectPosInfo posInfo = model.getScaleRotateViewState().mEffectPosInfo;
                        if (getController().getEffectModel().getDestRange().contains(getController().getPlayerPosition())) {
                            positionEditor.showTarget(posInfo, true);
                        } else {
                            positionEditor.setTarget(null);
                        }
                        getController().getEffectModel().getScaleRotateViewState().mEffectPosInfo = posInfo;
                    }
                } else if (task instanceof EffectPathUpdateOperate) {
                    // A path update only affects positioning when key frames exist. Then both the
                    // box and the timeline markers are rebuilt.
                    if (keyFrameHelper.hasKeyFrames()) {
                        refreshEffectPosition();
                        refreshKeyFrameMarkers();
                    }
                } else if (task instanceof EffectAddAction) {
                    // A newly added effect may come from a speech source and has a fresh size, so
                    // both the speech flag and the size controls are refreshed.
                    updateSpeechFlag();
                    applySubtitleFontModel(getController().getEffectModel());
                } else if (task instanceof TextBubbleEditAction && keyFrameHelper.hasKeyFrames()
                        && alignmentChanged) {
                    // A key-framed alignment switch into or out of 4 rescales frames in the
                    // engine. The edited model is therefore replaced by the stored copy before the
                    // box is redrawn.
                    restoreStoredEffect();
                    refreshEffectPosition();
                }
            }
        };
        playListener = new PlaybackListener() {
            @Override
            public void onSeekStart(int progress, SeekSource source) {}

            @Override
            public void onSeekProgress(int progress, SeekSource source) {
                Log.d("SubtitleDev", "onPlayerPlaying() called with: progress = [" + progress + "], seekBoy = [" + source + "]");
                if (positionEditor != null && source == SeekSource.PLAYER) {
                    positionEditor.setMode(BoardModeHolder.BoardMode.LOCATION);
                }
                if (getController() != null && getController().getEffectModel() != null
                        && getController().getEffectModel().getDestRange() != null && positionEditor != null
                        && source == SeekSource.PLAYER) {
                    if (getController().getEffectModel().getDestRange().contains(progress)) {
                        // With key frames, the box follows the interpolated position from the
                        // engine. Without them, the stored position is used.
                        if (keyFrameHelper.hasKeyFrames() && getController().getEffectType() != 6) {
                            refreshEffectPosition();
                        } else if (getController().getEffectType() != 6) {
                            positionEditor.showTarget(getController().getEffectModel().getScaleRotateViewState().mEffectPosInfo, true);
                        }
                        if (getController().getEffectType() != 6 && currentPopBean != null) {
                            keyFrameButton.setClickable(true);
                            keyFrameButton.setEnabled(true);
                            KeyFrameItem keyFrame = timelineManager.getPopApiHolder()
                                    .getKeyFrame(currentPopBean, progress);
                            if (keyFrame != null) {
                                if (keyFrameHelper != null) {
                                    // modified=true here is what makes the key-frame button and
                                    // the size/position commits act on this existing frame.
                                    keyFrameHelper.setModified(true, (int) keyFrame.time);
                                    keyFrameButton.setImageViewRes(EditorDrawableIds.icKeyframeDelete);
                                    // Selection is cleared first so that at most one marker on the
                                    // timeline and one range in the model is selected.
                                    clearKeyFrameSelection(currentPopBean.keyFrames);
                                    keyFrame.selected = true;
                                    keyFrameHelper.selectKeyFrameAt(getController().getEffectModel().keyFrameRanges, keyFrame);
                                    timelineManager.getPopApiHolder().setPopKeyFrames(currentPopBean, currentPopBean.keyFrames);
                                }
                            } else if (keyFrameHelper != null) {
                                keyFrameHelper.setModified(false, 0);
                                keyFrameButton.setImageViewRes(EditorDrawableIds.icKeyframeAdd);
                                clearKeyFrameSelection(currentPopBean.keyFrames);
                                timelineManager.getPopApiHolder().setPopKeyFrames(currentPopBean, currentPopBean.keyFrames);
                                keyFrameHelper.clearSelection(getController().getEffectModel().keyFrameRanges);
                            }
                        }
                    } else {
                        keyFrameButton.setClickable(false);
                        keyFrameButton.setEnabled(false);
                        keyFrameButton.setImageViewRes(EditorDrawableIds.icKeyframeDisabled);
                        positionEditor.setTarget(null);
                    }
                }
            }

            @Override
            public void onSeekEnd(int progress, SeekSource source) {
                if (getController() != null && getController().getEffectModel() != null
                        && getController().getEffectModel().getDestRange() != null && positionEditor != null) {
                    BoardModeHolder.BoardMode mode;
                    if (source != SeekSource.TIME_LINE && source != SeekSource.EFFECT) {
                        if (source != SeekSource.PLAYER) {
                            return;
                        }
                        if (getController() == null || getController().getEffectModel() == null
                                || getController().getEffectModel().getScaleRotateViewState() == null) {
                            return;
                        }
                        if (!getController().getEffectModel().getScaleRotateViewState().isDftTemplate) {
                            mode = BoardModeHolder.BoardMode.DELETE_FLIP_SCALE;
                        } else {
                            mode = BoardModeHolder.BoardMode.DELETE_SCALE;
                        }
                    } else {
                        if (!getController().getEffectModel().getDestRange().contains(progress)) {
                            setResetPositionVisible(false);
                            keyFrameButton.setClickable(false);
                            keyFrameButton.setEnabled(false);
                            keyFrameButton.setImageViewRes(EditorDrawableIds.icKeyframeDisabled);
                            positionEditor.setTarget(null);
                            return;
                        }
                        // The reset-position button appears only when the box lies outside the
                        // visible area.
                        if (!positionEditor.isTargetVisible(getController().getEffectModel().getScaleRotateViewState().mEffectPosInfo)) {
                            setResetPositionVisible(true);
                        } else {
                            setResetPositionVisible(false);
                        }
                        if (keyFrameHelper.hasKeyFrames() && getController().getEffectType() != 6) {
                            refreshEffectPosition();
                        } else if (getController().getEffectType() != 6) {
                            positionEditor.showTarget(getController().getEffectModel().getScaleRotateViewState().mEffectPosInfo, true);
                        }
                        if (getController().getEffectType() != 6 && currentPopBean != null) {
                            keyFrameButton.setClickable(true);
                            keyFrameButton.setEnabled(true);
                            KeyFrameItem keyFrame = timelineManager.getPopApiHolder()
                                    .getKeyFrame(currentPopBean, progress);
                            if (keyFrame != null) {
                                if (keyFrameHelper != null) {
                                    keyFrameHelper.setModified(true, (int) keyFrame.time);
                                    keyFrameButton.setImageViewRes(EditorDrawableIds.icKeyframeDelete);
                                    clearKeyFrameSelection(currentPopBean.keyFrames);
                                    keyFrame.selected = true;
                                    keyFrameHelper.selectKeyFrameAt(getController().getEffectModel().keyFrameRanges, keyFrame);
                                    timelineManager.getPopApiHolder().setPopKeyFrames(currentPopBean, currentPopBean.keyFrames);
                                }
                            } else if (keyFrameHelper != null) {
                                keyFrameHelper.setModified(false, 0);
                                keyFrameButton.setImageViewRes(EditorDrawableIds.icKeyframeAdd);
                                clearKeyFrameSelection(currentPopBean.keyFrames);
                                timelineManager.getPopApiHolder().setPopKeyFrames(currentPopBean, currentPopBean.keyFrames);
                                keyFrameHelper.clearSelection(getController().getEffectModel().keyFrameRanges);
                            }
                        }
                        if (!getController().getEffectModel().getScaleRotateViewState().isDftTemplate) {
                            mode = BoardModeHolder.BoardMode.DELETE_FLIP_SCALE;
                        } else {
                            mode = BoardModeHolder.BoardMode.DELETE_SCALE;
                        }
                    }
                    positionEditor.setMode(mode);
                }
            }

            @Override
            public void onSeekCancel(int progress, SeekSource source) {}
        };
        projectListener = new ProjectEventListener() {
            @Override
            public void onTaskFinished(BaseTask task) {
                // All task handling for this listener lives in handleProjectTask.
                handleProjectTask(task);
            }
        };
        this.vipController = vipController;
        this.baseController = baseController;
        init(context);
    }

    /**
     * Indexes follow the tab mode codes: 1 keyboard, 2 style, 3 font/customize, 4 animation. Any
     * other value, such as 0, deselects all four.
     */
    private void selectTab(int index) {
        if (keyboardTab != null && styleTab != null && fontTab != null && animationTab != null) {
            keyboardTab.setSelected(1 == index);
            styleTab.setSelected(2 == index);
            fontTab.setSelected(3 == index);
            animationTab.setSelected(4 == index);
        }
    }

    /**
     * Alignment 4 treated differently from the others for key frames: switching into or out of it
     * with key frames present passes a scale of current size over base size. For example, size 45
     * over base 30 gives 1.5. The base is the kit attribute's original font size, or
     * BubbleTextUtil's base size when that is 0. Other switches use scale 1.
     */
    private void applyAlignment(int alignment) {
        if (getController() != null && getController().getEffectModel() != null
                && getController().getEffectModel().getScaleRotateViewState() != null) {
            ScaleRotateViewState state = getController().getEffectModel().getScaleRotateViewState();
            if (state == null) {
                return;
            }
            if (TextUtils.isEmpty(state.mStylePath)) {
                return;
            }
            TextBubbleInfo.TextBubble textBubble = state.getTextBubble();
            try {
                TextBubbleInfo.TextBubble beforeBubble = textBubble.clone();
                int oldAlignment = textBubble.mTextAlignment;
                int originFontSize = 0;
                // 切入或切出对齐方式4时，关键帧需要按字号重新缩放
                if (oldAlignment == 4 && alignment != 4 || oldAlignment != 4 && alignment == 4) {
                    alignmentChanged = true;
                } else {
                    alignmentChanged = false;
                }
                textBubble.mTextAlignment = alignment;
                float scale;
                if (alignmentChanged && keyFrameHelper.hasKeyFrames() && getController().getEffectModel().keyFrameRanges != null
                        && getController().getEffectModel().subtitleFontModel != null
                        && getController().getEffectModel().keyFrameRanges.size() > 0) {
                    if (getController().getEffectModel().getKitEffectAttribute() != null) {
                        originFontSize = getController().getEffectModel().getKitEffectAttribute().getOriginFontSize();
                    }
                    int baseSize = originFontSize == 0
                            ? BubbleTextUtil.getBaseFontSize(getController().getEffectModel()) : originFontSize;
                    scale = getController().getEffectModel().subtitleFontModel.currentSize * 1.0F / baseSize;
                } else {
                    scale = 1.0F;
                }
                getController()
                        .setTextBubbleWithAnim(state, beforeBubble, TextBubbleEditAction.TextEditType.ALIGNMENT, true,
                        alignmentChanged, scale);
                // setTarget is used rather than showTarget, so the box is placed without the extra
                // flag that showTarget passes.
                positionEditor.setTarget(state.mEffectPosInfo);
                EditorEventRecorder.recordSubtitleStyle("\u5bf9\u9f50");
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Key-frame commands refresh the box and markers unless they are marked skipUpdate, or the
     * effect is type 6. A finished text animation plays the effect's range. The reset check sits
     * outside the else-if chain, so it runs after either branch unless an earlier return was
     * taken.
     */
    void handleProjectTask(BaseTask task) {
        if (!task.success()) {
            return;
        }
        if (task instanceof KeyFrameCommand) {
            if (((KeyFrameCommand) task).skipUpdate) {
                return;
            }
            if (getController().getEffectType() == 6) {
                return;
            }
            refreshEffectPosition();
            refreshKeyFrameMarkers();
        } else if (task instanceof TextAnimationOperation) {
            seekToEffectStart(((TextAnimationOperation) task).getEffectDataModel());
        }
        if (task instanceof KeyFrameResetOp) {
            finish();
        }
    }

    /**
     * The prior bubble carries originalText rather than the live text, so undo returns to the text
     * from the start of editing. With undoable false no prior bubble is passed. Afterwards the
     * font model is rebuilt, because new text changes the rendered width.
     */
    private void updateSubtitleText(String text, boolean undoable) {
        if (getController() != null && getController().getEffectModel() != null
                && getController().getEffectModel().getScaleRotateViewState() != null) {
            ScaleRotateViewState state = getController().getEffectModel().getScaleRotateViewState();
            if (state != null) {
                try {
                    TextBubbleInfo.TextBubble beforeBubble = state.getTextBubble().clone();
                    beforeBubble.mText = originalText;
                    // Empty or whitespace-only input is replaced by the default title string. text
                    // itself must not be null.
                    state.setTextBubbleText(TextUtils.isEmpty(text.trim())
                            ? getContext().getString(AppStringIds.vivaSubtitleDefaultTitle) : text);
                    getController()
                            .setTextBubbleWithType(state, !undoable ? null : beforeBubble,
                            TextBubbleEditAction.TextEditType.TEXT_EDITOR, true);
                    if (getController().getEffectModel().getDestRange().contains(getController().getPlayerPosition())) {
                        positionEditor.showTarget(state.mEffectPosInfo, true);
                    } else {
                        positionEditor.setTarget(null);
                    }
                    getController().getEffectModel().subtitleFontModel = SubtitleEffectBoard.createFontModelForEffect(project,
                            state.mEffectPosInfo, getController().getEffectModel(), getContext());
                    applySubtitleFontModel(getController().getEffectModel());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Resizes the player so it fits above the panel. A positive margin is used as the height.
     * Otherwise the chooser's measured height is used, which is why the work is posted until after
     * layout. Without a margin, the call only happens on a keyboard transition or from mode 0. For
     * example, tab 2 to 3 does nothing, while the done button's 290dp margin always resizes.
     */
    private void resizePlayerContainer(int oldMode, int newMode, int margin) {
        if (baseController != null && (margin != 0 || needResize(oldMode, newMode)) && chooseViewLayout != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    int height = margin;
                    if (height <= 0) {
                        height = chooseViewLayout.getHeight();
                    }
                    AppLog.log("resizePlayerContainer : margin = " + height);
                    if (baseController != null && height > 0 && project != null) {
                        project.getPlayerApi().setSeekMode(project.getPlayerApi().getController().getMaxTime());
                        baseController.resizePlayer(DisplayUtils.getScreenHeight(getContext()), height);
                    }
                }
            });
        }
    }

    private void initListeners() {
        ClickBinder.bind(new ClickBinder.Callback() {
            @Override
            public void call(Object target) {
                onClick((View) target);
            }

            // Reset position: moves the effect's center to 5000 on both axes, which under the
            // scale noted below is the middle of the frame. It then commits through
            // applyPositionChange and redraws the box.
            public void onClick(View view) {
                if (getController().getEffectModel() != null) {
                    EffectPosInfo posInfo = getController().getEffectModel().getScaleRotateViewState().mEffectPosInfo;
                    if (posInfo != null) {
                        setResetPositionVisible(false);
                        // 中心点坐标为视频宽高百分比 *100
                        posInfo.centerPosY = 5000.0F;
                        posInfo.centerPosX = 5000.0F;
                        applyPositionChange();
                        positionEditor.showTarget(posInfo, true);
                    }
                }
            }
        }, resetPositionLayout);
        ClickBinder.bind(new ClickBinder.Callback() {
            @Override
            public void call(Object target) {
                onClick((View) target);
            }

            public void onClick(View view) {
                finish();
            }
        }, finishLayout);
        ClickBinder.bind(new ClickBinder.Callback() {
            @Override
            public void call(Object target) {
                onClick((View) target);
            }

            public void onClick(View view) {
                // Switches to the keyboard tab with a player resize, then opens the soft keyboard.
                switchTabMode(1, true);
                keyboardView.showKeyboard();
                EditorEventRecorder.recordSubtitleTab("keyboard");
            }
        }, keyboardTab);
        ClickBinder.bind(new ClickBinder.Callback() {
            @Override
            public void call(Object target) {
                onClick((View) target);
            }

            public void onClick(View view) {
                showStyleTab();
                EditorEventRecorder.recordSubtitleTab("style");
            }
        }, styleTab);
        ClickBinder.bind(new ClickBinder.Callback() {
            @Override
            public void call(Object target) {
                onClick((View) target);
            }

            public void onClick(View view) {
                showCustomizeTab();
                EditorEventRecorder.recordSubtitleTab("fonts");
            }
        }, fontTab);
        ClickBinder.bind(new ClickBinder.Callback() {
            @Override
            public void call(Object target) {
                onClick((View) target);
            }

            public void onClick(View view) {
                showAnimationTab();
                EditorEventRecorder.recordSubtitleTab("animation");
            }
        }, animationTab);
        ClickBinder.bind(new ClickBinder.Callback() {
            @Override
            public void call(Object target) {
                onClick((View) target);
            }

            // Done button. A VIP check runs on the subtitle, animated subtitle, font and text
            // animation products. If the result listener reports a failure, a purchase dialog
            // offers to drop the paid items.
            public void onClick(View view) {
                keyboardView.hideKeyboard();
                if (!vipController.checkPurchase(getContext(), new VipController.ResultListener() {
                    @Override
                    public void onResult(boolean passed, ArrayList<IapProduct> functions) {
                        if (!passed) {
                            TemplateCategory subtitle;
                            new VipPurchaseDialog(getContext(),
                                    (subtitle = TemplateCategory.subtitle).getFrom(), subtitle.getProduct().getId(),
                                    vipController,
                                    new VipPurchaseDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    int removeSubtitle = 0;
                                    int removeFont = 0;
                                    // Decides what to remove. Normal subtitle, animated subtitle
                                    // and text animation codes set removeSubtitle, and the font
                                    // code sets removeFont. For example, codes {font, text
                                    // animation} give removeSubtitle=1 and removeFont=1, so the
                                    // effect is cleared and template index 2 is queued with the
                                    // font path emptied.
                                    for (Integer code : VipFeatureUtils.getUsedVipCodes(project, true)) {
                                        if (code.intValue() != IapProduct.VIP_NORMAL_SUBTITLE.code
                                                && code.intValue() != IapProduct.VIP_ANIM_SUBTITLE.code) {
                                            if (code.intValue() == IapProduct.VIP_FONT.code) {
                                                removeFont = 1;
                                                continue;
                                            }
                                            if (code.intValue() != IapProduct.VIP_TEXT_ANIM.code) {
                                                continue;
                                            }
                                        }
                                        removeSubtitle = 1;
                                    }
                                    if (getController() != null && getController().getEffectModel() != null) {
                                        // Effects whose path has no XytInfo are left untouched by
                                        // the dialog.
                                        if (XytFacade.findXytInfo(getController().getEffectModel().getEffectPath()) == null) {
                                            return;
                                        }
                                        if (removeSubtitle != 0) {
                                            isPendingStatus = true;
                                            if (removeFont == 0) {
                                                pendingTextUpdate = true;
                                                pendingTemplateIndex = 1;
                                                pendingEffectModel = getController().getOriginModel();
                                            } else {
                                                pendingTextUpdate = true;
                                                pendingTemplateIndex = 2;
                                                pendingEffectModel = getController().getOriginModel();
                                                customizeView.setFontPath("");
                                            }
                                            clearCurrentEffect();
                                        } else if (removeFont != 0) {
                                            getController().getEffectModel().getScaleRotateViewState().setFontPath("");
                                            getController()
                                                    .setTextBubbleWithType(getController().getEffectModel().getScaleRotateViewState(), null,
                                                    TextBubbleEditAction.TextEditType.DEFAULT, true);
                                            customizeView.setFontPath("");
                                        }
                                    }
                                }
                            }).buildDialog().showWhenReady();
                        }
                    }
                }, IapProduct.VIP_NORMAL_SUBTITLE, IapProduct.VIP_ANIM_SUBTITLE, IapProduct.VIP_FONT,
                        IapProduct.VIP_TEXT_ANIM)) {
                    // Runs when checkPurchase returns false. Changed text is committed as one
                    // undoable edit, the effect view is loaded, and the backup is re-registered so
                    // that later rollbacks return to this state. originalModel is then re-taken.
                    if (getController().getEffectModel() != null && !getController().getEffectModel().getScaleRotateViewState()
                            .getTextBubbleText().equals(originalText)) {
                        updateSubtitleText(getController().getEffectModel().getScaleRotateViewState().getTextBubbleText(),
                                true);
                    }
                    loadEffectState();
                    project.getEngineController().unregisterBackup(String.valueOf(getController().getEffectType()));
                    project.getEngineController().registerBackup(String.valueOf(getController().getEffectType()));
                    originalModel = getController().getOriginModel();
                    getController().applyEffectModelDefault();
                }
                // Runs on every done click, whatever the VIP result, and resizes the player to a
                // fixed 290dp margin.
                resizePlayerContainer(0, 0, DensityUtils.dpToPx(getContext(), 290.0F));
            }
        }, doneButton);
        ClickBinder.bind(new ClickBinder.Callback() {
            @Override
            public void call(Object target) {
                onClick((View) target);
            }

            public void onClick(View view) {
                if (!clickEnabled) {
                    return;
                }
                // Edit button. This leaves add mode and reopens the chooser on the customize tab.
                resetEditState();
                if (keyFrameHelper != null && keyFrameHelper.hasKeyFrames()) {
                    // With key frames, the shown size may differ from the stored one, so it is
                    // first recomputed from the rendered width.
                    applySubtitleFontModel(updateScaledModel());
                    getController().refresh(true);
                }
                project.getPlayerApi().getController().pause();
            }
        }, editButton);
        ClickBinder.bind(new ClickBinder.Callback() {
            @Override
            public void call(Object target) {
                onClick((View) target);
            }

            public void onClick(View view) {
                if (!clickEnabled) {
                    return;
                }
                onSplitClick();
            }
        }, splitButton);
        ClickBinder.bind(new ClickBinder.Callback() {
            @Override
            public void call(Object target) {
                onClick((View) target);
            }

            public void onClick(View view) {
                if (!clickEnabled) {
                    return;
                }
                toggleKeyFrame();
            }
        }, keyFrameButton);
        ClickBinder.bind(new ClickBinder.Callback() {
            @Override
            public void call(Object target) {
                onClick((View) target);
            }

            public void onClick(View view) {
                EditorEventRecorder.recordAddTextSecond();
                // The add button bails out when the board refuses a new effect at the play head.
                // Otherwise it sends the board manager to a fresh subtitle tab.
                if (!getController().canAddEffect(getController().getPlayerPosition())) {
                    return;
                }
                BoardType type = BoardType.EFFECT_SUBTITLE;
                boardManager.setBoardType(type);
                boardManager.toTab(type, null);
            }
        }, addButton);
        ClickBinder.bind(new ClickBinder.Callback() {
            @Override
            public void call(Object target) {
                onClick((View) target);
            }

            public void onClick(View view) {
                if (!clickEnabled) {
                    return;
                }
                onDeleteClick();
            }
        }, deleteButton);
        fontSizeSeekBar.setCallback(new FontSizeSeekBar.FontSizeCallback() {
            @Override
            public void onTouchDown() {
                if (getController().getEffectModel() == null) {
                    return;
                }
                topCircleView.setBgColor(-15592942);
                SubtitleFontModel fontModel = getController().getEffectModel().subtitleFontModel;
                if (fontModel != null) {
                    int currentSize = fontModel.currentSize;
                    // Touch down reports the current position through applyFontSize's finish path
                    // before any size changes.
                    applyFontSize(currentSize, false, true);
                }
            }

            @Override
            public void onTouchUp(int progress) {
                if (getController().getEffectModel() == null) {
                    return;
                }
                getController().setKitFontSize(progress);
                SubtitleFontModel fontModel = getController().getEffectModel().subtitleFontModel;
                if (topCircleView != null) {
                    topCircleView.setVisibility(View.GONE);
                }
                if (fontModel != null) {
                    int maxFontSize = fontModel.maxFontSize;
                    int minFontSize = fontModel.minFontSize;
                    // Maps progress 0 to 100 onto the font model's range. For example, min 10, max
                    // 60 and progress 50 give 10 + 50 × 50/100 = 35.
                    applyFontSize((int) (minFontSize + (maxFontSize - minFontSize) * 1.0F / 100.0F * progress), true,
                            false);
                }
                EditorEventRecorder.recordTextSizeSlide();
            }

            @Override
            public void onProgressChanged(FontSizeSeekBar bar, int progress, int position, int offset) {
                if (topCircleView != null && getController().getEffectModel() != null
                        && getController().getEffectModel().subtitleFontModel != null) {
                    SubtitleFontModel fontModel = getController().getEffectModel().subtitleFontModel;
                    int maxFontSize = fontModel.maxFontSize;
                    int minFontSize = fontModel.minFontSize;
                    // Same mapping as onTouchUp, so the live drag and the final commit arrive at
                    // the same size for the same progress.
                    int fontSize = (int) (minFontSize + (maxFontSize - minFontSize) * 1.0F / 100.0F * progress);
                    topCircleView.setText(String.valueOf(fontSize));
                    int[] location = new int[2];
                    fontSizeSeekBar.getLocationOnScreen(location);
                    // Places the value bubble beside the thumb, using the bar's width, the thumb
                    // offset and fixed dp adjustments.
                    topCircleView
                            .setTranslationY(fontSizeSeekBar.getWidth() - offset - topCircleView.getHeight() / 2
                            - DensityUtils.dpToPx(4.0F)
                            + DensityUtils.dpToPx(49.0F));
                    topCircleView.setTranslationX(location[0] - DensityUtils.dpToPx(68.0F));
                    if (topCircleView != null && topCircleView.getVisibility() != View.VISIBLE) {
                        topCircleView.setVisibility(View.VISIBLE);
                    }
                    applyFontSize(fontSize, false, false);
                    Log.d("SubtitleDev", "onSeekChanged:" + progress);
                }
            }
        });
        // 拦截点击，避免穿透到下层视图
        secondViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {}
        });
        // Routes every customize control to its apply* handler. setFontVisible toggles the shadow
        // through applyShadowEnabled.
        customizeView.setCallBack(new SubtitleCustomizeView.SubtitleCallback() {
            @Override
            public SubtitleEffectBoard getSubtitleController() {
                return SubtitleOpView2.this.getController();
            }

            @Override
            public void onAlignChanged(int alignment) {
                applyAlignment(alignment);
            }

            @Override
            public void setTextColor(int color, boolean start, boolean finish) {
                applyTextColor(color, start, finish);
            }

            @Override
            public void applyFont(String fontPath, LatestData latestData) {
                changeFont(fontPath, latestData);
            }

            @Override
            public void setFontVisible(boolean enabled) {
                applyShadowEnabled(enabled);
            }

            @Override
            public void setStrokeColor(int color, boolean start, boolean finish) {
                applyStrokeColor(color, start, finish);
            }

            @Override
            public void setStrokeWidth(int size, boolean start, boolean finish) {
                applyStrokeSize(size, start, finish);
            }

            @Override
            public void setShadowColor(int color, boolean start, boolean finish) {
                applyShadowColor(color, start, finish);
            }

            @Override
            public void setOpacity(int alpha, boolean start, boolean finish) {
                applyAlpha(alpha, start, finish);
            }

            @Override
            public void setShadowBlur(int size, boolean start, boolean finish) {
                applyShadowSize(size, start, finish);
            }
        });
        keyboardView.setCallback(new SubtitleKeyboardView.KeyboardCallback() {
            @Override
            public void onHide() {
                // When the keyboard view reports it was hidden, this switches back to the keyboard
                // tab and shows the keyboard again.
                switchTabMode(1, true);
                keyboardView.showKeyboard();
            }

            @Override
            public void onTextChanged(String text, boolean undoable) {
                if (getController() != null && getController().getEffectModel() != null
                        && getController().getEffectModel().getScaleRotateViewState() != null) {
                    // Skips the update when the text is unchanged, or when the input is empty and
                    // the effect still shows the default title. The second case keeps an empty box
                    // from writing the default title again.
                    if (getContext().getString(AppStringIds.vivaSubtitleDefaultTitle)
                            .equals(getController().getEffectModel().getScaleRotateViewState().getTextBubbleText())
                            && TextUtils.isEmpty(text)
                            || text.equals(getController().getEffectModel().getScaleRotateViewState().getTextBubbleText())) {
                        return;
                    }
                    updateSubtitleText(text, undoable);
                }
            }
        });
        animationView.setTextAnimCallback(new SubtitleAnimationView.TextAnimCallback() {
            @Override
            public void onEditRequested() {
                if (project != null) {
                    project.getPlayerApi().getController().pause();
                }
            }

            @Override
            public void onAnimSelected(int type, long templateId, String path) {
                // The chosen animation's type, template id and path go straight to the board. The
                // resulting TextAnimationOperation plays the effect's range through
                // handleProjectTask.
                getController().updateEffectTime(type, templateId, path);
            }

            @Override
            public TextAnimInfo getCurrentAnimInfo() {
                if (getController() != null && getController().getEffectModel() != null) {
                    return getController().getEffectModel().mTextAnimInfo;
                }
                return null;
            }
        });
        addTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the apply-all or speech state for the current effect; the clicked view
                // itself is not used.
                toggleApplyAll(view);
            }
        });
    }

    /**
     * Leaves add mode, moves the play head into the effect's range, swaps the second view for the
     * chooser and resets the board. It then opens the customize tab and records the current text
     * as originalText.
     */
    private void resetEditState() {
        setAddMode(false);
        seekToEffectRange();
        setChooseViewShow(true);
        setSecondViewShow(false);
        getController().resetState();
        showCustomizeTab();
        if (getController().getEffectModel() != null && getController().getEffectModel().getScaleRotateViewState() != null) {
            originalText = getController().getEffectModel().getScaleRotateViewState().getTextBubbleText();
        }
    }

    /**
     * Commits a position or size change. With key frames it replaces the frame under the play head
     * or adds one at the current time; only an addition is recorded as a key-frame event. Without
     * key frames a refresh(true) commits.
     */
    private void applyPositionChange() {
        if (keyFrameHelper.hasKeyFrames()) {
            getController().prepareKeyFrameUpdate();
            if (keyFrameHelper.modified) {
                keyFrameHelper.replaceKeyFrame(0, false);
            } else {
                keyFrameHelper.addKeyFrame(project.getPlayerApi().getController().getCurrentTime(), 0, false);
                recordKeyFrameEdit(false);
            }
        } else {
            getController().refresh(true);
        }
    }

    /**
     * Replaces the edited model with a clone of the engine's stored copy at the same index. If the
     * engine no longer has the effect, nothing changes.
     */
    private void restoreStoredEffect() {
        try {
            if (project.getEffectApi().getEffect(getController().getEffectModel().getUniqueId(), getController().getEffectType()) == null) {
                return;
            }
            EffectDataModel model = project.getEffectApi()
                    .getEffect(getController().getEffectModel().getUniqueId(), getController().getEffectType()).clone();
            int index = project.getEffectApi().indexOfEffect(getController().getEffectModel().getUniqueId(), getController().getEffectType());
            getController().setCurrentEffect(model, index);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the timeline markers from the model's key-frame ranges and clears every range's
     * select flag. A marker is selected, and modified is set, when it matches the key frame under
     * the play head. The key-frame button then shows delete if any marker was selected and add
     * otherwise.
     */
    private void refreshKeyFrameMarkers() {
        if (getController().getEffectModel() != null && currentPopBean != null) {
            List<EffectKeyFrameRange> keyFrameRanges = getController().getEffectModel().keyFrameRanges;
            if (keyFrameRanges == null) {
                return;
            }
            int currentTime = project.getPlayerApi().getController().getCurrentTime();
            List<KeyFrameItem> items = new ArrayList<>();
            int selected = 0;
            for (EffectKeyFrameRange range : keyFrameRanges) {
                range.select = false;
                KeyFrameItem item = new KeyFrameItem(range.curTime);
                KeyFrameItem current = timelineManager.getPopApiHolder().getKeyFrame(currentPopBean, currentTime);
                if (current != null && current.time == item.time) {
                    selected = 1;
                    item.selected = true;
                    keyFrameHelper.setModified(true, currentTime);
                }
                items.add(item);
            }
            timelineManager.getPopApiHolder().setPopKeyFrames(currentPopBean, items);
            keyFrameButton.setImageViewRes(selected != 0 ? EditorDrawableIds.icKeyframeDelete : EditorDrawableIds.icKeyframeAdd);
        }
    }

    /**
     * Rolls the engine back to the backup registered under the effect type's string key, then
     * tears down like finish. The title callback is not detached here; the callers in
     * onBackPressed do that.
     */
    private void commitAndExit() {
        project.getEngineController().undoToBackup(String.valueOf(getController().getEffectType()));
        project.getPlayerApi().getController().pause();
        positionEditor.setMode(BoardModeHolder.BoardMode.LOCATION);
        positionEditor.setTarget(null);
        timelineManager.selectItem(null, true);
        getController().setEffectFocus(false);
        getController().onSave();
        boardManager.setBoardType(BoardType.EFFECT_SUBTITLE);
    }

    private void bindPositionListener() {
        // Type 6 effects get no target box and no position listener.
        if (getController().getEffectType() == 6) {
            positionEditor.setTarget(null);
            return;
        }
        positionEditor.setActionListener(new BoardModeHolder.ActionListener() {
            @Override
            public float limitScale(EffectPosInfo posInfo, float scale, float defaultScale) {
                EffectDataModel model = getController().getEffectModel();
                if (model == null) {
                    return scale;
                }
                SubtitleFontModel fontModel = model.subtitleFontModel;
                if (fontModel != null && fontModel.currentSize >= 100 && scale >= defaultScale) {
                    return defaultScale;
                }
                if (fontModel != null && fontModel.currentSize <= 1 && scale <= defaultScale) {
                    return defaultScale;
                }
                return scale;
            }

            @Override
            public void onPosEnd(EffectPosInfo posInfo) {
                super.onPosEnd(posInfo);
                // After a move or resize ends, the size is recomputed from the new width and the
                // change is committed.
                applySubtitleFontModel(updateScaledModel());
                applyPositionChange();
            }

            @Override
            public void onFlip(EffectPosInfo posInfo) {
                if (getController() != null && getController().getEffectModel() != null
                        && getController().getEffectModel().getScaleRotateViewState() != null) {
                    // Cycles flips in the order (h,v): (F,F) → (T,T) → (T,F) → (F,T) → (F,F), then
                    // refreshes with commit.
                    getController().onEffectPosChanged(getController().getEffectModel().getScaleRotateViewState().mEffectPosInfo);
                    if (posInfo.isHorFlip) {
                        if (!posInfo.isVerFlip) {
                            posInfo.isHorFlip = false;
                            posInfo.isVerFlip = true;
                        } else {
                            posInfo.isVerFlip = false;
                        }
                    } else if (!posInfo.isVerFlip) {
                        posInfo.isHorFlip = true;
                        posInfo.isVerFlip = true;
                    } else {
                        posInfo.isVerFlip = false;
                    }
                    getController().refresh(true);
                }
            }

            @Override
            public void onDragStart() {
                // Only type 3 effects leave add mode and reopen the chooser when a drag starts.
                if (getController().getEffectType() != 3) {
                    return;
                }
                resetEditState();
            }

            @Override
            public void onPosChanged(EffectPosInfo posInfo, boolean isRotateLock, boolean isRotateUnlockOnce) {
                super.onPosChanged(posInfo, isRotateLock, isRotateUnlockOnce);
                // Each position callback shows the reset button unless isRotateUnlockOnce is set.
                // With isRotateLock it stops there and does not refresh.
                setResetPositionVisible(!isRotateUnlockOnce);
                if (isRotateLock) {
                    return;
                }
                applySubtitleFontModel(updateScaledModel());
                getController().refresh(isRotateLock);
            }

            @Override
            public void onPosChanging(EffectPosInfo posInfo, boolean isRotateLock, boolean isRotateUnlockOnce) {
                super.onPosChanging(posInfo, isRotateLock, isRotateUnlockOnce);
                setResetPositionVisible(!isRotateUnlockOnce);
                if (isRotateLock) {
                    return;
                }
                getController().refresh(isRotateLock);
            }

            @Override
            public void onPosStart(EffectPosInfo posInfo) {
                super.onPosStart(posInfo);
                if (getController() != null && getController().getEffectModel() != null
                        && getController().getEffectModel().getScaleRotateViewState() != null) {
                    // Records the position before the gesture changes it, and re-reads the effect
                    // when key frames exist.
                    getController().onEffectPosChanged(getController().getEffectModel().getScaleRotateViewState().mEffectPosInfo);
                    if (keyFrameHelper.hasKeyFrames()) {
                        keyFrameHelper.refreshEffect();
                    }
                }
            }

            @Override
            public void onFlipWithState(EffectPosInfo posInfo, boolean isRotateLock, boolean isRotateUnlockOnce) {
                super.onFlipWithState(posInfo, isRotateLock, isRotateUnlockOnce);
                setResetPositionVisible(!isRotateUnlockOnce);
                if (isRotateLock) {
                    return;
                }
                getController().refresh(isRotateLock);
            }

            @Override
            public void onClose(EffectPosInfo posInfo) {
                // Closing from the box drops focus and selection and detaches the title callback
                // before finishing. finish detaches it again.
                getController().setEffectFocus(false);
                getController().releaseSelection();
                titleController.detachCallback();
                finish();
            }
        });
    }

    /**
     * Derives the font size from the rendered width: currentSize = ceil(originSize × rectWidth /
     * initWidth). For example, originSize 30, width 450 and initWidth 300 give ceil(45.0) = 45.
     * The same model is returned, changed in place.
     */
    private EffectDataModel updateScaledModel() {
        EffectDataModel model = getController().getEffectModel();
        if (model == null) {
            return model;
        }
        ScaleRotateViewState state = model.getScaleRotateViewState();
        SubtitleFontModel fontModel = model.subtitleFontModel;
        if (fontModel != null && state != null) {
            Rect rect = state.mEffectPosInfo.getRectByDisplaySize(project.getPlayerApi().getPreviewSize());
            fontModel.currentSize = (int) Math.ceil(fontModel.originSize
                    * (rect.width() * 1.0F / fontModel.initWidth));
            Log.d("SubtitleSize",
                    "calculationEffectDataModelSize originSize =" + fontModel.originSize + " ===currentSize = "
                    + fontModel.currentSize + " ====rect.width() = " + rect.width()
                    + " ====initWidth = " + fontModel.initWidth);
        }
        return model;
    }

    /**
     * Reports the template id and titles plus animation data for effect types 3, 8 and 6.
     * Animation ids and purchase flags are comma-joined in the order in, out, loop. An absent slot
     * leaves its id empty and writes "false" for the flag, so only an in animation yields ids
     * "X,," and flags "<result>,false,false".
     */
    private void reportEffectInfo() {
        if ((getController().getEffectType() == 3 || getController().getEffectType() == 8 || getController().getEffectType() == 6)
                && getController().getEffectModel() != null && getController().getEffectModel().getScaleRotateViewState() != null
                && getController().getEffectModel().getScaleRotateViewState().getTextBubble() != null) {
            XytInfo info = XytFacade.findXytInfo(getController().getEffectModel().getEffectPath());
            StringBuilder idBuilder = new StringBuilder();
            StringBuilder payBuilder = new StringBuilder();
            String animIds = "";
            String templateId;
            String titleFromTemplate;
            String title;
            if (info != null) {
                QETemplateInfo templateInfo = TemplateDatabase.getInstance().getTemplateDao()
                        .queryTemplate(EffectIdHelper.toTtidCode(info.ttidLong));
                // Effects missing from the template database still report their hex id, with empty
                // titles.
                if (templateInfo != null) {
                    templateId = XytFacade.ttidLongToHex(info.ttidLong);
                    titleFromTemplate = templateInfo.titleFromTemplate;
                    title = templateInfo.title;
                } else {
                    templateId = XytFacade.ttidLongToHex(info.ttidLong);
                    title = "";
                    titleFromTemplate = "";
                }
            } else {
                templateId = "";
                title = "";
                titleFromTemplate = "";
            }
            String payStatus = "";
            if (getController().getEffectModel().mTextAnimInfo != null) {
                try {
                    TextAnimInfo animInfo = getController().getEffectModel().mTextAnimInfo;
                    if (animInfo.getAnimInId() > 0L) {
                        idBuilder.append(EffectIdHelper.toTtidCode(animInfo.getAnimInId()));
                        payBuilder.append(IapManager3.getInstance()
                                .isNeedToPurchase(EffectIdHelper.toTtidCode(animInfo.getAnimInId())));
                    } else {
                        payBuilder.append("false");
                    }
                    idBuilder.append(",");
                    payBuilder.append(",");
                    if (animInfo.getAnimOutId() > 0L) {
                        idBuilder.append(EffectIdHelper.toTtidCode(animInfo.getAnimOutId()));
                        payBuilder.append(IapManager3.getInstance()
                                .isNeedToPurchase(EffectIdHelper.toTtidCode(animInfo.getAnimOutId())));
                    } else {
                        payBuilder.append("false");
                    }
                    idBuilder.append(",");
                    payBuilder.append(",");
                    if (animInfo.getAnimLoopId() > 0L) {
                        idBuilder.append(EffectIdHelper.toTtidCode(animInfo.getAnimLoopId()));
                        payBuilder.append(IapManager3.getInstance()
                                .isNeedToPurchase(EffectIdHelper.toTtidCode(animInfo.getAnimLoopId())));
                    } else {
                        payBuilder.append("false");
                    }
                    animIds = idBuilder.toString();
                    payStatus = payBuilder.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            EditorEventRecorder.recordSubtitleChooseInfo(templateId, titleFromTemplate, title, animIds, payStatus);
        }
    }

    /**
     * Gives the presets, customize, animation and keyboard-space views the same fixed 239dp
     * height.
     */
    private void refreshLayoutHeights() {
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) presetsView.getLayoutParams();
        layoutParams.height = TextSeekBar.dip2px(getContext(), 239.0F);
        presetsView.setLayoutParams(layoutParams);
        ViewGroup.MarginLayoutParams customizeParams = (ConstraintLayout.LayoutParams) customizeView.getLayoutParams();
        customizeParams.height = TextSeekBar.dip2px(getContext(), 239.0F);
        customizeView.setLayoutParams(customizeParams);
        ViewGroup.MarginLayoutParams animationParams = (ConstraintLayout.LayoutParams) animationView.getLayoutParams();
        animationParams.height = TextSeekBar.dip2px(getContext(), 239.0F);
        animationView.setLayoutParams(animationParams);
        ViewGroup.MarginLayoutParams keyboardSpaceParams = (ConstraintLayout.LayoutParams) keyboardSpaceView.getLayoutParams();
        keyboardSpaceParams.height = TextSeekBar.dip2px(getContext(), 239.0F);
        keyboardSpaceView.setLayoutParams(keyboardSpaceParams);
    }

    private void registerProjectListener() {
        project.addEventListener(projectListener);
    }

    /**
     * Loads the effect's font, colors, sizes, alignment and shadow switch into the customize view.
     * Stored values are turned back into slider units: blur × 100, stroke width / 0.005 and alpha
     * × 100. For example, stroke 0.1 becomes 20 and alpha 0.5 becomes 50.
     */
    private void refreshCustomizeView() {
        EffectDataModel model = getController().getEffectModel();
        if (model == null) {
            return;
        }
        ScaleRotateViewState state = getController().getEffectModel().getScaleRotateViewState();
        if (state == null) {
            return;
        }
        TextBubbleInfo.TextBubble textBubble = state.getTextBubble();
        String textFontPath = state.getTextFontPath();
        customizeView.setFontPath(textFontPath);
        if (textBubble != null) {
            StrokeInfo strokeInfo = textBubble.mStrokeInfo;
            if (strokeInfo != null) {
                ShadowInfo shadowInfo = textBubble.mShadowInfo;
                if (shadowInfo != null) {
                    int strokeColor = strokeInfo.strokeColor;
                    int shadowColor = shadowInfo.getmShadowColor();
                    customizeView.updateStyleValues(state.getTextColor(), strokeColor, shadowColor,
                            (int) (textBubble.mShadowInfo.getmShadowBlurRadius() * 100.0F), (int) (textBubble.mStrokeInfo.strokeWPersent / 0.005F),
                            (int) (model.alpha * 100.0F));
                }
            }
        }
        if (textBubble != null) {
            customizeView.setAlignStatus(textBubble.mTextAlignment);
        }
        if (textBubble != null) {
            ShadowInfo shadowInfo = textBubble.mShadowInfo;
            if (shadowInfo != null) {
                customizeView.setShadowStatus(shadowInfo.isbEnableShadow());
            }
        }
        applySubtitleFontModel(model);
    }

    /**
     * Null lists are ignored. This only clears the flags; callers push the list to the timeline
     * afterwards.
     */
    private void clearKeyFrameSelection(List<KeyFrameItem> items) {
        if (items == null) {
            return;
        }
        for (KeyFrameItem item : items) {
            item.selected = false;
        }
    }

    /**
     * A resize is needed from mode 0 or below, or when moving into or out of the keyboard mode 1.
     * For example, (0,3) and (3,1) return true, while (2,3) returns false.
     */
    private boolean needResize(int oldMode, int newMode) {
        return oldMode <= 0 || 1 == oldMode && 1 != newMode || 1 == newMode && 1 != oldMode;
    }

    private void initViews(Context context) {
        originalText = context.getString(AppStringIds.vivaSubtitleDefaultTitle);
        // The layout inflates into this view, so most later lookups go through the returned view.
        // topCircleView, fontSizeSeekBar and keyboardView are found on this.
        View view = LayoutInflater.from(context).inflate(LayoutIds2.editorxSubtitleOpView2, this, true);
        topCircleView = (CircleShadowView) findViewById(ViewIds.topCircleView);
        keyboardTab = (TabFillView) view.findViewById(ViewIds.tabKeyboard);
        styleTab = (TabFillView) view.findViewById(ViewIds.tabStyle);
        fontTab = (TabFillView) view.findViewById(ViewIds.tabFont);
        animationTab = (TabFillView) view.findViewById(ViewIds.tabAnimation);
        editButton = (SimpleIconTextView) view.findViewById(ViewIds.btnEdit);
        splitButton = (SimpleIconTextView) view.findViewById(ViewIds.btnSplit);
        keyFrameButton = (SimpleIconTextView) view.findViewById(ViewIds.btnKeyFrame);
        (addButton = (SimpleIconTextView) view.findViewById(ViewIds.btnAdd)).setVisibility(View.VISIBLE);
        deleteButton = (SimpleIconTextView) view.findViewById(ViewIds.btnDelete);
        finishLayout = (RelativeLayout) view.findViewById(ViewIds.layoutFinish);
        bottomBar = (LinearLayout) view.findViewById(ViewIds.layoutBottomBar);
        secondViewLayout = (LinearLayout) view.findViewById(ViewIds.layoutSecondView);
        chooseViewLayout = (ConstraintLayout) view.findViewById(ViewIds.layoutChooseView);
        tabLayout = (LinearLayout) view.findViewById(ViewIds.layoutTabs);
        doneButton = (ImageView) view.findViewById(ViewIds.btnDone);
        addTextLayout = (LinearLayout) view.findViewById(ViewIds.layoutAddText);
        speechIcon = (ImageView) view.findViewById(ViewIds.ivSpeech);
        speechLabel = (TextView) view.findViewById(ViewIds.tvSpeech);
        fontSizeSeekBar = (FontSizeSeekBar) findViewById(ViewIds.fontSizeSeekBar);
        editButton.setImageViewRes(EditorDrawableIds.icEdit);
        panelLayout = (ConstraintLayout) view.findViewById(ViewIds.layoutPanel);
        keyboardSpaceView = view.findViewById(ViewIds.keyboardSpace);
        resetPositionLayout = (LinearLayout) view.findViewById(ViewIds.layoutResetPosition);
        resetPositionLabel = (TextView) view.findViewById(ViewIds.tvResetPosition);
        keyFrameButton.setVipShow(IapProductType.KEY_FRAME);
        presetsView = (SubtitlePresetsView) view.findViewById(ViewIds.presetsView);
        customizeView = (SubtitleCustomizeView) view.findViewById(ViewIds.customizeView);
        animationView = (SubtitleAnimationView) view.findViewById(ViewIds.animationView);
        keyboardView = (SubtitleKeyboardView) findViewById(ViewIds.keyboardView);
        trimBar = (TrimBarView) view.findViewById(ViewIds.trimBar);
        // The children get this panel as their host. This is why vipController must already be set
        // when init runs.
        customizeView.setBoardHost(this, vipController);
        keyboardView.setBoardController(this);
        presetsView.setEditBoard(this);
        animationView.bindHost(this, vipController);
    }

    void toggleApplyAll(View view) {
        // Flips speechMode and shows the tip when the new state is on.
        updateSpeechView(speechMode ^= true, true);
    }

    private void init(Context context) {
        // Views first, then listeners that reference them, then the key-frame manager.
        initViews(context);
        initListeners();
        initKeyFrameHelper();
    }

    private void recordKeyFrameEdit(boolean add) {
        EditorEventRecorder.recordKeyframe(add, "\u5b57\u5e55");
    }

    /**
     * Clones the bubble before changing it so the board receives the prior state. The shadow flag
     * is only written when it differs from the request, but an ON or OFF edit is sent in every
     * case.
     */
    private void applyShadowEnabled(boolean enabled) {
        if (getController() != null && getController().getEffectModel() != null
                && getController().getEffectModel().getScaleRotateViewState() != null) {
            ScaleRotateViewState state = getController().getEffectModel().getScaleRotateViewState();
            if (TextUtils.isEmpty(state.mStylePath)) {
                return;
            }
            TextBubbleInfo.TextBubble textBubble = state.getTextBubble();
            try {
                TextBubbleInfo.TextBubble beforeBubble = textBubble.clone();
                ShadowInfo shadowInfo = textBubble.mShadowInfo;
                if (shadowInfo != null && shadowInfo.isbEnableShadow() ^ enabled) {
                    textBubble.mShadowInfo.setbEnableShadow(enabled);
                }
                getController()
                        .setTextBubbleWithType(state, beforeBubble,
                        enabled ? TextBubbleEditAction.TextEditType.SHADOW_ON
                        : TextBubbleEditAction.TextEditType.SHADOW_OFF, true);
                EditorEventRecorder.recordSubtitleStyle("\u9634\u5f71");
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    private void adjustKeyboardOffset(boolean keyboardShown) {
        // Moves the bottom bar up by the keyboard's default height while the keyboard tab is open,
        // and back to 0 otherwise.
        bottomBar.setTranslationY(keyboardShown ? -keyboardView.getDefaultKeyboardHeight(getContext()) : 0.0F);
    }

    /**
     * Picks the icon and label by whether the text source is speech. A toast tip is shown only
     * when showTip and selected are both true. Models without a kit attribute or text source info
     * are ignored.
     */
    public void updateSpeechView(boolean selected, boolean showTip) {
        EffectDataModel model = getController().getEffectModel();
        if (model != null && model.getKitEffectAttribute() != null && model.getKitEffectAttribute().getTextSourceInfo() != null) {
            Context context;
            int tipRes;
            if (model.getKitEffectAttribute().getTextSourceInfo().isSpeech()) {
                speechIcon.setImageResource(selected ? EditorDrawableIds.icSpeechApplyAllOn : EditorDrawableIds.icApplyAllOff);
                speechLabel.setText(AppStringIds.speechApplyAllLabel);
                if (!showTip || !selected) {
                    return;
                }
                context = getContext();
                tipRes = AppStringIds.speechApplyAllTip;
            } else {
                speechIcon.setImageResource(selected ? EditorDrawableIds.icApplyAllOn : EditorDrawableIds.icApplyAllOff);
                speechLabel.setText(AppStringIds.applyAllLabel);
                if (!showTip || !selected) {
                    return;
                }
                context = getContext();
                tipRes = AppStringIds.applyAllTip;
            }
            ToastUtils.show(context, tipRes);
        }
    }

    /**
     * Does nothing when the requested mode equals the current one. Otherwise it shows exactly one
     * of the presets, customize and animation panels for modes 2, 3 and 4. Mode 1 shows none of
     * them and hides the add-text row.
     */
    public void switchTabMode(int mode, boolean resize) {
        if (presetsView != null && customizeView != null && animationView != null && this.currentTabMode != mode) {
            presetsView.setVisibility(2 == mode ? View.VISIBLE : View.GONE);
            if (presetsView.getVisibility() == View.VISIBLE) {
                presetsView.requestLayout();
            }
            customizeView.setVisibility(3 == mode ? View.VISIBLE : View.GONE);
            if (customizeView.getVisibility() == View.VISIBLE) {
                customizeView.requestLayout();
                customizeView.updateStylePreview();
            }
            animationView.setVisibility(4 == mode ? View.VISIBLE : View.GONE);
            if (animationView.getVisibility() == View.VISIBLE) {
                animationView.requestLayout();
            }
            addTextLayout.setVisibility(1 != mode ? View.VISIBLE : View.GONE);
            miniProgressBarHelper.setMiniTimelineShow(false);
            miniProgressBarHelper.setTouchHidden(false);
            selectTab(mode);
            refreshLayoutHeights();
            adjustKeyboardOffset(1 == mode);
            if (resize) {
                // The resize check needs the previous mode, so it runs before currentTabMode is
                // overwritten.
                resizePlayerContainer(this.currentTabMode, mode, 0);
            }
            this.currentTabMode = mode;
        }
    }

    @Override
    public boolean isSpeechMode() {
        return speechMode;
    }

    /**
     * With key frames, asks the engine for the position at the controller's getMaxTime value,
     * shows it and stores it in the edited model. A null answer leaves everything as it was.
     * Without key frames nothing happens.
     */
    public void refreshEffectPosition() {
        if (project != null && getController() != null && getController().getEffectModel() != null
                && keyFrameHelper != null && positionEditor != null) {
            int time = project.getPlayerApi().getController().getMaxTime();
            if (keyFrameHelper.hasKeyFrames()) {
                EffectPosInfo posInfo = project.getEffectApi().getEffectPosInfo(getController().getOwnerId(), time,
                        getController().getEffectModel());
                if (posInfo == null) {
                    return;
                }
                positionEditor.showTarget(posInfo, true);
                getController().getEffectModel().getScaleRotateViewState().mEffectPosInfo = posInfo;
            }
        }
    }

    public void onSplitClick() {
        // Splits the effect, then updates the trim bar as for a right-edge drag without resetting
        // its range.
        getController().splitEffect();
        updateTrimBar(getCurrentPopbean(), Boolean.FALSE, PopListener.TimelineDragType.Right);
    }

    public void onDeleteClick() {
        getController().setEffectFocus(false);
        getController().releaseSelection();
        BoardType type = boardManager.getCurrentType();
        BoardType styleEditType = BoardType.EFFECT_STYLE_EDIT;
        // The board type is set to EFFECT_STYLE_EDIT only if it already has that type. finish then
        // sets it to EFFECT_SUBTITLE in either case.
        if (type == styleEditType) {
            boardManager.setBoardType(styleEditType);
        }
        finish();
    }

    public void toggleKeyFrame() {
        KeyFrameManager helper = this.keyFrameHelper;
        // Adds a key frame at the current time when the play head is not on one. Otherwise it
        // removes the key frame under it; only the addition is recorded.
        if (!helper.modified) {
            helper.addKeyFrame(getController().getProject().getPlayerApi().getController().getCurrentTime(), 0, false);
            recordKeyFrameEdit(true);
        } else {
            helper.removeCurrentKeyFrame();
        }
    }

    /**
     * Drops selection and focus and forgets the timeline item, then refreshes the preset selection
     * marks.
     */
    public void clearCurrentEffect() {
        getController().releaseSelection();
        getController().setEffectFocus(false);
        currentPopBean = null;
        presetsView.getAdapter().refreshSelectionOfAdapters();
    }

    @Override
    public void showGuide() {
        // The guide is bound only while the second view is shown and the board type is
        // EFFECT_SUBTITLE.
        if (secondViewShown && boardManager.getCurrentType() == BoardType.EFFECT_SUBTITLE) {
            boardHelper.bindItem(currentPopBean);
            boardHelper.onPositionChanged(0);
        }
    }

    /**
     * When the board is editing, this shows the second view, resolves the timeline item from the
     * effect's id and pauses playback. The first time through (addMode) it also sets up the board
     * and reports the effect's info. When the board is not editing, the panel closes.
     */
    public void loadEffectState() {
        if (getController().isEditing()) {
            setChooseViewShow(false);
            setSecondViewShow(true);
            TimelineItem item = currentPopBean = timelineManager.getPopApiHolder().findPop(getController().getEffectModel().getUniqueId());
            project.getPlayerApi().getController().pause();
            if (addMode) {
                getController().pendingInit = true;
                getController().seekToStart = false;
                getController().focusTimelineStart();
                reportEffectInfo();
            }
            updateTrimBar(item, Boolean.FALSE, PopListener.TimelineDragType.Right);
        } else {
            finish();
        }
    }

    public void initKeyFrameHelper() {
        // Feeds the manager the live model, board, project and play time on each call, with a
        // fixed scale percent of 100. State changes are not acted on.
        keyFrameHelper = new KeyFrameManager(new KeyFrameContext() {
            @Override
            public QKeyFrameMaskData.Value getMaskValue(boolean scaleChanged, boolean flipChanged) {
                return null;
            }

            @Override
            public EffectDataModel getEffectModel() {
                return getController().getEffectModel();
            }

            @Override
            public int getScalePercent() {
                return 100;
            }

            @Override
            public BaseEffectBoard getEffectApi() {
                return getController();
            }

            @Override
            public EngineProject getProject() {
                return project;
            }

            @Override
            public int getCurrentTime() {
                return project.getPlayerApi().getController().getCurrentTime();
            }
        }, new KeyFrameManager.KeyFrameStateListener() {
            @Override
            public void onStateChanged(int state) {}
        });
    }

    /**
     * speechMode is set straight from the text source's speech flag and the view is updated
     * without a tip. Models without a source leave speechMode unchanged.
     */
    public void updateSpeechFlag() {
        EffectDataModel model = getController().getEffectModel();
        if (model != null && model.getKitEffectAttribute() != null && model.getKitEffectAttribute().getTextSourceInfo() != null) {
            if (model.getKitEffectAttribute().getTextSourceInfo().isSpeech()) {
                speechMode = true;
            } else {
                speechMode = false;
            }
            updateSpeechView(speechMode, false);
        }
    }

    /**
     * Moves the play head into [position, position + length). For example, with range 1000 and
     * length 2000, time 500 seeks to 1000, time 3000 seeks to 2999, and time 2000 stays.
     */
    public void seekToEffectRange() {
        EffectDataModel model = getController().getEffectModel();
        if (model != null) {
            int currentTime = getController().getPlayerPosition();
            if (currentTime < model.getDestRange().getmPosition()) {
                project.getPlayerApi().getController().seekTo(model.getDestRange().getmPosition(), SeekSource.EFFECT);
            } else if (currentTime >= model.getDestRange().getmPosition() + model.getDestRange().getmTimeLength()) {
                project.getPlayerApi().getController()
                        .seekTo(model.getDestRange().getmPosition() + model.getDestRange().getmTimeLength() - 1,
                        SeekSource.EFFECT);
            }
        }
    }

    public void showCustomizeTab() {
        keyboardView.hideKeyboard();
        // The tab switch comes first so the panel is visible when refreshCustomizeView fills it
        // from the effect.
        switchTabMode(3, true);
        refreshCustomizeView();
        EditorEventRecorder.recordSubtitleTabChange("\u81ea\u5b9a\u4e49\u6837\u5f0f");
    }

    public void showAnimationTab() {
        keyboardView.hideKeyboard();
        switchTabMode(4, true);
        EditorEventRecorder.recordSubtitleTabChange("\u52a8\u753b");
    }

    public void showStyleTab() {
        keyboardView.hideKeyboard();
        switchTabMode(2, true);
        EditorEventRecorder.recordSubtitleTabChange("\u70ed\u95e8\u6837\u5f0f");
    }

    @Override
    public void refreshFontModel() {
        applySubtitleFontModel(getController().getEffectModel());
    }

    @Override
    public void onKeyboardHeightChanged() {
        refreshLayoutHeights();
    }

    public void bindData(Object data) {
        if (project != null) {
            // Registers the playback and project listeners and an engine backup keyed by the
            // effect type's string form. commitAndExit rolls back to this backup, and the done
            // button replaces it.
            project.getPlayerApi().getGroupListeners().register(playListener);
            project.getEngineController().registerBackup(String.valueOf(getController().getEffectType()));
            registerProjectListener();
        }
        if (getController() != null) {
            getController().setShowParams(data);
        }
    }

    public void updateTrimBarRange() {
        // Moves the trim bar's cursor buttons to the current item and effect range.
        TrimBarEffectHelper.INSTANCE.updateCursorButtons(getCurrentPopbean(), trimBar, getController().getEffectModel(), timelineManager);
    }

    /**
     * Leaves the panel without rolling back. It pauses playback, clears the box, the timeline
     * selection and focus, saves through the board, detaches the title callback and returns to the
     * subtitle board type.
     */
    public void finish() {
        project.getPlayerApi().getController().pause();
        positionEditor.setMode(BoardModeHolder.BoardMode.LOCATION);
        positionEditor.setTarget(null);
        timelineManager.selectItem(null, true);
        getController().setEffectFocus(false);
        getController().onSave();
        titleController.detachCallback();
        boardManager.setBoardType(BoardType.EFFECT_SUBTITLE);
    }

    public SubtitlePageAdapter getAdapter() {
        return presetsView.getAdapter();
    }

    public SubtitleKeyboardView getBoardContainer() {
        return keyboardView;
    }

    /**
     * The board lives in the presets view, so every handler reaches the edited effect through this
     * call.
     */
    public SubtitleEffectBoard getController() {
        return presetsView.getController();
    }

    public TimelineItem getCurrentPopbean() {
        return currentPopBean;
    }

    @Override
    public EffectDataModel getDataModel() {
        if (getController() == null) {
            return null;
        }
        return getController().getEffectModel();
    }

    public boolean getIsInitFirstItem() {
        return presetsView.getIsInitFirstItem();
    }

    @Override
    public View getKeyBoardSpaceView() {
        return keyboardSpaceView;
    }

    @Override
    public KeyFrameManager getKeyFrameHelper() {
        return keyFrameHelper;
    }

    @Override
    public ViewGroup getMainView() {
        return this;
    }

    @Override
    public BottomController getMiniMiniProgressBarHelper() {
        return miniProgressBarHelper;
    }

    @Override
    public PlaybackListener getPlayListener() {
        return playListener;
    }

    public CircleShadowView getTopCircleView() {
        return topCircleView;
    }

    public void setTitleVisible(boolean visible) {
        titleController.setVisible(visible);
    }

    public void setResetPositionVisible(boolean visible) {
        if (resetPositionLayout == null) {
            return;
        }
        // The button and its label are mutually exclusive. The label goes INVISIBLE to keep
        // its space while the button shows, and the button goes GONE otherwise. Nothing
        // changes when the view is already in the requested state.
        if (visible && resetPositionLayout.getVisibility() != View.VISIBLE) {
            resetPositionLayout.setVisibility(View.VISIBLE);
            resetPositionLabel.setVisibility(View.INVISIBLE);
        } else if (!visible && View.GONE != resetPositionLayout.getVisibility()) {
            resetPositionLayout.setVisibility(View.GONE);
            resetPositionLabel.setVisibility(View.VISIBLE);
        }
    }

    public void onActivityPause() {}

    /**
     * Handles only results for the subtitle template request code. A result with a group code
     * marks the adapter for pending init and loads that group's packages. Every path returns
     * false.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("SubtitleDev", "onActivityResult requestCode=" + requestCode + ",resultCode=" + resultCode + ",data=" + data);
        TemplateType templateType = TemplateType.SUBTITLE;
        if (requestCode == templateType.getTypeCode()) {
            if (data == null) {
                return false;
            }
            String groupCode = data.getStringExtra("TEMPLATE_GROUP_CODE");
            String templateCode = data.getStringExtra("TEMPLATE_CODE");
            if (TextUtils.isEmpty(groupCode)) {
                return false;
            }
            getAdapter().pendingInit = true;
            setIsInitFirstItem(false);
            getAdapter().loadPackages(groupCode, templateCode, templateType);
        }
        return false;
    }

    public void onActivityResume() {}

    /**
     * From the second view this just finishes. From the chooser, a changed effect triggers a
     * confirm dialog: confirm rolls back to the backup, while cancel applies the default model and
     * finishes. An unchanged effect applies the default and rolls back. It returns true in every
     * case.
     */
    public boolean onBackPressed() {
        EditorXBehaviour.reportClickExitSecondPage("\u5b57\u5e55");
        if (secondViewShown) {
            finish();
        } else {
            if (EffectChangeChecker.hasChanged(originalModel, getController().getEffectModel(), getController().getEffectType())) {
                ConfirmDialogHelper.showConfirmDialog(getContext(), new ConfirmDialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        commitAndExit();
                        titleController.detachCallback();
                    }

                    @Override
                    public void onCancel() {
                        getController().applyEffectModelDefault();
                        finish();
                        titleController.detachCallback();
                    }
                });
                return true;
            }
            getController().applyEffectModelDefault();
            commitAndExit();
        }
        titleController.detachCallback();
        return true;
    }

    /**
     * Releases the child views, records the final text, and restores the player size with the
     * 290dp margin. It then drops the backup, both listeners and focus before deactivating the
     * board.
     */
    public void onDestroy() {
        if (customizeView != null) {
            customizeView.release();
        }
        if (keyboardView != null) {
            keyboardView.release();
        }
        if (getController().getEffectModel() != null && getController().getEffectModel().getScaleRotateViewState() != null) {
            EditorEventRecorder.recordCloseSubtitleInput(getController().getEffectModel().getScaleRotateViewState()
                    .getTextBubbleText());
        }
        resizePlayerContainer(0, 0, DensityUtils.dpToPx(getContext(), 290.0F));
        project.getEngineController().unregisterBackup(String.valueOf(getController().getEffectType()));
        project.removeEventListener(projectListener);
        project.getPlayerApi().getGroupListeners().unregister(playListener);
        getController().setEffectFocus(false);
        getController().onDeactivate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Pauses the board, hides the mini timeline and the trim bar, and stops projectEventListener.
     * projectListener stays registered until onDestroy.
     */
    public void onPause() {
        if (getController() != null) {
            getController().pause();
        }
        miniProgressBarHelper.setMiniTimelineShow(false);
        if (project != null) {
            project.removeEventListener(projectEventListener);
        }
        trimBar.hide();
    }

    public void onResume() {
        // The position listener is bound again on each resume, before the board is activated.
        bindPositionListener();
        getController().onActivate();
        if (keyboardView != null) {
            keyboardView.applyPendingKeyboard();
        }
        // The mini timeline shows only while the chooser is up.
        if (!secondViewShown) {
            miniProgressBarHelper.setMiniTimelineShow(true);
        } else {
            miniProgressBarHelper.setMiniTimelineShow(false);
        }
        // The keyboard tab ends the mini timeline even when the chooser is showing.
        if (keyboardTab.isSelected()) {
            miniProgressBarHelper.setMiniTimelineShow(false);
        }
        if (project != null) {
            project.addEventListener(projectEventListener);
        }
        trimBar.show();
    }

    public void setAddMode(boolean addMode) {
        this.addMode = addMode;
    }

    /**
     * Showing the chooser arms seekToStart, resets the animation page, restores the effect's focus
     * and hides the trim bar. Hiding it drops focus, blocks touches on the mini timeline and shows
     * the trim bar. Returns at once if bindControllers has not run yet.
     */
    public void setChooseViewShow(boolean show) {
        if (miniProgressBarHelper == null) {
            return;
        }
        if (show) {
            getController().seekToStart = true;
            chooseViewLayout.setVisibility(View.VISIBLE);
            if (animationView != null) {
                animationView.resetPage();
            }
            tabLayout.setVisibility(View.VISIBLE);
            miniProgressBarHelper.setTouchHidden(false);
            if (getController() != null) {
                getController().restoreEffectFocus();
            }
            trimBar.hide();
        } else {
            chooseViewLayout.setVisibility(View.INVISIBLE);
            tabLayout.setVisibility(View.GONE);
            miniProgressBarHelper.setTouchHidden(true);
            if (getController() != null) {
                getController().setEffectFocus(false);
            }
            trimBar.show();
        }
    }

    @Override
    public void setCurrentPopbean(TimelineItem currentPopBean) {
        this.currentPopBean = currentPopBean;
    }

    public void setIsInitFirstItem(boolean isInitFirstItem) {
        presetsView.setIsInitFirstItem(isInitFirstItem);
    }

    /**
     * Selects one key-frame marker, marks it as the current frame with a delete icon, and seeks
     * the timeline to its time.
     */
    public void setKeyFramePoint(TimelineItem item, KeyFrameItem keyFrame) {
        clearKeyFrameSelection(item.keyFrames);
        keyFrame.selected = true;
        timelineManager.getPopApiHolder().setPopKeyFrames(item, item.keyFrames);
        if (keyFrameHelper != null) {
            keyFrameHelper.setModified(true, (int) keyFrame.time);
            keyFrameButton.setImageViewRes(EditorDrawableIds.icKeyframeDelete);
            timelineManager.seekTo((int) keyFrame.time, SeekSource.EFFECT);
        }
    }

    /**
     * Switches editing to another timeline item. The item is always selected on the timeline, but
     * the rest is skipped when it is already current. Two clones of the engine's effect are taken:
     * one is edited and one is kept as originalModel. A missing effect leaves the panel as it was.
     */
    public void setPopBean(TimelineItem pop) {
        if (pop == null) {
            return;
        }
        timelineManager.selectItem(pop, true);
        if (pop == this.currentPopBean) {
            return;
        }
        this.currentPopBean = pop;
        EffectDataModel model = null;
        try {
            if (project.getEffectApi().getEffect(pop.uniqueId, getController().getEffectType()) == null) {
                return;
            }
            model = project.getEffectApi().getEffect(pop.uniqueId, getController().getEffectType()).clone();
            originalModel = project.getEffectApi().getEffect(pop.uniqueId, getController().getEffectType()).clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (model == null) {
            return;
        }
        selectPresetTemplate(model);
        int effectIndex = project.getEffectApi().indexOfEffect(pop.uniqueId, getController().getEffectType());
        // Group 3 effects get their view state and font model rebuilt before the board receives
        // them.
        if (model.groupId == 3) {
            initSubtitleController(model);
        }
        getController().setCurrentEffect(model, effectIndex);
        model.getDestRange().getmPosition();
        project.getPlayerApi().getController().getCurrentTime();
        setSecondViewShow(true);
        setChooseViewShow(false);
        // With key frames, the box and markers come from the engine. Otherwise the stored position
        // is shown directly.
        if (getController().getEffectType() != 6) {
            ArrayList<EffectKeyFrameRange> keyFrameRanges = model.keyFrameRanges;
            if (keyFrameRanges != null && keyFrameRanges.size() > 0) {
                refreshEffectPosition();
                refreshKeyFrameMarkers();
            } else {
                positionEditor.showTarget(model.getScaleRotateViewState().mEffectPosInfo, true);
            }
        }
        if (!positionEditor.isTargetVisible(model.getScaleRotateViewState().mEffectPosInfo)) {
            setResetPositionVisible(true);
        } else {
            setResetPositionVisible(false);
        }
        if (playListener != null) {
            // Runs the EFFECT-source seek-end sync so the key-frame button, box and mode match the
            // new item.
            playListener.onSeekEnd(project.getPlayerApi().getController().getMaxTime(), SeekSource.EFFECT);
        }
        keyboardView.setText(model.getScaleRotateViewState().getTextBubbleText());
        // The new item's text becomes the undo baseline for later text edits.
        originalText = model.getScaleRotateViewState().getTextBubbleText();
        updateSpeechFlag();
        updateTrimBar(pop, Boolean.FALSE, null);
    }

    public void setSecondViewShow(boolean show) {
        // currentPopBean is re-resolved from the effect's unique id. Editing mode uses the taller
        // timeline layout and ends the mini timeline.
        if (getController().getEffectModel() != null) {
            currentPopBean = timelineManager.getPopApiHolder().findPop(getController().getEffectModel().getUniqueId());
        }
        secondViewLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        addTextLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        this.secondViewShown = show;
        boolean hidden = !show;
        miniProgressBarHelper.setMiniTimelineShow(hidden);
        miniProgressBarHelper.setTouchHidden(hidden);
        timelineManager.setOtherListener(show ? ViewConfigurator.LayoutMode.L150
                : ViewConfigurator.LayoutMode.L122);
        if (show) {
            // The chooser's edit ends; the effect stays selected for the edit buttons.
            getController().onSave();
        }
    }

    /**
     * Switches to the keyboard tab without resizing at once. The player is resized once, after the
     * next layout pass, from the previous mode. The layout listener removes itself so it runs a
     * single time.
     */
    public void setShowKeyBoard(boolean needShowKeyBoard) {
        if (needShowKeyBoard) {
            int oldMode = currentTabMode;
            switchTabMode(1, false);
            chooseViewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    chooseViewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    resizePlayerContainer(oldMode, 1, 0);
                }
            });
        }
        keyboardView.setNeedShowkey(needShowKeyBoard);
    }

    @Override
    public void setTextNotUpdate(String text) {
        if (keyboardView != null) {
            keyboardView.setTextNotUpdateEffect(text);
        }
    }
}
