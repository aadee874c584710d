/*
 * Drives the effect board's tool row: a toggle plus subtitle, speech, sticker, fx, mosaic, collage
 * and filter buttons. Each button is wired through a small ClickBinder listener that calls a
 * static forward method, which reaches the matching private handler. The filter, fx, mosaic,
 * collage, sticker and subtitle handlers check that enough storyboard remains after the playhead,
 * switch the BoardController2 tab, then collapse the row through toggleSelectView. showSelectView
 * and animateSwitch swap the toggle and the scrolling row with a staggered animation and gate the
 * timeline's other track through TimelineApi. selectState keeps the last requested mode for
 * onDestroy.
 */
package com.selvanex.teldedex.editorx.board.effect;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.app.config.AppConfig;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.BoardView;
import com.selvanex.teldedex.editorx.board.effect.speech.SpeechConfigStore;
import com.selvanex.teldedex.editorx.board.effect.speech.SpeechRecognitionPanel;
import com.selvanex.teldedex.editorx.board.effect.speech.SpeechTipPanel;
import com.selvanex.teldedex.editorx.board.effect.speech.SpeechVipDialog;
import com.selvanex.teldedex.editorx.board.effect.ui.SimpleIconTextView;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.board.guide.GuideManager;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.module.ad.config.AdConfigStore;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.cache.PurchaseCache;
import com.selvanex.teldedex.module.iap.business.event.EventConstants;
import com.selvanex.teldedex.module.iap.business.event.EventTracker;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.supertimeline.callback.ViewConfigurator;
import com.selvanex.teldedex.ui.view.TextSeekBar;
import com.selvanex.mobile.engine.model.effect.utils.EffectRangeUtils;
import com.selvanex.mobile.engine.project.EngineProject;

import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class EffectBoard2 extends BoardView {

    /**
     * Set to 1111 in the constructor and passed as the request code to launchPurchase in the
     * speech upsell.
     */
    public final int requestCode;
    private BoardController2 boardController;
    private GuideManager effectPanel;

    /**
     * Static accessors like this one let the anonymous callbacks and the package's listener
     * classes read private fields.
     */
    public static RelativeLayout getToggleLayout(EffectBoard2 board) {
        return board.toggleLayout;
    }
    private RelativeLayout bottomLayout;

    public static TimelineApi getTimelineBoard(EffectBoard2 board) {
        return board.timelineBoard;
    }

    private TimelineApi timelineBoard;
    private LinearLayout toolLayout;

    public static EngineProject getProject(EffectBoard2 board) {
        return board.project;
    }

    public static SimpleIconTextView getSubtitleButton(EffectBoard2 board) {
        return board.subtitleButton;
    }
    private SimpleIconTextView subtitleButton;
    private SimpleIconTextView speechButton;
    private SimpleIconTextView filterButton;
    private SimpleIconTextView stickerButton;
    private SimpleIconTextView fxButton;

    public static HorizontalScrollView getScrollView(EffectBoard2 board) {
        return board.scrollView;
    }
    private HorizontalScrollView scrollView;
    private SimpleIconTextView mosaicButton;

    public static HoverCallback getTitleController(EffectBoard2 board) {
        return board.titleController;
    }
    private HoverCallback titleController;
    private SimpleIconTextView collageButton;
    private VipController vipController;

    /**
     * Returns the same view field as getView below.
     */
    public static View getRootView(EffectBoard2 board) {
        return board.view;
    }
    private RelativeLayout toggleLayout;
    private EngineProject project;

    public static View getView(EffectBoard2 board) {
        return board.view;
    }
    private ImageView iconView;

    public static BoardController2 getBoardController(EffectBoard2 board) {
        return board.boardController;
    }
    /**
     * Last state passed to showSelectView, stored even when that call returns early; it starts
     * true, and onDestroy enables the timeline's other track with its inverse.
     */
    private boolean selectState = true;

    /**
     * Each forward method gives a package listener class access to one private click handler.
     */
    public static void forwardToggleClick(EffectBoard2 board, View view) {
        board.onToggleClicked(view);
    }

    public static void forwardSubtitleClick(EffectBoard2 board, View view) {
        board.onSubtitleClicked(view);
    }

    public static void forwardSpeechClick(EffectBoard2 board, View view) {
        board.onSpeechClicked(view);
    }

    public static void forwardStickerClick(EffectBoard2 board, View view) {
        board.onStickerClicked(view);
    }

    public static void forwardFxClick(EffectBoard2 board, View view) {
        board.onFxClicked(view);
    }

    public static void forwardMosaicClick(EffectBoard2 board, View view) {
        board.onMosaicClicked(view);
    }

    public static void forwardCollageClick(EffectBoard2 board, View view) {
        board.onCollageClicked(view);
    }

    public static void forwardFilterClick(EffectBoard2 board, View view) {
        board.onFilterClicked(view);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.editorxEffectFragmentLayout;
    }

    public EffectBoard2(Context context, BoardController2 boardController, TimelineApi timelineBoard,
            GuideManager effectPanel, VipController vipController,
            HoverCallback titleController) {
        super(context);
        this.requestCode = 1111;
        this.boardController = boardController;
        this.vipController = vipController;
        this.titleController = titleController;
        this.timelineBoard = timelineBoard;
        this.effectPanel = effectPanel;
        EffectBoard2 board = this;
        // The provider is queried lazily, so it returns null until setUp has assigned
        // subtitleButton.
        effectPanel.setViewProvider(
                new GuideManager.ViewProvider() {
                    @Override
                    public View getView() {
                        return getSubtitleButton(board);
                    }
                }
        );
    }

    @Override
    public void setUp() {
        // Lookups read the inherited view and must come before bindClickListeners, which binds
        // each listener to these fields.
        toolLayout = (LinearLayout) view.findViewById(ViewIds.layoutEffect);
        toggleLayout = (RelativeLayout) view.findViewById(ViewIds.layoutAdd);
        subtitleButton = (SimpleIconTextView) view.findViewById(ViewIds.sitvSubtitle);
        stickerButton = (SimpleIconTextView) view.findViewById(ViewIds.sitvSticker);
        fxButton = (SimpleIconTextView) view.findViewById(ViewIds.sitvFxId);
        mosaicButton = (SimpleIconTextView) view.findViewById(ViewIds.sitvMosaic);
        collageButton = (SimpleIconTextView) view.findViewById(ViewIds.sitvCollage);
        bottomLayout = (RelativeLayout) view.findViewById(ViewIds.rlRoot);
        iconView = (ImageView) view.findViewById(ViewIds.ivAdd);
        speechButton = (SimpleIconTextView) view.findViewById(ViewIds.sitvSpeech);
        filterButton = (SimpleIconTextView) view.findViewById(ViewIds.sitvEffectsId);
        scrollView = (HorizontalScrollView) view.findViewById(ViewIds.layoutScroll);
        
        bindClickListeners();
        setupMosaicVip();
        
        // The speech button is shown, with its VIP badge, only when the app config enables
        // speech-to-text.
        if (!AppConfig.getInstance().isSpeechToTextEnabled()) {
            speechButton.setVisibility(View.GONE);
        } else {
            speechButton.setVisibility(View.VISIBLE);
            speechButton.setVipShow(IapProductType.SPEECH_TO_TEXT);
        }
    }

    private void bindClickListeners() {
        // Each button gets its own listener instance holding this board; the toggle shares the
        // same binding mechanism.
        ClickBinder.bind(new ToggleClickListener(this), toggleLayout);
        ClickBinder.bind(new SubtitleClickListener(this), subtitleButton);
        ClickBinder.bind(new SpeechClickListener(this), speechButton);
        ClickBinder.bind(new StickerClickListener(this), stickerButton);
        ClickBinder.bind(new FxClickListener(this), fxButton);
        ClickBinder.bind(new MosaicClickListener(this), mosaicButton);
        ClickBinder.bind(new CollageClickListener(this), collageButton);
        ClickBinder.bind(new FilterClickListener(this), filterButton);
    }

    private void setupMosaicVip() {
        mosaicButton.setVipShow(IapProductType.MOSAIC);
    }

    // True when speech-to-text may be used without going through the upsell dialog.
    private boolean shouldShowVip() {
        // Passes when there is no VIP controller, when a trial is active, or while the prompt
        // count is still 0; any count of 1 or more fails that last part.
        return vipController == null ||
                vipController.isTrialActive() ||
                SpeechConfigStore.getPromptCount() < 1;
    }

    private void showSpeechUpsell() {
        // The board's context is cast to FragmentActivity, so a board hosted in any other context
        // throws ClassCastException here.
        SpeechVipDialog vipDialog = new SpeechVipDialog((FragmentActivity) view.getContext());
        EffectBoard2 board = this;
        vipDialog.setClickCallback(
                new SpeechVipDialog.Listener() {
                    @Override
                    public void onVipClick() {
                        // Tracking and marking the trial run before the purchase starts, so they
                        // happen whatever the purchase outcome.
                        EventTracker.track("语音识别", EventConstants.SPEECH_RECOGNITION);
                        PurchaseCache.markTrialUsed("语音识别");
                        IapManager3.getInstance().launchPurchase((android.app.Activity) getView(board).getContext(), "platinum", null, "speech", requestCode);
                    }
                }
        );
        // After showing the dialog, the pop is recorded and the title controller's popup is
        // hidden.
        vipDialog.show();
        EditorEventRecorder.recordVipPopDialog();
        titleController.getPopup().setVisibility(View.GONE);
    }

    private void onToggleClicked(View v) {
        // true reaches showSelectView(true), which hides the toggle and reveals the scrolling tool
        // row, unless the toggle is already gone.
        toggleSelectView(true);
    }

    private void onFilterClicked(View v) {
        // A tap too close to the end shows a toast from checkRemainDuration and leaves the tab
        // unchanged.
        if (!checkRemainDuration(project.getPlayerApi().getPlayerControl().getCurrentPlayerTime())) {
            return;
        }
        // After the tab switch, false collapses the row back to the toggle unless
        // isSingleFirstEffect forces it open; the tab label is recorded last.
        boardController.toTab(BoardType.FILTER, null);
        toggleSelectView(false);
        EditorEventRecorder.recordEffectTab("滤镜");
    }

    private void onFxClicked(View v) {
        // Same flow as onFilterClicked with the EFFECT_FX tab.
        if (!checkRemainDuration(project.getPlayerApi().getPlayerControl().getCurrentPlayerTime())) {
            return;
        }
        boardController.toTab(BoardType.EFFECT_FX, null);
        toggleSelectView(false);
        EditorEventRecorder.recordEffectTab("特效");
    }

    private void onMosaicClicked(View v) {
        // Same flow as onFilterClicked with the EFFECT_MOSAIC tab.
        if (!checkRemainDuration(project.getPlayerApi().getPlayerControl().getCurrentPlayerTime())) {
            return;
        }
        boardController.toTab(BoardType.EFFECT_MOSAIC, null);
        toggleSelectView(false);
        EditorEventRecorder.recordEffectTab("马赛克");
    }

    private void onCollageClicked(View v) {
        // Same flow as onFilterClicked with the EFFECT_COLLAGE tab.
        if (!checkRemainDuration(project.getPlayerApi().getPlayerControl().getCurrentPlayerTime())) {
            return;
        }
        boardController.toTab(BoardType.EFFECT_COLLAGE, null);
        toggleSelectView(false);
        EditorEventRecorder.recordEffectTab("画中画");
    }

    private void onStickerClicked(View v) {
        // Same flow as onFilterClicked with the EFFECT_STICKER tab.
        if (!checkRemainDuration(project.getPlayerApi().getPlayerControl().getCurrentPlayerTime())) {
            return;
        }
        boardController.toTab(BoardType.EFFECT_STICKER, null);
        toggleSelectView(false);
        EditorEventRecorder.recordEffectTab("贴纸");
    }

    private void onSubtitleClicked(View v) {
        if (!checkRemainDuration(project.getPlayerApi().getPlayerControl().getCurrentPlayerTime())) {
            return;
        }
        boardController.toTab(BoardType.EFFECT_SUBTITLE, null);
        toggleSelectView(false);
        EditorEventRecorder.recordEffectTab("文字");
        // Only the subtitle tab also asks the guide manager to show its add-text step, after the
        // switch and collapse.
        effectPanel.showAddText();
    }

    private void onSpeechClicked(View v) {
        // While the title controller's popup is shown, the tap only shows a toast; nothing is
        // recorded and no dialog opens.
        if (titleController.getPopup().isShown()) {
            ToastUtils.show(view.getContext(), view.getContext().getString(AppStringIds.xiaoying_str_speech_to_text_speeching));
            return;
        }
        EditorEventRecorder.recordEffectTab("语音转字幕");
        
        // Eligible users pass through shouldShowVip or the two VipFuncStatusCache type checks;
        // everyone else gets the upsell dialog.
        if (shouldShowVip() || VipFuncStatusCache.isTypeThree(IapProductType.SPEECH_TO_TEXT.getId()) || VipFuncStatusCache.isTypeTwo(IapProductType.SPEECH_TO_TEXT.getId())) {
            // Even when eligible, recognition needs an active trial or a storyboard duration of at
            // most 300000: 300000 passes, 300001 shows the toast below.
            if (vipController.isTrialActive() || project.getStoryboard().getDuration() <= 300000) {
                // The tip panel appears only while the guide count is below 1; both of its buttons
                // increment the count, so after either choice later taps open the recognition
                // panel directly.
                if (SpeechConfigStore.getGuideCount() < 1) {
                    EffectBoard2 board = this;
                    new SpeechTipPanel(view.getContext(), new SpeechTipPanel.Callback() {
                        @Override
                        public void onPrimary() {
                            // The static accessors are used because this callback runs inside an
                            // anonymous class holding the board reference.
                            new SpeechRecognitionPanel(getRootView(board).getContext(), getProject(board), getTitleController(board)).buildDialog().showWhenReady();
                            EditorEventRecorder.recordSpeechDialog("立即体验");
                            SpeechConfigStore.incrementGuideCount();
                        }

                        @Override
                        public void onSecondary() {
                            EditorEventRecorder.recordSpeechDialog("关闭弹窗");
                            SpeechConfigStore.incrementGuideCount();
                        }
                    }).buildDialog().showWhenReady();
                    // The flag is written as soon as the tip is shown, before the user picks
                    // either button.
                    AdConfigStore.getInstance().putBoolean("SPEECH_FIRST_TIP_KEY", true);
                } else {
                    new SpeechRecognitionPanel(view.getContext(), project, titleController).buildDialog().showWhenReady();
                }
            } else {
                ToastUtils.show(getView().getContext(), "视频时长超过5分钟，建议修剪时长");
            }
        } else {
            showSpeechUpsell();
        }
    }

    // Returns false and shows a toast when less than 500 ms remain after the given position.
    public boolean checkRemainDuration(int duration) {
        // With no project set the check passes, so callers go on without a duration test.
        if (project == null) {
            return true;
        }
        
        // E.g. a storyboard of 10000 with the playhead at 9000 leaves 1000, valid only if
        // MIN_LENGTH is at most 1000; a playhead past the end leaves a negative remainder and
        // fails.
        boolean isDurationValid = project.getStoryboard().getDuration() - duration >= BaseEffectBoard.MIN_LENGTH;
        if (!isDurationValid) {
            Toast.makeText(
                    view.getContext(),
                    view.getContext().getString(AppStringIds.strVeMsgDurationNotLongEnough),
                    Toast.LENGTH_SHORT
            ).show();
        }
        return isDurationValid;
    }

    public void showSelectView(boolean state) {
        Log.d("qiuyanbo", "showSelectViewWithAni() called with: state = [" + state + "]");
        // Stored before the early returns, so it reflects the request even when no animation runs.
        selectState = state;

        if (state) {
            // A toggle that is already gone means the row is already showing, so re-animating is
            // skipped.
            if (toggleLayout.getVisibility() == View.GONE) {
                return;
            }
            scrollView.setVisibility(View.VISIBLE);
            // The other track is disabled for the whole animation; the AnimatorSet listener
            // decides its final state.
            timelineBoard.setOtherEnabled(false);
            animateSwitch(false);
        } else {
            // A visible toggle means the row is already collapsed, so nothing is animated.
            if (toggleLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            // The toggle is made visible first so its fade-in can be seen; the scroll view stays
            // visible until the animation ends.
            toggleLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            timelineBoard.setOtherEnabled(false);
            animateSwitch(true);
        }
    }

    public boolean isSelectState() {
        return selectState;
    }

    /**
     * state true fades the buttons out and slides them left while the toggle fades in; false does
     * the reverse, and the set's end or cancel callback applies the final visibilities.
     */
    private void animateSwitch(boolean state) {
        AnimatorSet animatorSet = new AnimatorSet();
        EffectBoard2 board = this;
        
        // Rotation goes 0 to 90 in both directions, starting after 100 and running 500, which
        // makes it the longest member of the set at 600.
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(toggleLayout, "rotation", new float[]{0.0f, 90.0f});
        rotationAnim.setDuration(500);
        rotationAnim.setStartDelay(100);
        
        ObjectAnimator toggleAlphaAnim = ObjectAnimator.ofFloat(toggleLayout, "alpha", new float[]{state ? 0.0f : 1.0f, state ? 1.0f : 0.0f});
        toggleAlphaAnim.setDuration(300);
        
        ValueAnimator backgroundColorAnim = ValueAnimator.ofArgb(new int[]{state ? -15461356 : 1315860, state ? 1315860 : -15461356});
        backgroundColorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        backgroundColorAnim.setDuration(300);
        
        // 20 dp converted to pixels, used for the hide slide; the show slide starts from a literal
        // -20 instead.
        float density = TextSeekBar.dpToPx(view.getContext(), 20.0f);
        
        ObjectAnimator subtitleAlphaAnim, speechAlphaAnim, stickerAlphaAnim, fxAlphaAnim, mosaicAlphaAnim, collageAlphaAnim;
        ObjectAnimator subtitleTranslateAnim, speechTranslateAnim, stickerTranslateAnim, fxTranslateAnim, mosaicTranslateAnim, collageTranslateAnim;
        
        if (state) {
            // Hiding staggers the fades from collage at 0 through mosaic 50, fx 100 and sticker
            // 150 to subtitle and speech at 200; the alpha animators keep ValueAnimator's default
            // duration.
            subtitleAlphaAnim = ObjectAnimator.ofFloat(subtitleButton, "alpha", new float[]{1.0f, 0.0f});
            subtitleAlphaAnim.setStartDelay(200);
            subtitleTranslateAnim = ObjectAnimator.ofFloat(subtitleButton, "translationX", new float[]{0.0f, -density});
            subtitleTranslateAnim.setDuration(200);
            
            speechAlphaAnim = ObjectAnimator.ofFloat(speechButton, "alpha", new float[]{1.0f, 0.0f});
            speechAlphaAnim.setStartDelay(200);
            speechTranslateAnim = ObjectAnimator.ofFloat(speechButton, "translationX", new float[]{0.0f, -density});
            speechTranslateAnim.setDuration(200);
            
            stickerAlphaAnim = ObjectAnimator.ofFloat(stickerButton, "alpha", new float[]{1.0f, 0.0f});
            stickerAlphaAnim.setStartDelay(150);
            stickerTranslateAnim = ObjectAnimator.ofFloat(stickerButton, "translationX", new float[]{0.0f, -density});
            stickerTranslateAnim.setDuration(200);
            
            fxAlphaAnim = ObjectAnimator.ofFloat(fxButton, "alpha", new float[]{1.0f, 0.0f});
            fxAlphaAnim.setStartDelay(100);
            fxTranslateAnim = ObjectAnimator.ofFloat(fxButton, "translationX", new float[]{0.0f, -density});
            fxTranslateAnim.setDuration(200);
            
            mosaicAlphaAnim = ObjectAnimator.ofFloat(mosaicButton, "alpha", new float[]{1.0f, 0.0f});
            mosaicAlphaAnim.setStartDelay(50);
            mosaicTranslateAnim = ObjectAnimator.ofFloat(mosaicButton, "translationX", new float[]{0.0f, -density});
            mosaicTranslateAnim.setDuration(200);
            
            collageAlphaAnim = ObjectAnimator.ofFloat(collageButton, "alpha", new float[]{1.0f, 0.0f});
            collageAlphaAnim.setStartDelay(0);
            collageTranslateAnim = ObjectAnimator.ofFloat(collageButton, "translationX", new float[]{0.0f, -density});
            collageTranslateAnim.setDuration(200);
        } else {
            // Showing reverses the stagger: subtitle and speech start at 0 and collage last at
            // 200.
            subtitleAlphaAnim = ObjectAnimator.ofFloat(subtitleButton, "alpha", new float[]{0.0f, 1.0f});
            subtitleAlphaAnim.setStartDelay(0);
            subtitleTranslateAnim = ObjectAnimator.ofFloat(subtitleButton, "translationX", new float[]{-20.0f, 0.0f});
            subtitleTranslateAnim.setDuration(200);
            
            speechAlphaAnim = ObjectAnimator.ofFloat(speechButton, "alpha", new float[]{0.0f, 1.0f});
            speechAlphaAnim.setStartDelay(0);
            speechTranslateAnim = ObjectAnimator.ofFloat(speechButton, "translationX", new float[]{-20.0f, 0.0f});
            speechTranslateAnim.setDuration(200);
            
            stickerAlphaAnim = ObjectAnimator.ofFloat(stickerButton, "alpha", new float[]{0.0f, 1.0f});
            stickerAlphaAnim.setStartDelay(50);
            stickerTranslateAnim = ObjectAnimator.ofFloat(stickerButton, "translationX", new float[]{-20.0f, 0.0f});
            stickerTranslateAnim.setDuration(200);
            
            fxAlphaAnim = ObjectAnimator.ofFloat(fxButton, "alpha", new float[]{0.0f, 1.0f});
            fxAlphaAnim.setStartDelay(100);
            fxTranslateAnim = ObjectAnimator.ofFloat(fxButton, "translationX", new float[]{-20.0f, 0.0f});
            fxTranslateAnim.setDuration(200);
            
            mosaicAlphaAnim = ObjectAnimator.ofFloat(mosaicButton, "alpha", new float[]{0.0f, 1.0f});
            mosaicAlphaAnim.setStartDelay(150);
            mosaicTranslateAnim = ObjectAnimator.ofFloat(mosaicButton, "translationX", new float[]{-20.0f, 0.0f});
            mosaicTranslateAnim.setDuration(200);
            
            collageAlphaAnim = ObjectAnimator.ofFloat(collageButton, "alpha", new float[]{0.0f, 1.0f});
            collageAlphaAnim.setStartDelay(200);
            collageTranslateAnim = ObjectAnimator.ofFloat(collageButton, "translationX", new float[]{-20.0f, 0.0f});
            collageTranslateAnim.setDuration(200);
        }
        
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Final visibilities are set here, not at start, so both views stay laid out while
                // they fade.
                getToggleLayout(board).setVisibility(state ? View.VISIBLE : View.GONE);
                getScrollView(board).setVisibility(state ? View.GONE : View.VISIBLE);
                
                // On the subtitle tab the timeline gets a layout mode, L150 when the toggle
                // returns and L122 when the row shows, instead of an enabled flag.
                if (getBoardController(board) != null && getBoardController(board).getCurrentType() == BoardType.EFFECT_SUBTITLE) {
                    getTimelineBoard(board).setOtherListener(state ? ViewConfigurator.LayoutMode.L150 : ViewConfigurator.LayoutMode.L122);
                } else {
                    getTimelineBoard(board).setOtherEnabled(state);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancel applies the same final state as end, so an interrupted switch does not
                // leave the toggle and the row in between.
                getToggleLayout(board).setVisibility(state ? View.VISIBLE : View.GONE);
                getScrollView(board).setVisibility(state ? View.GONE : View.VISIBLE);
                
                if (getBoardController(board) != null && getBoardController(board).getCurrentType() == BoardType.EFFECT_SUBTITLE) {
                    getTimelineBoard(board).setOtherListener(state ? ViewConfigurator.LayoutMode.L150 : ViewConfigurator.LayoutMode.L122);
                } else {
                    getTimelineBoard(board).setOtherEnabled(state);
                }
            }
        });
        
        // All members start together; the stagger comes only from each animator's own start delay.
        animatorSet.play(subtitleTranslateAnim)
                .with(speechTranslateAnim)
                .with(stickerTranslateAnim)
                .with(fxTranslateAnim)
                .with(mosaicTranslateAnim)
                .with(collageTranslateAnim)
                .with(subtitleAlphaAnim)
                .with(speechAlphaAnim)
                .with(stickerAlphaAnim)
                .with(fxAlphaAnim)
                .with(mosaicAlphaAnim)
                .with(collageAlphaAnim)
                .with(rotationAnim)
                .with(toggleAlphaAnim)
                .with(backgroundColorAnim);
        
        animatorSet.start();
    }

    /**
     * Must be called before the tab handlers, which read project directly; only
     * checkRemainDuration tolerates null.
     */
    public void setProject(EngineProject project) {
        this.project = project;
    }

    public void toggleSelectView(boolean state) {
        // When isSingleFirstEffect holds, the request is overridden to true, so the tool row stays
        // open whatever the caller asked.
        boolean shouldShow = EffectRangeUtils.isSingleFirstEffect(project) ? true : state;
        showSelectView(shouldShow);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing disables the timeline's other track whatever the current mode.
        timelineBoard.setOtherEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Re-enables the other track only when the last request was false, which leaves the toggle
        // showing.
        timelineBoard.setOtherEnabled(!selectState);
    }

}
