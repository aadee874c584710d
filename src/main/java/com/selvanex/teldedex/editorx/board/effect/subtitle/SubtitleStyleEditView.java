/*
 * Edits the text and style of one subtitle effect: a text field plus tab panels for color and
 * stroke, font, animation, and size, alignment and shadow. Each panel callback reads the bound
 * effect's ScaleRotateViewState, changes it and hands it to the subtitle board controller, mostly
 * together with a clone of the text bubble taken before the change. A global layout listener works
 * out the soft keyboard height from the window's bottom inset, stores it, and moves the bottom
 * panel's margin to match. Callers set the project with setQeWorkspace and bind a CollageView with
 * bindEffectView before the panels can edit anything. While the editor is open,
 * attachProjectListener keeps it in step with finished engine tasks and seeks.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.resouce.provider.ResUtils;
import unnamed.DisplayUtils;
import com.selvanex.teldedex.common.navbar.NavBarInsetProvider;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.effect.BaseEffectBoard;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.animation.AnimationView;
import com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.color.SubtitleColorEditView;
import com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font.FontView;
import com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.more.MoreView;
import com.selvanex.teldedex.editorx.board.effect.ui.SimpleIconView;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.board.effect.keyframe.KeyFrameManager;
import com.selvanex.teldedex.editorx.controller.progress.BottomController;
import com.selvanex.teldedex.module.ad.config.AdConfigStore;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.effect.AnimToggleOp;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectPosCommand;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.sdk.effect.TextBubbleEditAction;
import com.selvanex.teldedex.sdk.effect.TextBubbleEditAction.TextEditType;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.templatex.latest.LatestData;
import com.selvanex.teldedex.ui.view.TextSeekBar;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.SubtitleFontModel;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.selvanex.mobile.engine.model.effect.ShadowInfo;
import com.selvanex.mobile.engine.model.effect.StrokeInfo;
import com.selvanex.mobile.engine.model.effect.TextBubbleInfo.TextBubble;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback.SeekSource;
import com.selvanex.mobile.engine.work.BaseTask;

import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * Holds no effect data of its own: every edit goes through effectController, the
 * SubtitleEffectBoard taken from the bound CollageView, and every panel is refreshed from that
 * controller's current model.
 */
public class SubtitleStyleEditView extends RelativeLayout {
    
    /**
     * Values accepted by setChooseFirstTab. Any other value leaves the tabs as they are.
     */
    public static int TAB_COLOR = 1;
    public static int TAB_KEYBOARD = 2;
    private Callback callback;
    private ImageView closeButton;
    private LinearLayout bottomPanel;
    private RelativeLayout toolbarLayout;
    private SimpleIconView tabClose;
    private SimpleIconView tabKeyboard;
    private SimpleIconView tabColor;
    private SimpleIconView tabFont;
    private SimpleIconView tabAnimation;
    private SimpleIconView tabFontSize;
    private EditText editText;
    private FontView fontView;
    private SubtitleColorEditView colorEditView;
    private MoreView moreView;
    private AnimationView animationView;
    private EngineProject qeWorkspace;
    /**
     * Full screen height in pixels, read at the end of init. The layout listener treats a bottom
     * inset taller than one sixth of it as an open keyboard.
     */
    private int screenHeight;
    /**
     * Set to 192 dp in pixels in init. It becomes the bottom panel's bottom margin whenever the
     * layout listener sees no keyboard.
     */
    private int halfScreenHeight;
    /**
     * Set true once the layout listener has applied the no-keyboard margin, and reset to false
     * when a tall inset is seen. This keeps the margin and controller visibility from being
     * reapplied on every layout pass.
     */
    private boolean keyboardShown;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * True after the keyboard-height margin has been applied for the current keyboard showing. It
     * is cleared when the inset drops below the threshold, so the next showing applies the margin
     * again.
     */
    private boolean marginAdjusted;
    private View editArea;
    private SubtitleEffectBoard effectController;
    private BottomController editorController;
    private TimelineApi boardManager;
    private BoardController2 boardHost;
    /**
     * Last measured keyboard height in pixels. It is loaded from the persisted store at init (0 if
     * nothing was stored) and overwritten whenever the layout listener measures a new one.
     */
    private int keyboardHeight;
    private boolean keyboardMode = true;
    private CollageView effectView;
    private ImageView confirmButton;
    /**
     * Snapshot of the effect state cloned when a color or stroke drag starts. At drag end its
     * first text bubble is passed as the value from before the gesture.
     */
    private ScaleRotateViewState currentState;
    private KeyFrameManager keyFrameHelper;
    /**
     * Text of the bubble as last read by refreshStyleUi. applyTextIfChanged compares against it,
     * and applyBubbleText writes it into the clone it passes along.
     */
    private String bubbleText;

    /**
     * Main constructor. It stores the board host, timeline API and bottom controller before init,
     * because the back-key and tab handlers call them.
     */
    public SubtitleStyleEditView(Context context, BoardController2 boardController, TimelineApi manager, BottomController controller) {
        super(context);
        this.boardManager = manager;
        this.boardHost = boardController;
        this.editorController = controller;
        init(context);
    }

    /**
     * Layout-inflation constructor. It leaves boardHost, boardManager and editorController unset,
     * so code paths that use them need the other constructor.
     */
    public SubtitleStyleEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Restores the stored keyboard height, inflates the layout, looks up the tabs and panels,
     * wires all click and panel callbacks, and opens on the color tab. Listener wiring comes after
     * every findViewById, because the callbacks capture these fields.
     */
    private void init(Context context) {
        keyboardHeight = AdConfigStore.getInstance().getInt("keyboard_height", 0);
        logInit();
        halfScreenHeight = TextSeekBar.dpToPx(context, 192.0f);
        LayoutInflater.from(context).inflate(LayoutIds2.editorxEffectSubtitleStyleEditView, this, true);
        tabClose = findViewById(ViewIds.sivStoreId);
        tabKeyboard = findViewById(ViewIds.sivKeyboard);
        tabColor = findViewById(ViewIds.sivColor);
        tabFont = findViewById(ViewIds.sivFont);
        tabAnimation = findViewById(ViewIds.sivAnimation);
        tabFontSize = findViewById(ViewIds.sivOther);
        editText = findViewById(ViewIds.subtitleEdittext);
        bottomPanel = findViewById(ViewIds.moveView);
        toolbarLayout = findViewById(ViewIds.layoutChooseFinishId);
        confirmButton = findViewById(ViewIds.textDelete);
        closeButton = findViewById(ViewIds.ivChooseFinish);
        colorEditView = findViewById(ViewIds.colorViewId);
        fontView = findViewById(ViewIds.fontView);
        animationView = findViewById(ViewIds.animationView);
        moreView = findViewById(ViewIds.moreView);
        editArea = findViewById(ViewIds.viewEdit);
        setupListeners();
        editText.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Reacts only to the release of the back key. Other keys and the key-down event
                // return false and continue to the field's default handling.
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                SubtitleStyleEditView.this.editorController.setVisible(false);
                SubtitleStyleEditView.this.hideKeyboard();
                SubtitleStyleEditView.this.boardHost.close(BoardType.EFFECT_STYLE_EDIT);
                return true;
            }
        });
        // Deselects every tab and hides every panel, then marks the color tab and shows its panel
        // as the starting state.
        resetTabs();
        tabColor.setChoose(true);
        colorEditView.setVisibility(View.VISIBLE);
        screenHeight = DisplayUtils.getScreenHeight(getContext());
    }

    private void logInit() {
        Log.d("测试字幕", "SubtitleStyleEditView");
    }

    /**
     * Binds each tab to TabSelectClick and the toolbar and buttons to their click classes, and
     * installs the panel callbacks. The panel callbacks all return early while no effect
     * controller, model or view state exists.
     */
    private void setupListeners() {
        setViewListener(tabClose);
        setViewListener(tabKeyboard);
        setViewListener(tabColor);
        setViewListener(tabFont);
        setViewListener(tabAnimation);
        setViewListener(tabFontSize);
        // A tap on the edit area sets the bottom margin to the stored keyboard height before
        // asking for the keyboard, so the panel sits above the keyboard before the layout listener
        // measures it.
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onBind(Object view) { 
                onClick((View) view);
            }

            public void onClick(View view) {
                LayoutParams marginParams = (LayoutParams) bottomPanel.getLayoutParams();
                marginParams.setMargins(0, TextSeekBar.dpToPx(getContext(), 8.0f), 0, keyboardHeight);
                bottomPanel.setLayoutParams(marginParams);
                showKeyboard();
                // Moves the caret to the end of the current text so typing appends.
                editText.setSelection(editText.getText().length());
            }
        }, editArea);
        ClickBinder.bind(new NotifyCallbackClick(this), toolbarLayout);
        ClickBinder.bind(new ClearTextClick(this), confirmButton);
        ClickBinder.bind(new ConfirmClick(this), closeButton);
        // Color and stroke callbacks run in three phases. On start they only clone the state into
        // currentState. Middle updates submit the changed state with a null prior bubble. The end
        // call submits it with the first bubble of the start snapshot and records a style event.
        colorEditView.setCallback(new SubtitleColorEditView.ColorChangeListener() {
            @Override
            public void onTextColorChanged(int textColor, boolean isStart, boolean isEnd) {
                 if (effectController == null || effectController.getEffectModel() == null
                        || effectController.getEffectModel().getScaleRotateViewState() == null) {
                    return;
                }
                ScaleRotateViewState state = effectController.getEffectModel().getScaleRotateViewState();
                if (isStart) {
                    try {
                        currentState = state.clone();
                         return;
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace(); 
                    }
                     return;
                }
                  // A state with an empty style path is left unchanged: nothing is set and nothing
                  // is submitted.
                  if (TextUtils.isEmpty(state.mStylePath)) {
                     return;
                }
                state.setTextColor(textColor);
                if (isEnd) {
                     Log.d("subtitle_dev", "color:" + textColor + "end");
                    effectController.setTextBubbleWithType(state, currentState.mTextBubbleInfo.mTextBubbleList.get(0),
                            TextEditType.TEXT_COLOR, false);
                     EditorEventRecorder.recordSubtitleStyle("颜色");
                } else {
                     Log.d("subtitle_dev", "color:" + textColor + "start");
                    effectController.setTextBubbleWithType(state, null, TextEditType.TEXT_COLOR, false);
                }
            }

            @Override
            public void onShadowColorChanged(int strokeColor, boolean isStart, boolean isEnd) {
                if (effectController == null || effectController.getEffectModel() == null
                        || effectController.getEffectModel().getScaleRotateViewState() == null) {
                    return;
                }
                ScaleRotateViewState state = effectController.getEffectModel().getScaleRotateViewState();
                TextBubble bubble = state.getTextBubble();
                if (bubble != null) {
                    StrokeInfo strokeInfo = bubble.mStrokeInfo;
                    // When a stroke color is picked while the stroke width is zero, the width is
                    // set to about 0.1 and the slider moved to 20. Since 20 * 0.005 = 0.1, slider
                    // and width stay consistent and the chosen color has a visible stroke.
                    if (strokeInfo != null && strokeInfo.strokeWPersent == 0.0f) {
                        strokeInfo.strokeWPersent = 0.099999994f;
                        colorEditView.setStrokeProgress(20);
                    }
                }
                if (isStart) {
                    try {
                        currentState = state.clone();
                         return;
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace(); 
                    }
                     return;
                }
                  if (TextUtils.isEmpty(state.mStylePath)) {
                     return;
                }
                state.getTextBubble().mStrokeInfo.strokeColor = strokeColor;
                 if (isEnd) {
                    effectController.setTextBubbleWithType(state, currentState.mTextBubbleInfo.mTextBubbleList.get(0),
                            TextEditType.STROKE_COLOR, false);
                     EditorEventRecorder.recordSubtitleStyle("描边");
                } else {
                    effectController.setTextBubbleWithType(state, null, TextEditType.STROKE_COLOR, false);
                }
                
            }

            @Override
            public void onStrokeProgressChanged(int strokeProgress, boolean isStart, boolean isEnd) {
                if (effectController == null || effectController.getEffectModel() == null
                        || effectController.getEffectModel().getScaleRotateViewState() == null) {
                    return;
                }
                ScaleRotateViewState state = effectController.getEffectModel().getScaleRotateViewState();
                if (isStart) {
                    try {
                        currentState = state.clone();
                         return;
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace(); 
                    }
                     return;
                }
                  if (TextUtils.isEmpty(state.mStylePath)) {
                     return;
                }
                // Maps slider progress to stroke width at 0.005 per step. For example, progress 40
                // gives 0.2, the inverse of the mapping in refreshStyleUi.
                state.getTextBubble().mStrokeInfo.strokeWPersent = strokeProgress * 0.005f;
                 if (isEnd) {
                    effectController.setTextBubbleWithType(state, currentState.mTextBubbleInfo.mTextBubbleList.get(0),
                            TextEditType.STROKE_SIZE, false);
                     EditorEventRecorder.recordSubtitleStyle("描边大小");
                } else {
                    effectController.setTextBubbleWithType(state, null, TextEditType.STROKE_SIZE, false);
                }
            }
        });
        moreView.setCallback(new MoreView.MoreViewCallback() {
            @Override
            public void onAlignChanged(int alignment) {
                if (effectController == null || effectController.getEffectModel() == null
                        || effectController.getEffectModel().getScaleRotateViewState() == null) {
                    return;
                }
                ScaleRotateViewState state = effectController.getEffectModel().getScaleRotateViewState();
                if (state == null) {
                     return;
                }
                  if (TextUtils.isEmpty(state.mStylePath)) {
                     return;
                }
                TextBubble bubble = state.getTextBubble();
                // The bubble is cloned before its alignment is changed, so the controller receives
                // both the new state and the bubble as it was.
                try {
                    TextBubble clone = bubble.clone();
                    bubble.mTextAlignment = alignment;
                    effectController.setTextBubbleWithType(state, clone, TextEditType.ALIGNMENT, false);
                     EditorEventRecorder.recordSubtitleStyle("对齐");
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFontSizePreview(int fontSize, boolean isStart, boolean isEnd) {
                if (effectController == null || effectController.getEffectModel() == null
                        || effectController.getEffectModel().getScaleRotateViewState() == null) {
                    return;
                }
                if (isEnd) {
                     effectView.getController().recordPosInfo(effectView.getController().getEffectModel().getScaleRotateViewState().mEffectPosInfo);
                    if (keyFrameHelper.hasKeyFrames()) {
                        keyFrameHelper.refreshEffect();
                    }
                    return;
                } else {
                    SubtitleFontModel fontModel = effectController.getEffectModel().subtitleFontModel;
                    EffectPosInfo posInfo = effectController.getEffectModel().getScaleRotateViewState().mEffectPosInfo;
                    int initFontSize = fontModel.initFontSize;
                    // Width and height scale with the ratio of the new size to the initial size.
                    // Example: initFontSize 40 and fontSize 60 give f 1.5, so initWidth 200 becomes 300
                    // px. Against a preview width of 1080 that stores 300 * 10000 / 1080 = 2777,
                    // because positions are kept in ten-thousandths of the preview. The integer
                    // division truncates.
                    float f = (fontSize * 1.0f) / initFontSize;
                    int newW = (int) (fontModel.initWidth * f);
                    int newH = (int) (fontModel.initHeight * f);
                    posInfo.width = (newW * 10000) / qeWorkspace.getPlayerApi().getPreviewSize().width;
                    posInfo.height = (newH * 10000) / qeWorkspace.getPlayerApi().getPreviewSize().height;
                    fontModel.currentSize = fontSize;
                    // Non-start updates redraw the preview. On the start call with key frames
                    // present, key frame 0 is replaced if the helper is marked modified; otherwise
                    // a key frame is added at the current playback position.
                    if (!isStart) {
                        effectController.refresh(false);
                    } else if (keyFrameHelper.hasKeyFrames()) {
                        if (keyFrameHelper.modified) {
                            keyFrameHelper.replaceKeyFrame(0, false);
                        } else {
                            keyFrameHelper.addKeyFrame(qeWorkspace.getPlayerApi().getController().getCurrentPosition(), 0, false);
                        }
                    }
                    // Points the on-screen handle layer at the resized position info so its box
                    // follows the new size.
                    effectView.getFakeLayerApi().setTarget(posInfo);
                     Log.d("subtitle_dev", "fontSize:" + fontSize);
                }
                if (isStart) {
                     EditorEventRecorder.recordSubtitleStyle("字号");
                }
            }

            @Override
            public void onShadowChanged(boolean enabled) {
                if (effectController == null || effectController.getEffectModel() == null
                        || effectController.getEffectModel().getScaleRotateViewState() == null) {
                    return;
                }
                ScaleRotateViewState state = effectController.getEffectModel().getScaleRotateViewState();
                  if (TextUtils.isEmpty(state.mStylePath)) {
                     return;
                }
                TextBubble bubble = state.getTextBubble();
                try {
                    TextBubble clone = bubble.clone();
                    ShadowInfo shadowInfo = bubble.mShadowInfo;
                    if (shadowInfo != null) {
                        boolean enableShadow = shadowInfo.isbEnableShadow();
                        // XOR is true only when the stored flag differs from the requested one, so
                        // the flag is written only on a real change. The edit is still submitted
                        // either way, with the matching SHADOW_ON or SHADOW_OFF type.
                        if (enableShadow ^ enabled) {
                            bubble.mShadowInfo.setbEnableShadow(enabled);
                        }
                    }
                    effectController.setTextBubbleWithType(state, clone, enabled ? TextEditType.SHADOW_ON : TextEditType.SHADOW_OFF, false);
                     EditorEventRecorder.recordSubtitleStyle("阴影");
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        });
        animationView.setCallback(new AnimationStatusHandler(this));
        fontView.setCallback(new StickerFontCallback(this));
    }

    /**
     * Binds a tab to a TabSelectClick that carries the tab itself, so selectTab can mark it
     * chosen.
     */
    private void setViewListener(SimpleIconView simpleIconView) {
        ClickBinder.bind(new TabSelectClick(this, simpleIconView), simpleIconView);
    }

    /**
     * Makes the field focusable in touch mode and focuses it before asking the input method
     * manager to show the keyboard for it.
     */
    private void showKeyboard() {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();
        ((InputMethodManager) editText.getContext().getSystemService("input_method")).showSoftInput(editText, 0);
    }

    /**
     * Clears focus first so the field no longer holds input, then hides the soft keyboard through
     * ResUtils.
     */
    private void hideKeyboard() {
        editText.clearFocus();
        ResUtils.hideSoftInputFromWindow(editText);
    }

    /**
     * Deselects all six tabs and hides all four panels. Callers then mark one tab and show at most
     * one panel.
     */
    private void resetTabs() {
        tabClose.setChoose(false);
        tabKeyboard.setChoose(false);
        tabColor.setChoose(false);
        tabFont.setChoose(false);
        tabAnimation.setChoose(false);
        tabFontSize.setChoose(false);
        colorEditView.setVisibility(View.GONE);
        fontView.setVisibility(View.GONE);
        animationView.setVisibility(View.GONE);
        moreView.setVisibility(View.GONE);
    }

    /**
     * Must run before any panel edit can take effect, since it sets effectController and
     * keyFrameHelper. The text watcher is added after the initial setText, so filling the field
     * here does not trigger applyBubbleText.
     */
    public void bindEffectView(CollageView collageView) {
        effectView = collageView;
        effectController = (SubtitleEffectBoard) collageView.getController();
        keyFrameHelper = effectView.getKeyFrameHelper();

        editText.setHint(getContext().getString(AppStringIds.vivaSubtitleDefaultTitle));

        // An effect still showing the default title opens with an empty field and the title as
        // hint, so the user types over nothing.
        if (effectView.getEditText().equals(getContext().getString(AppStringIds.vivaSubtitleDefaultTitle))) {
            editText.setHint(getContext().getString(AppStringIds.vivaSubtitleDefaultTitle));
            editText.setText("");
        } else {
            editText.setText(effectView.getEditText());
        }

        // Selects the whole text, so the first keystroke replaces it.
        editText.setSelection(0, editText.getText().length());
        setupFakeLayerListener();
        refreshStyleUi();

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                applyBubbleText(editable.toString(), false);
            }
        });
    }

    /**
     * Installs the keyboard-tracking listener only once. Example: on a 2400 px screen the
     * threshold is 400, so a 900 px inset counts as keyboard shown and is stored as its height. An
     * inset of exactly 400 matches neither branch and changes nothing.
     */
    public void attachLayoutListener() {
        if (layoutListener == null) {
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect rect = new Rect();
                    getWindowVisibleDisplayFrame(rect);
                    int height = NavBarInsetProvider.getInstance().getBottomInset(getContext(), rect);
                    if (height > screenHeight / 6) {
                        keyboardHeight = height;
                        AdConfigStore.getInstance().putInt("keyboard_height",
                                keyboardHeight);
                        keyboardShown = false;
                        if (!marginAdjusted) {
                            LayoutParams marginParams = (LayoutParams) bottomPanel.getLayoutParams();
                            marginParams.setMargins(0, TextSeekBar.dpToPx(getContext(), 8.0f), 0, height);
                            bottomPanel.setLayoutParams(marginParams);
                            marginAdjusted = true;
                            editorController.setVisible(true);
                        }
                        editArea.setVisibility(GONE);
                    } else if (height < screenHeight / 6) {
                        editArea.setVisibility(VISIBLE);
                        marginAdjusted = false;
                        if (!keyboardShown) {
                            LayoutParams marginParams = (LayoutParams) bottomPanel.getLayoutParams();
                            marginParams.setMargins(0, TextSeekBar.dpToPx(getContext(), 8.0f), 0, halfScreenHeight);
                            bottomPanel.requestLayout();
                            keyboardShown = true;
                            editorController.setVisible(false);
                        }
                    }
                }
            };
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * Applies any text change still pending, hides the bottom controller and keyboard, closes this
     * board, then dispatches to the subtitle board with argument 1.
     */
    private void onConfirm(View view) {
        applyTextIfChanged();
        editorController.setVisible(false);
        hideKeyboard();
        boardHost.close(BoardType.EFFECT_STYLE_EDIT);
        boardHost.dispatch(BoardType.EFFECT_SUBTITLE, BoardType.EFFECT_STYLE_EDIT, 1);
    }

    /**
     * Only notifies the optional callback; nothing is closed here.
     */
    private void dismissPanel(View view) {
        if (callback != null) {
            callback.onDismiss();
        }
    }

    private void clearText(View view) {
        editText.setText("");
    }

    /**
     * Each static method forwards to the matching private handler on the given view instance.
     */
    public static void onConfirmClick(SubtitleStyleEditView view, View clicked) {
        view.onConfirm(clicked);
    }

    public static void onDismissClick(SubtitleStyleEditView view, View clicked) {
        view.dismissPanel(clicked);
    }

    public static void onClearTextClick(SubtitleStyleEditView view, View clicked) {
        view.clearText(clicked);
    }

    public static void onTabClick(SubtitleStyleEditView view, SimpleIconView tab, View clicked) {
        view.selectTab(tab, clicked);
    }

    public static void onFontChosen(SubtitleStyleEditView view, String fontPath, LatestData latestData) {
        view.applyFontPath(fontPath, latestData);
    }

    public static void onAnimationChosen(SubtitleStyleEditView view, boolean enabled) {
        view.applyAnimation(enabled);
    }

    /**
     * The tab with id sivStoreId closes this board instead of showing a panel. Every other known
     * tab shows its panel and records the tab's label. An unknown id returns after resetTabs,
     * leaving the tab marked and no panel shown.
     */
    private void selectTab(SimpleIconView simpleIconView, View view) {
        int id = view.getId();
        resetTabs();
        simpleIconView.setChoose(true);
        if (id == ViewIds.sivStoreId) {
            editorController.setVisible(false);
            keyboardMode = false;
            hideKeyboard();
            boardHost.close(BoardType.EFFECT_STYLE_EDIT);
        } else {
            String str;
            if (id == ViewIds.sivKeyboard) {
                keyboardMode = true;
                showKeyboard();
                str = "键盘";
            } else if (id == ViewIds.sivColor) {
                keyboardMode = false;
                hideKeyboard();
                colorEditView.setVisibility(View.VISIBLE);
                str = "颜色";
            } else if (id == ViewIds.sivFont) {
                keyboardMode = false;
                fontView.setVisibility(View.VISIBLE);
                hideKeyboard();
                str = "字体";
            } else if (id == ViewIds.sivAnimation) {
                keyboardMode = false;
                hideKeyboard();
                animationView.setVisibility(View.VISIBLE);
                str = "动画";
            } else if (id == ViewIds.sivOther) {
                keyboardMode = false;
                hideKeyboard();
                moreView.setVisibility(View.VISIBLE);
                str = "字号";
            } else {
                return;
            }
             EditorEventRecorder.recordSubtitleTab(str);
        }
    }

    /**
     * Routes gestures from the handle layer on the effect view. Move, scale and rotate changes
     * redraw the effect and keep key frames in sync. Starting a drag of the position closes both
     * the style and subtitle boards.
     */
    private void setupFakeLayerListener() {
        effectView.getFakeLayerApi().setActionListener(new BoardModeHolder.ActionListener() {
            @Override
            public void onPosChanging(EffectPosInfo effectPosInfo, boolean z, boolean z2) {
                super.onPosChanging(effectPosInfo, z, z2);
                // Records the current position info, then, when key frames exist, refreshes the
                // effect so it reflects them.
                effectController.recordPosInfo(effectController.getEffectModel().getScaleRotateViewState().mEffectPosInfo);
                if (keyFrameHelper.hasKeyFrames()) {
                    keyFrameHelper.refreshEffect();
                }
            }

            @Override
            public void onPosChanged(EffectPosInfo effectPosInfo, boolean z, boolean z2) {
                super.onPosChanged(effectPosInfo, z, z2);
                if (keyFrameHelper.hasKeyFrames()) {
                    if (keyFrameHelper.modified) {
                        keyFrameHelper.replaceKeyFrame(0, false);
                    } else {
                        keyFrameHelper.addKeyFrame(qeWorkspace.getPlayerApi().getController().getCurrentPosition(), 0, false);
                    }
                }
            }

            // Records the position, then moves the flip flags one step along the cycle none, both,
            // horizontal only, vertical only, back to none. For example, horizontal only (true,
            // false) becomes vertical only (false, true). The effect is then redrawn.
            @Override
            public void onFlip(EffectPosInfo effectPosInfo) {
                effectController.recordPosInfo(effectController.getEffectModel().getScaleRotateViewState().mEffectPosInfo);
                // Cycle through the four flip states
                if (!effectPosInfo.isHorFlip) {
                    if (!effectPosInfo.isVerFlip) {
                        effectPosInfo.isHorFlip = true;
                        effectPosInfo.isVerFlip = true;
                    } else {
                        effectPosInfo.isHorFlip = false;
                        effectPosInfo.isVerFlip = false;
                    }
                } else if (!effectPosInfo.isVerFlip) {
                    effectPosInfo.isHorFlip = false;
                    effectPosInfo.isVerFlip = true;
                } else {
                    effectPosInfo.isHorFlip = true;
                    effectPosInfo.isVerFlip = false;
                }
                effectController.refresh(true);
            }

            @Override
            public void onScaleChanging(EffectPosInfo effectPosInfo, boolean z, boolean z2) {
                super.onScaleChanging(effectPosInfo, z, z2);
                effectController.refresh(z);
            }

            // After a scale gesture the font size shown in the size panel is worked out again from
            // the new box width.
            @Override
            public void onScale(EffectPosInfo effectPosInfo, boolean z, boolean z2) {
                super.onScale(effectPosInfo, z, z2);
                updateFontSizeUi(effectController.getEffectModel());
                effectController.refresh(z);
            }

            @Override
            public void onRotate(EffectPosInfo effectPosInfo, boolean z, boolean z2) {
                super.onRotate(effectPosInfo, z, z2);
                effectController.refresh(z);
            }

            // Leaves editing altogether. It hides the controller and keyboard, drops focus and
            // selection, puts the handle layer in LOCATION mode with no target, and closes both
            // boards.
            @Override
            public void onPosStart(EffectPosInfo effectPosInfo) {
                editorController.setVisible(false);
                hideKeyboard();
                effectController.setEffectFocus(false);
                effectController.releaseSelection();
                effectView.getFakeLayerApi().setMode(BoardModeHolder.BoardMode.LOCATION);
                effectView.getFakeLayerApi().setTarget(null);
                boardHost.close(BoardType.EFFECT_STYLE_EDIT);
                boardHost.close(BoardType.EFFECT_SUBTITLE);
            }
        });
    }

    public interface Callback {
        void onDismiss();
    }

    /**
     * Does the same as confirm except the dispatch to the subtitle board. It returns true to mark
     * the back press as handled.
     */
    public boolean onBackPressed() {
        applyTextIfChanged();
        editorController.setVisible(false);
        hideKeyboard();
        boardHost.close(BoardType.EFFECT_STYLE_EDIT);
        return true;
    }

    /**
     * Unregisters the keyboard listener if one was created.
     */
    public void removeLayoutListener() {
        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * While this editor is open, seeks and replayed edits are tracked and the rest of the editor
     * is made non-interactive. detachProjectListener reverses both.
     */
    public void attachProjectListener() {
        // Needs setQeWorkspace to have been called first, because the project's player and event
        // listeners are used right away.
        qeWorkspace.getPlayerApi().getGroupListeners().register(effectEventListener);
        qeWorkspace.addEventListener(projectListener);
        editorController.setTouchHidden(true);
    }

    public void detachProjectListener() {
        qeWorkspace.getPlayerApi().getGroupListeners().unregister(effectEventListener);
        qeWorkspace.removeEventListener(projectListener);
        editorController.setTouchHidden(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Ignores tasks whose isApplying returns false. Of the rest, only add and range operations
     * fall through to applyTextIfChanged. Position, animation and bubble tasks return after
     * updating the UI, and any other task type closes this board.
     */
    private ProjectEventListener projectListener = new ProjectEventListener() {
        @Override
        public void onTaskFinished(BaseTask task) {
            if (!task.isApplying()) return;
            if (task instanceof EffectPosCommand) {
                EffectDataModel model = ((EffectPosCommand) task).getEffectDataModel();
                // A position command replaces the current effect with the task's model, puts the
                // handle layer back in DELETE_FLIP_SCALE mode around its box, and refreshes the
                // size panel.
                effectView.getController().setCurrentEffect(model, effectView.getController().getCurrentIndex());
                effectView.getFakeLayerApi().setMode(BoardModeHolder.BoardMode.DELETE_FLIP_SCALE);
                effectView.getFakeLayerApi().setTarget(model.getScaleRotateViewState().mEffectPosInfo);
                effectView.getController().refresh(false);
                updateFontSizeUi(model);
                return;
            } else if (task instanceof EffectAddAction) {
                EffectDataModel model = ((EffectAddAction) task).getEffectDataModel();
                // After an add, the timeline item with the model's unique id is selected. If no
                // item is found, the method returns before the text check.
                TimelineItem item = boardManager.getPopApiHolder().findPop(model.getUniqueId());
                if (item == null) return;
                boardManager.selectItem(item, false);
            } else if (task instanceof EffectRangeOperate) {
                EffectDataModel model = ((EffectRangeOperate) task).getEffectDataModel();
                effectView.getController().setCurrentEffect(model, effectView.getController().getCurrentIndex());
                TimelineItem item = boardManager.getPopApiHolder().findPop(model.getUniqueId());
                if (item == null) return;
                // The timeline item's start and length are refreshed from the model's new range
                // after the model swap, keeping the item's track.
                VeRange newRange = model.getDestRange();
                boardManager.getPopApiHolder().resizePop(item, newRange.getmPosition(), newRange.getmTimeLength(), item.layerIndex);
            } else if (task instanceof AnimToggleOp) {
                AnimToggleOp op = (AnimToggleOp) task;
                // Shows the inverse of the operation's isAnimOn value in the animation panel.
                animationView.setAnimationStatus(!op.isAnimOn());
                return;
            } else if (task instanceof TextBubbleEditAction) {
                TextBubble bubble = ((TextBubbleEditAction) task).getTextBubble();
                // Copies the task's bubble into the model's first text bubble, then reloads every
                // panel from the model.
                TextBubble existing = effectView.getController().getEffectModel().getScaleRotateViewState().mTextBubbleInfo.mTextBubbleList.get(0);
                existing.save(bubble);
                refreshStyleUi();
                return;
            } else {
                boardHost.close(BoardType.EFFECT_STYLE_EDIT);
                return;
            }
            // Reached only after an add or range operation.
            applyTextIfChanged();
        }
    };

    /**
     * On a seek start, playback is limited to the bound effect's destination range. It does
     * nothing without a project, a model or a range. The other seek phases are ignored.
     */
    private PlaybackListener effectEventListener = new PlaybackListener() {
        @Override
        public void onSeekStart(int time, SeekSource seekSource) {
            if (qeWorkspace == null) return;
            if (effectView.getController().getEffectModel() == null) return;
            VeRange range = effectView.getController().getEffectModel().getDestRange();
            if (range == null) return;
            qeWorkspace.getPlayerApi().getController().setPlayRange(range.getmPosition(), range.getmTimeLength());
        }

        @Override
        public void onSeekProgress(int time, SeekSource seekSource) {
        }

        @Override
        public void onSeekEnd(int time, SeekSource seekSource) {
        }

        @Override
        public void onSeekCancel(int time, SeekSource seekSource) {
        }
    };

    /**
     * Works out font size from the box's displayed width and turns it into 0–100 slider progress.
     * Example: initWidth 200, current width 300, initFontSize 40 gives size 60. With min 20 and
     * max 120 the unit is 1.0, so progress is (60 - 20) / 1.0 = 40.
     */
    private void updateFontSizeUi(EffectDataModel model) {
        ScaleRotateViewState state = model.getScaleRotateViewState();
        SubtitleFontModel fontModel = model.subtitleFontModel;
        if (fontModel == null) return;
        Rect viewRect = state.mEffectPosInfo.getRectByDisplaySize(qeWorkspace.getPlayerApi().getPreviewSize());
        int maxFontSize = fontModel.maxFontSize;
        int minFontSize = fontModel.minFontSize;
        int currentWidth = viewRect.width();
        int initFontSize = fontModel.initFontSize;
        float f = (currentWidth * 1.0f) / fontModel.initWidth;
        fontModel.currentSize = (int) (f * initFontSize);
        moreView.setSubtitleFontModel(fontModel);
        int currentSize = fontModel.currentSize;
        int range = maxFontSize - minFontSize;
        float rangeUnit = (range * 1.0f) / 100.0f;
        float progressRatio = (currentSize - fontModel.minFontSize) * 1.0f;
        int progress = (int) (progressRatio / rangeUnit);
        moreView.setFontSizeProgress(progress, currentSize);
    }

    /**
     * Must be set before attachProjectListener, the size callbacks or the font model rebuild, all
     * of which call the project's player API.
     */
    public void setQeWorkspace(EngineProject project) {
        qeWorkspace = project;
    }

    /**
     * Clones the bubble before setting the font path so the prior bubble goes along. The font
     * model is then rebuilt from the new position info, and the size slider follows the new box.
     */
    private void applyFontPath(String fontPath, LatestData latestData) {
        BaseEffectBoard effectBoard = effectController;
        if (effectBoard == null) return;
        if (effectBoard.getEffectModel() == null) return;
        if (effectController.getEffectModel().getScaleRotateViewState() == null) return;
        ScaleRotateViewState state = effectController.getEffectModel().getScaleRotateViewState();
        TextBubble bubble = state.getTextBubble();
        try {
            TextBubble clone = bubble.clone();
            state.setFontPath(fontPath);
            effectController.setTextBubble(state, clone);
            effectView.getFakeLayerApi().setTarget(state.mEffectPosInfo);
            effectController.getEffectModel().subtitleFontModel = SubtitleEffectBoard.createFontModel(qeWorkspace,
                    state.mEffectPosInfo, getContext());
            updateFontSizeUi(effectController.getEffectModel());
             EditorEventRecorder.recordSubtitleStyle("字体");
            effectController.refresh(false);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits text edits. Blank or whitespace-only text is stored as the default title, e.g. "  "
     * becomes that title. The prior bubble is passed only when keepStyle is true, and its text is
     * bubbleText. The font model is rebuilt afterwards because the box size follows the text.
     */
    private void applyBubbleText(String text, boolean keepStyle) {
        BaseEffectBoard effectBoard = effectController;
        if (effectBoard == null) return;
        if (effectBoard.getEffectModel() == null) return;
        if (effectController.getEffectModel().getScaleRotateViewState() == null) return;
        ScaleRotateViewState state = effectController.getEffectModel().getScaleRotateViewState();
        if (state == null) return;
        try {
            TextBubble clone = state.getTextBubble().clone();
            clone.mText = bubbleText;
            state.setTextBubbleText(TextUtils.isEmpty(text.trim()) ? getContext().getString(AppStringIds.vivaSubtitleDefaultTitle) :
                    text);
            TextBubble fallback = keepStyle ? clone : null;
            effectController.setTextBubbleWithType(state, fallback, TextEditType.TEXT_EDITOR, false);
            effectView.getFakeLayerApi().setTarget(state.mEffectPosInfo);
            effectController.getEffectModel().subtitleFontModel = SubtitleEffectBoard.createFontModel(qeWorkspace,
                    state.mEffectPosInfo, getContext());
            updateFontSizeUi(effectController.getEffectModel());
            effectController.refresh(false);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the model's current text with bubbleText. If they differ, that text is submitted
     * again with keepStyle, so the call carries a prior bubble holding bubbleText.
     */
    private void applyTextIfChanged() {
        if (effectController.getEffectModel() == null) return;
        if (effectController.getEffectModel().getScaleRotateViewState() == null) return;
        String text = effectController.getEffectModel().getScaleRotateViewState().getTextBubbleText();
        if (bubbleText.equals(text)) return;
        applyBubbleText(
                effectController.getEffectModel().getScaleRotateViewState().getTextBubbleText(),
                true
        );
    }

    /**
     * Does nothing when the state already has the requested animation flag. Otherwise it updates
     * the view state and records a style event.
     */
    private void applyAnimation(boolean enabled) {
        BaseEffectBoard effectBoard = effectController;
        if (effectBoard == null) return;
        if (effectBoard.getEffectModel() == null) return;
        if (effectController.getEffectModel().getScaleRotateViewState() == null) return;
        ScaleRotateViewState state = effectController.getEffectModel().getScaleRotateViewState();
        if (state.isAnimOn() == enabled) return;
        state.setAnimOn(enabled);
        effectController.updateViewState(state, enabled);
        EditorEventRecorder.recordSubtitleStyle("动画");
    }

    /**
     * Reloads every panel from the bound model and resets bubbleText, the baseline used by
     * applyTextIfChanged. Stroke width goes back to slider steps by dividing by 0.005, e.g. 0.2
     * becomes 40.
     */
    private void refreshStyleUi() {
        EffectDataModel model = effectController.getEffectModel();
        if (model == null) return;
        ScaleRotateViewState state = effectController.getEffectModel().getScaleRotateViewState();
        if (state == null) return;
        TextBubble bubble = state.getTextBubble();
        bubbleText = state.getTextBubbleText();
        if (bubble != null) {
            StrokeInfo strokeInfo = bubble.mStrokeInfo;
            if (strokeInfo != null) {
                 int colorInt = strokeInfo.strokeColor;
                colorEditView.setColors(state.getTextColor(), colorInt,
                        (int) (bubble.mStrokeInfo.strokeWPersent / 0.005f));
            }
        }
        if (bubble != null) {
            moreView.setAlignStatus(bubble.mTextAlignment);
        }
        if (bubble != null) {
            ShadowInfo shadowInfo = bubble.mShadowInfo;
            if (shadowInfo != null) {
                moreView.setShadowStatus(shadowInfo.isbEnableShadow());
            }
        }
        updateFontSizeUi(model);
        if (fontView != null && fontView.getAdapter() != null) {
            fontView.getAdapter().setChoosePath(state.getTextFontPath());
            fontView.getAdapter().notifyDataSetChanged();
        }
        animationView.setAnimationStatus(state.isAnimOn());
    }

    /**
     * The color value opens the color panel with the keyboard hidden and the edit area visible,
     * then attaches the keyboard listener.
     */
    public void setChooseFirstTab(int type) {
         if (type == TAB_COLOR) {
            resetTabs();
            keyboardMode = true;
            tabColor.setChoose(true);
            hideKeyboard();
            colorEditView.setVisibility(View.VISIBLE);
            attachLayoutListener();
            editArea.setVisibility(VISIBLE);
        } else if (type == TAB_KEYBOARD) {
            // With a stored keyboard height, the margin is set before the keyboard appears and the
            // listener is attached only 200 ms later. With no stored height, the listener is
            // attached at once so it can measure and store one.
            editArea.setVisibility(GONE);
            if (keyboardHeight > 0) {
                LayoutParams params = (LayoutParams) bottomPanel.getLayoutParams();
                params.setMargins(0, TextSeekBar.dpToPx(getContext(), 8.0f), 0, keyboardHeight);
                bottomPanel.setLayoutParams(params);
                requestLayout();
                showKeyboard();
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        attachLayoutListener();
                    }
                }, 200);

                editorController.setVisible(true);
            } else {
                attachLayoutListener();
                showKeyboard();
            }
        }
    }
    
    public void refreshLayout() {
        requestLayout();
    }

    /**
     * Does nothing without a project. Otherwise it calls setSeekMode with the current playback
     * position.
     */
    public void refreshTimeline() {
        if (qeWorkspace == null) return;
        qeWorkspace.getPlayerApi().setSeekMode(qeWorkspace.getPlayerApi().getController().getCurrentPosition());
    }

}
