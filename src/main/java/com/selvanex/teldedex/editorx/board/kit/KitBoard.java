/*
 * Hosts three lazily built panels for clips, music and text in one container, switched by tab
 * views with a sliding indicator underneath. The constructor inflates the layout, wires listeners
 * that reach private handlers through static forward methods, and opens the clip tab. bindProject
 * later hands the project to panels already built and hides the text tab when the effect list for
 * key 3 is empty. A playback listener, registered in onResume or bindProject and dropped in
 * onDataChanged, relays seek progress to the current panel and flips a boolean parameter on those
 * effects through syncTemplateEffects. A project listener relays finished engine tasks to every
 * built panel.
 */
package com.selvanex.teldedex.editorx.board.kit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.common.analytics.AnalyticsTracker;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.clip.ClipBoard;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.board.kit.speed.BoardKit;
import com.selvanex.teldedex.editorx.board.kit.audio.KitMusicView;
import com.selvanex.teldedex.editorx.board.kit.clip.KitClipView;
import com.selvanex.teldedex.editorx.board.kit.text.KitTextHost;
import com.selvanex.teldedex.editorx.board.kit.text.KitTextKeyboardView;
import com.selvanex.teldedex.editorx.board.kit.text.KitTextPanel;
import com.selvanex.teldedex.editorx.board.kit.text.model.EffectDataModelWrapper;
import com.selvanex.teldedex.editorx.controller.progress.BottomController;
import com.selvanex.teldedex.editorx.controller.kit.KitHelper;
import com.selvanex.teldedex.editorx.iap.VipFeatureUtils;
import com.selvanex.teldedex.explorer.music.helper.MusicLauncher;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.EditorServiceProxy;
import com.selvanex.teldedex.router.editor.IEditorService;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.effect.BooleanParamOp;
import com.selvanex.teldedex.xyui.aexport.ExportBottomDialog;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.work.BaseTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AnimUtils;
import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.LayoutIds2;
import unnamed.PurchaseCheck;
import unnamed.ViewIds;

/**
 * KitBoard is the board of the project template workspace, with three tabs:
 * - My Clip: display clips in the template.
 * - My Audio: music of the template.
 * - My Caption: text effects of the template.
 */
public class KitBoard extends BaseBoard implements KitTextHost {
    /**
     * Tab ids double as slot positions, because updateIndicator multiplies the id by the slot
     * width, so changing these values moves the indicator.
     */
    private static final int TAB_CLIP = 0;
    private static final int TAB_MUSIC = 1;
    private static final int TAB_TEXT = 2;

    private View rootView;
    private RelativeLayout panelContainer;
    private TextView applyButton;
    private ConstraintLayout clipTab;
    private ConstraintLayout musicTab;
    private ConstraintLayout textTab;
    private View indicatorView;
    private ImageView helpButton;
    private TextView moreButton;

    private KitClipView clipView;
    private KitMusicView musicView;
    private KitTextPanel textView;

    /**
     * Starts as TAB_CLIP, so the constructor's selectTab(TAB_CLIP) places the indicator without
     * animation and finds no old panel to hide.
     */
    private int currentTab = TAB_CLIP;
    /**
     * X last applied to indicatorView; each slide copies it into previousTranslationX, so an
     * interrupted slide continues from where the bar stopped.
     */
    private float currentTranslationX;
    private float previousTranslationX;
    /**
     * End point of the slide; the update listener reads this field on every frame, so a reused
     * animator heads for the latest target.
     */
    private float targetTranslationX;
    /**
     * Created on the first real tab change and reused afterwards; a running slide is cancelled
     * before it restarts.
     */
    private ValueAnimator slideAnimator;
    private ClipBoard clipBoard;
    private KitTextKeyboardView textKeyboard;
    /**
     * Last value pushed to the text effects' boolean parameter; it starts false, so a first
     * syncTemplateEffects(false) does nothing until true has been pushed once.
     */
    private boolean syncEnabled;
    private PlaybackListener playbackListener;
    private ProjectEventListener projectListener;

    public KitBoard(
            HashMap<Class, Object> boardService) {
        super(boardService);
        // Start, progress and cancel forward the seek position to the current tab's panel only
        // while suspended is set. Progress pushes false to the effects, and end and cancel push
        // true again. Because syncTemplateEffects ignores a repeated value, a stream of progress
        // events sends the parameter ops only once.
        playbackListener = new PlaybackListener() {
            @Override
            public void onSeekStart(int progress, PlayerCallback.SeekSource source) {
                if (suspended) {
                    switch (currentTab) {
                        case TAB_CLIP:
                            if (clipView != null) {
                                clipView.onPlayProgress(progress);
                            }
                            break;
                        case TAB_MUSIC:
                            if (musicView != null) {
                                musicView.onPlayProgress(progress);
                            }
                            break;
                        case TAB_TEXT:
                            if (textView != null) {
                                textView.onIndexChanged(progress);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onSeekProgress(int progress, PlayerCallback.SeekSource source) {
                // Runs before the suspended check, so the effects are switched off during any
                // seek, even when no panel is being updated.
                syncTemplateEffects(false);
                if (suspended) {
                    switch (currentTab) {
                        case TAB_CLIP:
                            if (clipView != null) {
                                clipView.onPlayProgress(progress);
                            }
                            break;
                        case TAB_MUSIC:
                            if (musicView != null) {
                                musicView.onPlayProgress(progress);
                            }
                            break;
                        case TAB_TEXT:
                            if (textView != null) {
                                textView.onIndexChanged(progress);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onSeekCancel(int progress, PlayerCallback.SeekSource source) {
                if (suspended) {
                    switch (currentTab) {
                        case TAB_CLIP:
                            if (clipView != null) {
                                clipView.onPlayProgress(progress);
                            }
                            break;
                        case TAB_MUSIC:
                            if (musicView != null) {
                                musicView.onPlayProgress(progress);
                            }
                            break;
                        case TAB_TEXT:
                            if (textView != null) {
                                textView.onIndexChanged(progress);
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Placed after the panel update; it restores the value that onSeekProgress cleared
                // when the seek is abandoned.
                syncTemplateEffects(true);
            }

            @Override
            public void onSeekEnd(int progress, PlayerCallback.SeekSource source) {
                syncTemplateEffects(true);
            }
        };
        // Every panel already created gets the task, not only the visible one, so panels behind
        // other tabs also see tasks that finish while they are hidden.
        projectListener = new ProjectEventListener() {
            @Override
            public void onTaskFinished(BaseTask task) {
                if (clipView != null) {
                    clipView.onEngineEvent(task);
                }
                if (musicView != null) {
                    musicView.onEngineEvent(task);
                }
                if (textView != null) {
                    textView.onEngineResult(task);
                }
            }
        };
        // Inflated without a parent and handed out unchanged by createView.
        rootView = View.inflate(context, LayoutIds2.editorxKitBoardLayout, null);
        panelContainer = rootView.findViewById(ViewIds.rlChildren);
        applyButton = rootView.findViewById(ViewIds.tvHighLevelEditId);
        // Apply saves the project and logs the edit only when intentInfo is present. It then
        // closes the KIT board and pushes false to the text effects; that last step does nothing
        // if false is already the stored value.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                project.saveProject();

                if (intentInfo != null) {
                    EventLogger.recordKitEdit(intentInfo.kitTtid, intentInfo.kitTitle, "\u5de5\u7a0b\u6a21\u677f");
                }
                commandHub.close(BoardType.KIT);
                syncTemplateEffects(false);
            }
        });

        clipTab = rootView.findViewById(ViewIds.clClipId);
        // Tab clicks go through package classes and the static forward methods below, because the
        // handlers they reach are private.
        clipTab.setOnClickListener(new com.selvanex.teldedex.editorx.board.kit.ClipTabClickListener(this));

        musicTab = rootView.findViewById(ViewIds.clMusic);
        musicTab.setOnClickListener(new com.selvanex.teldedex.editorx.board.kit.MusicTabClickListener(this));

        textTab = rootView.findViewById(ViewIds.clText);
        textTab.setOnClickListener(new com.selvanex.teldedex.editorx.board.kit.TextTabClickListener(this));

        helpButton = rootView.findViewById(ViewIds.ivKitBack);
        // Both header buttons are bound through ClickBinder. The listener on helpButton reaches
        // onMoreClick, and the one on moreButton reaches exportEyefulInfo.
        ClickBinder.bindClick(new com.selvanex.teldedex.editorx.board.kit.HelpClickListener(this), helpButton);

        moreButton = rootView.findViewById(ViewIds.tvKitPublish);
        ClickBinder.bindClick(new com.selvanex.teldedex.editorx.board.kit.MoreClickListener(this), moreButton);

        indicatorView = rootView.findViewById(ViewIds.vThreeTabIndicator);

        // Runs while clipBoard is still null; the clip panel's request reads the field at call
        // time, so it still sees the board assigned just below.
        selectTab(TAB_CLIP);

        // Left null when the CLIP board is missing or of another type; the clip and music panels
        // then get null from getClipBoard.
        BaseBoard clipBoard1 = commandHub.getBoard(BoardType.CLIP);
        if (clipBoard1 instanceof ClipBoard) {
            clipBoard = (ClipBoard) clipBoard1;
        }

        // setBoardHost(this) lets the keyboard call back into this board as its KitTextHost;
        // showTextKeyboard makes it visible.
        textKeyboard = rootView.findViewById(ViewIds.kitKeyboardId);
        textKeyboard.setBoardHost(this);
    }

    @Override
    public View createView() {
        return rootView;
    }

    /**
     * Only the music panel gets a destroy call; the project listener added in bindProject is
     * detached only when a project is bound.
     */
    @Override
    public void release() {
        if (null != musicView) {
            musicView.onDestroy();
        }
        if (null != project) {
            project.removeEventListener(projectListener);
        }

    }

    @Override
    public BoardModeHolder getBoardState() {
        return dataController;
    }

    @Override
    public TimelineApi getBoardSettings() {
        return stageController;
    }

    /**
     * Mirror of onDataChanged. It hides the title bar and bottom controller, registers the
     * playback listener, and resumes only the current tab's panel before refreshing
     * dataController.
     */
    @Override
    public void onResume() {
        super.onResume();
        titleController.setVisible(false);
        clipController.setHidden(true);

        if (null != project) {
            project.getPlayerApi().getGroupListeners().register(playbackListener);
        }

        switch (currentTab) {
            case TAB_CLIP:
                if (clipView != null) {
                    clipView.onResume();
                }
                break;
            case TAB_MUSIC:
                if (musicView != null) {
                    musicView.onResume();
                }
                break;
            case TAB_TEXT:
                if (textView != null) {
                    textView.resume();
                }
                break;
            default:
                break;
        }

        dataController.refresh();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public BottomController getPlaybackController() {
        return clipController;
    }

    @Override
    public EngineProject getCurrentProject() {
        return project;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * updateIndicator must run while currentTab still holds the old tab, because it compares the
     * two to choose between sliding and jumping the bar. Reselecting the current tab still runs
     * the full hide-then-show cycle, pausing and resuming that panel.
     */
    private void selectTab(int tabId) {
        updateIndicator(tabId);
        // Hide the current tab page before switching.
        switch (currentTab) {
            case TAB_CLIP:
                if (clipView != null) {
                    clipView.setVisibility(View.GONE);
                    clipView.onPause();
                }
                break;
            case TAB_MUSIC:
                if (musicView != null) {
                    musicView.setVisibility(View.GONE);
                    musicView.onPause();
                }
                break;
            case TAB_TEXT:
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                    textView.detach();
                }
                break;
            default:
                break;
        }

        currentTab = tabId;
        switch (currentTab) {
            case TAB_CLIP:
                clipTab.setSelected(true);
                musicTab.setSelected(false);
                textTab.setSelected(false);

                // Each panel is built on its first visit and kept in panelContainer afterwards at
                // full width and content height, pinned to the bottom; later visits only toggle
                // visibility.
                if (clipView == null) {
                    clipView = new KitClipView(rootView.getContext());
                    // The getters read board fields at call time, so values assigned after the
                    // panel is built, such as clipBoard, still reach it.
                    clipView.setRequest(new KitClipView.ClipRequest() {
                        @Override
                        public ClipBoard getClipBoard() {
                            return KitBoard.this.clipBoard;
                        }

                        @Override
                        public EditorIntentInfo2 getIntentInfo() {
                            return KitBoard.this.intentInfo;
                        }

                        @Override
                        public KitHelper getController() {
                            return KitBoard.this.stateController;
                        }

                        @Override
                        public BoardKit getKitProvider() {
                            return KitBoard.this.kitController;
                        }

                        @Override
                        public BoardController2 getBoardSwitcher() {
                            return KitBoard.this.commandHub;
                        }

                        @Override
                        public TimelineApi getBoardData() {
                            return KitBoard.this.stageController;
                        }
                    });
                    RelativeLayout.LayoutParams clvLayoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    clvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    panelContainer.addView(clipView, clvLayoutParams);
                }
                clipView.setVisibility(View.VISIBLE);
                clipView.onResume();
                break;
            case TAB_MUSIC:
                clipTab.setSelected(false);
                musicTab.setSelected(true);
                textTab.setSelected(false);

                if (musicView == null) {
                    musicView = new KitMusicView(rootView.getContext());
                    musicView.setRequest(new KitMusicView.Host() {
                        @Override
                        public ClipBoard getClipBoard() {
                            return KitBoard.this.clipBoard;
                        }

                        // Passes the flag unchanged to setHidden, so true hides the bottom
                        // controller.
                        @Override
                        public void setPanelVisible(boolean visible) {
                            if (null != clipController) {
                                clipController.setHidden(visible);
                            }
                        }

                        @Override
                        public EditorIntentInfo2 getIntentInfo() {
                            return intentInfo;
                        }

                        @Override
                        public EngineProject getWorkSpace() {
                            return project;
                        }
                    });
                    // project may still be null if this tab opens before bindProject; bindProject
                    // calls setWorkSpace again on a panel that is already built.
                    musicView.setWorkSpace(project);
                    RelativeLayout.LayoutParams musicViewLayoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    musicViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    panelContainer.addView(musicView, musicViewLayoutParams);
                }
                musicView.setVisibility(View.VISIBLE);
                musicView.onResume();
                // Report music page entry.
                if (intentInfo != null) {
                    Context context = getActivity().getBaseContext();
                    MusicLauncher.recordKitMusicShow(context, intentInfo.kitTtid, intentInfo.kitTitle);
                }
                break;
            case TAB_TEXT:
                clipTab.setSelected(false);
                musicTab.setSelected(false);
                textTab.setSelected(true);

                if (textView == null) {
                    textView = new KitTextPanel(rootView.getContext());
                    textView.setBoardHost(this);

                    // Without a project, the panel stays unbound until bindProject reaches it; the
                    // suspended flag at this moment is passed along with the project.
                    if (project != null) {
                        textView.bindProject(project, suspended);
                    }
                    textView.setRequest(new KitTextPanel.Request() {
                    });
                    RelativeLayout.LayoutParams st = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    st.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    panelContainer.addView(textView, st);
                }
                textView.setVisibility(View.VISIBLE);
                textView.resume();

                // Report subtitle page entry.
                EditorEventRecorder.recordKitSubtitleCheck(intentInfo.kitTtid, intentInfo.kitTitle);
                break;
            default:
                break;
        }
    }

    /**
     * Centres the visible tabs as 100 dp slots across the screen width and puts the 6 dp bar at
     * the middle of the chosen slot; screenWidth holds the left gap before the first slot. Example
     * at 1080 px wide with dpToPixel mapping 1 dp to 3 px: three tabs give a gap of (1080 - 900) /
     * 2 = 90, so index 1 lands at 90 + 150 + 300 - 9 = 531. With the text tab gone, the gap is 240
     * and index 1 lands at 681.
     */
    private void updateIndicator(int index) {
        // clearAnimation only stops view animations; the ValueAnimator is cancelled separately
        // below.
        indicatorView.clearAnimation();
        Resources res = rootView.getContext().getResources();
        float viewWidthPixel = res.getDisplayMetrics().widthPixels;
        float viewMarginPixel = DimenUtils.dpToPixel(rootView.getContext(), 100);
        float indicateWidthPixel = DimenUtils.dpToPixel(rootView.getContext(), 6);

        float visibleCount = 3;
        // Only the text tab is checked, so the count is 3 or 2.
        if (textTab.getVisibility() == View.GONE) {
            visibleCount = visibleCount - 1;
        }

        float screenWidth = (viewWidthPixel - visibleCount * viewMarginPixel) / 2;
        float dstTransX = screenWidth + viewMarginPixel / 2 + index * viewMarginPixel
                - indicateWidthPixel / 2;
        targetTranslationX = dstTransX;
        // A real change slides from the current X to the target over 100 ms. The listener reads
        // the fields on each frame, so the one listener added at creation serves every later
        // slide.
        if (currentTab != index) {
            previousTranslationX = currentTranslationX;
            if (slideAnimator == null) {
                slideAnimator = ValueAnimator.ofFloat(0f, 1.0f);
                slideAnimator.setDuration(100);
                slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float fraction = (float) animation.getAnimatedValue();
                        float translationX = previousTranslationX + fraction * (targetTranslationX - previousTranslationX);
                        currentTranslationX = translationX;
                        indicatorView.setTranslationX(translationX);
                    }
                });
            } else {
                // Cancelling first lets start() run again from fraction 0 with the start point
                // just saved.
                slideAnimator.cancel();
            }
            slideAnimator.start();
        } else {
            // Same tab: place the indicator directly without animation.
            currentTranslationX = dstTransX;
            indicatorView.setTranslationX(dstTransX);
        }
    }

    /**
     * Undoes onResume: it shows the title bar and bottom controller again, stops relaying seeks
     * and pauses the current panel. It makes no syncTemplateEffects call, so the effects keep the
     * value last pushed.
     */
    @Override
    public void onDataChanged(Object data) {
        super.onDataChanged(data);
        titleController.setVisible(true);
        clipController.setHidden(false);
        if (null != project) {
            project.getPlayerApi().getGroupListeners().unregister(playbackListener);
        }
        switch (currentTab) {
            case TAB_CLIP:
                if (clipView != null) {
                    clipView.onPause();
                }
                break;
            case TAB_MUSIC:
                if (musicView != null) {
                    musicView.onPause();
                }
                break;
            case TAB_TEXT:
                if (textView != null) {
                    textView.detach();
                }
                break;
            default:
                break;
        }

        dataController.refresh();
    }

    @Override
    public void onEvent(Object data) {
        super.onEvent(data);
    }

    /**
     * Returns false when suspended is not set. Otherwise the current panel gets the first chance:
     * clip and music through onBackPressed, text through isKitEnabled. If that panel declines or
     * is not built, the exit dialog opens, and true is returned in either case.
     */
    @Override
    public boolean needsRefresh() {
        if (!suspended) {
            return false;
        }

        boolean handled = true;
        switch (currentTab) {
            case TAB_CLIP:
                if (clipView == null || !clipView.onBackPressed()) {
                    handled = false;
                }
                break;
            case TAB_MUSIC:
                if (musicView == null || !musicView.onBackPressed()) {
                    handled = false;
                }
                break;
            case TAB_TEXT:
                if (textView == null || !textView.isKitEnabled()) {
                    handled = false;
                }
                break;
            default:
                handled = false;
                break;
        }
        if (!handled) {
            showExitDialog();
        }

        return true;
    }

    @Override
    public void onIntentInfo(EditorIntentInfo2 info) {
    }

    /**
     * Seeks the player to 100 past the start of the effect's destination range, tagged KIT_TEXT;
     * for example, position 2000 becomes 2100. dataModel must be non-null, and nothing happens
     * without a project.
     */
    @Override
    public void onEffectModelChanged(EffectDataModel dataModel) {
        if (project != null) {
            project.getPlayerApi().getController().seekTo((dataModel.getDestRange().getmPosition()) + 100, PlayerCallback.SeekSource.KIT_TEXT);
        }
    }

    /**
     * this.project is used right after the base call, so that call must leave it set. Here the
     * playback listener is registered only while suspended is set; onResume also registers it.
     */
    @Override
    public void bindProject(EngineProject workspace) {
        super.bindProject(workspace);
        this.project.addEventListener(projectListener);
        if (suspended) {
            workspace.getPlayerApi().getGroupListeners().register(playbackListener);
        }
        // Binds the workspace to panels that were built before it was available.
        if (clipView != null) {
            clipView.attachProject(workspace);
        }
        if (musicView != null) {
            musicView.setWorkSpace(workspace);
        }
        if (textView != null) {
            textView.bindProject(workspace, suspended);
        }
        // Same effect list key 3 that syncTemplateEffects toggles. With no entries, the text tab
        // is hidden and the indicator is re-centred for two slots, placed directly because the tab
        // index has not changed.
        List<EffectDataModel> list = workspace.getEffectApi().getEffectList(3);
        // Hide the text tab when the template has no text effect.
        if (list == null || list.size() == 0) {
            textTab.setVisibility(View.GONE);
            updateIndicator(currentTab);
        }
        // Pushes true to every listed effect, unless syncEnabled already holds true.
        syncTemplateEffects(true);
    }

    /**
     * Reads intentInfo without a null check, so it must be set before the board is restored.
     */
    @Override
    public void onRestore(Object data) {
        super.onRestore(data);

        // Report board entry.
        AnalyticsTracker.recordKitBoardShow(intentInfo.kitTtid, intentInfo.kitTitle, "\u5de5\u7a0b\u6a21\u677f");
    }

    private void onClipTabClick(View view) {
        selectTab(TAB_CLIP);
    }

    private void onMusicTabClick(View view) {
        selectTab(TAB_MUSIC);
    }

    private void onTextTabClick(View view) {
        selectTab(TAB_TEXT);
    }

    /**
     * Requires the activity to be a FragmentActivity; only the secondary button gets a listener, a
     * BoardClickListener holding this board.
     */
    private void showExitDialog() {
        new ExportBottomDialog(((FragmentActivity) getActivity()))
                .setTitle(getActivity().getString(AppStringIds.strSchoolCancelAll))
                .setTertiaryText(getActivity().getString(AppStringIds.strComCancel))
                .setSecondaryText(getActivity().getString(AppStringIds.strCommunityConfirmBtn))
                .setSecondaryListener(new BoardClickListener(this)).show();
    }

    /**
     * Collects file paths, in clip order, from the list returned by cloneClipModelLists and passes
     * them with the project directory's eyeful_info.txt path to the payment check. Its result
     * comes back through ExportResultListener to onSaveTemplate with the same view.
     */
    private void exportEyefulInfo(View view) {
        List<ClipModelV2> list = ClipModelV2.cloneClipModelLists(project.getClipApi().getClipList());
        List<String> clipPaths = new ArrayList<>();
        for (ClipModelV2 clipModelV2 : list) {
            clipPaths.add(clipModelV2.getClipFilePath());
        }
        PurchaseCheck.INSTANCE.checkExportPayment((FragmentActivity) getActivity(), project.getProjectDir() + File.separator + "eyeful_info.txt",
                clipPaths,
                new com.selvanex.teldedex.editorx.board.kit.ExportResultListener(this, view));
    }

    /**
     * A false isVip ends here with no effect. Otherwise the project is saved and logged. Then the
     * activity's own launch intent gets the template source flag, the kit id and module type 2, so
     * later readers of that intent see them. Finally, checkIsShared gets a callback that reports
     * the VIP codes used in the project.
     */
    private void onSaveTemplate(View view, boolean isVip) {
        if (isVip) {
            AnimUtils.playClickAnim(view);
            project.saveProject();
            // Report the save button click.
            AnalyticsTracker.recordKitButtonClick(intentInfo.kitTtid, intentInfo.kitTitle, "\u5de5\u7a0b\u6a21\u677f", "\u4fdd\u5b58");

            // Save as template.
            Intent intent = getActivity().getIntent();
            intent.putExtra("INTENT_KEY_IS_TEMPLATE_SOURCE", true);
            intent.putExtra("INTENT_KEY_TTID", intentInfo.kitTtid);
            intent.putExtra("MODULE_TYPE", 2);

            EditorServiceProxy.checkIsShared(getActivity(), project.getProjectUrl(), new IEditorService.VipCheckCallback() {
                @Override
                public List<Integer> getVipFuncs() {
                    return VipFeatureUtils.getUsedVipCodes(project, true);
                }
            }, false);
        }
    }

    private void onHelpClick(View view) {
        titleController.openFaq();
    }

    /**
     * Plays the click animation on the view and opens the same exit dialog that an unhandled back
     * press shows.
     */
    private void onMoreClick(View view) {
        AnimUtils.playClickAnim(view);
        showExitDialog();
    }

    /**
     * Listeners are registered and the panel shown before the effect is bound; effectDataModel
     * must be non-null, because it is unwrapped without a check.
     */
    @Override
    public void showTextKeyboard(String source, int extra, EffectDataModelWrapper effectDataModel) {
        textKeyboard.registerListeners();
        textKeyboard.setVisibility(View.VISIBLE);
        textKeyboard.showPanel();
        textKeyboard.bindEffect(source, extra, effectDataModel.getEffectDataModel());
    }

    /**
     * textView is used without a null check, so this must only be reached after the text tab has
     * created its panel.
     */
    @Override
    public void onPositionChanged(int index) {
        textView.refreshItem(index);
    }

    /**
     * Pushes visible to a boolean parameter of every effect in list 3, one BooleanParamOp each,
     * located by its unique id. A call that repeats the stored value returns early, so true then
     * true sends the ops only once. A null list or a clone failure still records the new value, so
     * that effect is not retried until the value flips.
     */
    public void syncTemplateEffects(boolean visible) {
        if (project == null) {
            return;
        }
        if (visible == syncEnabled) {
            return;
        }
        List<EffectDataModel> effectDataModels = project.getEffectApi().getEffectList(3);
        if (effectDataModels == null) {
            syncEnabled = visible;
            return;
        }
        for (EffectDataModel e : effectDataModels) {
            int index = project.getEffectApi().indexOfEffect(e.getUniqueId(), 3);
            try {
                // Each op gets a clone of the listed model, not the listed instance itself.
                EffectDataModel model = e.clone();
                BooleanParamOp setBooleanOp = new BooleanParamOp(index, model, visible);
                project.execute(setBooleanOp);
            } catch (CloneNotSupportedException ex) {
                ex.printStackTrace();
            }
        }
        syncEnabled = visible;

    }

    /**
     * Static bridges that let the package listener classes reach the private handlers; each one
     * only delegates.
     */
    public static void forwardClipTabClick(KitBoard board, View view) {
        board.onClipTabClick(view);
    }

    public static void forwardMusicTabClick(KitBoard board, View view) {
        board.onMusicTabClick(view);
    }

    public static void forwardTextTabClick(KitBoard board, View view) {
        board.onTextTabClick(view);
    }

    public static void forwardMoreClick(KitBoard board, View view) {
        board.onMoreClick(view);
    }

    /**
     * Reached from MoreClickListener.
     */
    public static void forwardExportClick(KitBoard board, View view) {
        board.exportEyefulInfo(view);
    }

    public static void forwardHelpClick(KitBoard board, View view) {
        board.onHelpClick(view);
    }

    /**
     * Reached from ExportResultListener once the payment check reports its result.
     */
    public static void forwardSaveTemplate(KitBoard board, View view, boolean isVip) {
        board.onSaveTemplate(view, isVip);
    }
}
