/*
 * Hosts an editor tool panel: a horizontal list of effect tools above a timeline seek layout bound
 * to the editor's storyboard. A tool click passes a double-click guard, a check on the time left
 * on the timeline and, for mode 2004, an effect-overlap check before previewController opens the
 * chosen mode. Storyboard changes arrive through a PreviewDataObserver and an EffectManager
 * listener; they set needsRefresh and rebuild the seek layout only while the fragment is visible,
 * and onHiddenChanged catches up when it is shown again. When the secondary ops view closes,
 * pending temp effect changes are compared with the current project and either applied or dropped.
 * Fine-tuning and player status callbacks are forwarded to the seek layout, and one-time help
 * bubbles are scheduled when user interaction starts.
 */
package com.selvanex.teldedex.editor.preview.fragment;

import teldedex.engine.storyboard.QStoryboard;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.model.Range;
import com.selvanex.teldedex.editor.common.EditorConfig;
import com.selvanex.teldedex.editor.common.EditorSwitches;
import com.selvanex.teldedex.editor.common.stats.EditorStats;
import com.selvanex.teldedex.editor.effect.EffectManager;
import com.selvanex.teldedex.editor.effectmanager.model.EffectClip;
import com.selvanex.teldedex.editor.effect.model.ProjectEffect;
import com.selvanex.teldedex.editor.effects.ColorfulSeekLayout;
import com.selvanex.teldedex.editor.effects.SeekCallback;
import com.selvanex.teldedex.editor.finetuning.FineTuningItem;
import com.selvanex.teldedex.editor.finetuning.FineTuningListener;
import com.selvanex.teldedex.editor.preview.adapter.ToolListAdapter;
import com.selvanex.teldedex.editor.preview.observer.PreviewController;
import com.selvanex.teldedex.editor.preview.observer.PreviewDataObserver;
import com.selvanex.teldedex.editor.preview.fragment.helper.HintPopupHelper;
import com.selvanex.teldedex.editor.preview.fragment.theme.event.ThemeChangedEvent;
import com.selvanex.teldedex.editor.panel.PanelListener;
import com.selvanex.teldedex.editor.toolmenu.EngineToolRegistry;
import com.selvanex.teldedex.editor.widget.timeline.TimelineHelper;
import com.selvanex.teldedex.editor.widget.timeline.TimelineSeekListener;
import com.selvanex.teldedex.router.editor.EditorModes;
import com.selvanex.teldedex.sdk.model.editor.ProjectItem;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.clip.util.EffectUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfig;
import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class PreviewOpsFragment extends BaseEditorToolFragment {

    private RecyclerView effectRecycler;
    private ToolListAdapter effectAdapter;
    /**
     * Builds the tool list from the storyboard and the enabled ids; read by initEffectList and
     * again by onLayoutCreated.
     */
    private EngineToolRegistry effectListProvider;
    /**
     * Null until initUI runs, so every callback that can arrive earlier or after release checks it
     * first.
     */
    private ColorfulSeekLayout seekLayout;

    /**
     * Type 0 bubble, posted on addClipButton with a delay.
     */
    private HelpHintRunnable clipHelpRunnable = new HelpHintRunnable(this, 0);
    /**
     * Type 1 bubble, posted on seekLayout with a delay.
     */
    private HelpHintRunnable timelineHelpRunnable = new HelpHintRunnable(this, 1);

    private HintPopupHelper firstHelpBubble;
    private HintPopupHelper secondHelpBubble;

    /**
     * Kept on the fragment so an item set before the seek layout exists can be applied in
     * initSeekLayout.
     */
    private FineTuningItem fineTuningItem = null;

    /**
     * Set by onPlaybackToggled; while true, fine tuning is reported as disabled and is not
     * started.
     */
    private boolean secondOpsShown = false;
    /**
     * Dirty flag set by observer callbacks and theme events and cleared only inside
     * refreshSeekLayout, so a rebuild skipped while hidden is not lost.
     */
    private boolean needsRefresh = false;
    /**
     * Last position reported by the player status listener, reused to restore the seek layout when
     * the fragment is shown or the ops view closes.
     */
    private int currentTime = 0;
    /**
     * Starts true, so observer-driven refreshes and most player callbacks are ignored until
     * onHiddenChanged reports the fragment visible.
     */
    private boolean hidden = true;
    /**
     * Held in a field so onDestroyView can remove the same instance from EffectManager.
     */
    private EffectManager.EffectChangeListener effectChangeListener;

    /**
     * Looked up inside seekLayout; it anchors the type 0 bubble.
     */
    private ImageView addClipButton;

    // Shows a one-time help bubble: type 0 for the add-clip button, type 1 for the timeline.
    public static class HelpHintRunnable implements Runnable {

        /**
         * The runnable waits in a view's message queue; a weak reference keeps that pending post
         * from holding the fragment, and run simply returns once it has been collected.
         */
        private WeakReference<PreviewOpsFragment> fragmentRef;
        private int helpType;

        public HelpHintRunnable(PreviewOpsFragment fragment, int helpType) {
            fragmentRef = new WeakReference<>(fragment);
            this.helpType = helpType;
        }


        @Override
        public void run() {
            PreviewOpsFragment fragment = fragmentRef.get();
            if (fragment == null){
                return;
            }

            // getString needs a context, so a detached or context-less fragment shows nothing.
            if (fragment.isDetached() || fragment.getContext() == null){
                return;
            }

            String title;
            switch (helpType) {
                case 0:
                    // Bubbles are created in initUI, so a runnable that fires earlier returns
                    // without showing anything or setting the flag.
                    if (fragment.firstHelpBubble == null){
                        return;
                    }
                    title = fragment.getString(AppStringIds.strEditorClipHelpTip);
                    // Shown at the add-clip button with offsets of 0dp and -15dp, converted to
                    // pixels for the host activity.
                    fragment.firstHelpBubble.show(fragment.addClipButton, 11, title, false,
                            DimenUtils.dpToPx(fragment.getHostActivity(), 0.0F),
                            -DimenUtils.dpToPx(fragment.getHostActivity(), 15.0F));

                    // The flag is written only after showing, and onUserInteractionToggled checks
                    // it, so this bubble is scheduled again on later sessions until it has been
                    // shown once.
                    PreferenceStore.getInstance().putBoolean("clip_edit_help_show", true);
                    break;
                case 1:
                    if (fragment.secondHelpBubble == null){
                        return;
                    }
                    title = fragment.getString(AppStringIds.strEditorTimelineHelpTip);
                    // Anchored to the whole seek layout with a vertical offset of 25dp in pixels.
                    fragment.secondHelpBubble.show(fragment.seekLayout, 4, title, false,
                            0, DimenUtils.dpToPx(fragment.getHostActivity(), 25.0F));

                    PreferenceStore.getInstance().putBoolean("time_line_help_show", true);
                    break;
                default:
                    break;
            }

        }
    }

    public PreviewOpsFragment() {
        setEditorMode(2);
    }

    public static PreviewOpsFragment newInstance() {
        Bundle args = new Bundle();

        PreviewOpsFragment fragment = new PreviewOpsFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.editorEffectFragmentLayout;
    }

    /**
     * Does nothing until initEffectList has created the adapter; after that it reloads the tool
     * list from the registry on each layout creation.
     */
    @Override
    public void onLayoutCreated() {
        if (effectAdapter != null) {
            effectAdapter.setTools(effectListProvider.getTools());
        }
    }

    @Override
    public FineTuningListener getFineTuningListener() {
        // Each call returns a new listener that reads the fragment's fields when invoked; every
        // seek-layout call is guarded, and getters return 0 without a seek layout.
        return new FineTuningListener() {
            @Override
            public boolean isFineTuningEnabled() {
                // Enabled only while the secondary ops view is closed and the seek layout itself
                // reports that fine tuning is possible.
                return !secondOpsShown && seekLayout != null && seekLayout.canFineTune();
            }

            @Override
            public boolean handleTouch(Point point) {
                // Touches are never consumed here.
                return false;
            }

            @Override
            public int getFineTuningValue() {
                return (seekLayout == null) ? 0 : seekLayout.getFineTuningValue();
            }

            @Override
            public int fineTune(int direction) {
                return (seekLayout == null) ? 0 : seekLayout.fineTune(direction);
            }

            @Override
            public void onFineTuningEnd(int progress) {
                if (seekLayout != null) {
                    seekLayout.endFineTuning(progress);
                }
            }

            @Override
            public void setFineTuningItem(FineTuningItem item) {
                // Stored even without a seek layout so initSeekLayout can apply it later.
                fineTuningItem = item;
                if (seekLayout != null) {
                    seekLayout.setFineTuningItem(item);
                }
            }

            @Override
            public void onFineTuningDone() {
                if (seekLayout != null) {
                    seekLayout.finishFineTuning();
                }
            }

            @Override
            public void onFineTuningStart() {
                if (seekLayout != null && !secondOpsShown) {
                    seekLayout.startFineTuning();
                }
            }
        };
    }

    @Override
    public PanelListener getPlayerStatusListener() {
        // Each callback records the position in currentTime before forwarding it, so the value is
        // kept even when the seek layout is hidden or missing.
        return new PanelListener() {
            @Override
            public void onPanelShown() {

            }

            @Override
            public void onItemSelected(int position, boolean isMagnetism) {
                // Unlike the other three callbacks, selection is forwarded even while the fragment
                // is hidden.
                currentTime = position;
                if (seekLayout != null) {
                    seekLayout.onPlayerReady(position, isMagnetism);
                }
            }

            @Override
            public void onItemDragged(int position, boolean isMagnetism) {
                currentTime = position;
                if (seekLayout != null && !hidden) {
                    seekLayout.onPlayerStopped(position, isMagnetism);
                }
            }

            @Override
            public void onItemRemoved(int position, boolean isMagnetism) {
                currentTime = position;
                if (seekLayout != null && !hidden) {
                    seekLayout.onPlayerPaused(position, isMagnetism);
                }
            }

            @Override
            public void onItemChanged(int position, boolean isMagnetism) {
                currentTime = position;
                if (seekLayout != null && !hidden) {
                    seekLayout.onPlayerPlaying(position, isMagnetism);
                }
            }
        };
    }

    @Override
    public void initUI() {
        // The effect list is built first because initEffectList also binds the storyboard
        // listeners; the EventBus registration here is paired with the unregister in
        // onDestroyView.
        initEffectList();
        initSeekLayout();
        firstHelpBubble = new HintPopupHelper(getHostActivity());
        secondHelpBubble = new HintPopupHelper(getHostActivity());
        EventBus.getDefault().register(this);
    }

    private void initSeekLayout() {
        // The add-clip button is searched inside the seek layout, so the seek layout has to be
        // found first.
        seekLayout = rootView.findViewById(ViewIds.effectToolVeSeekId);
        addClipButton = seekLayout.findViewById(ViewIds.videoEditorEffectAddClip);
        seekLayout.loadStoryboard(editorContext.getStoryboard(), editorContext.getDisplaySize());
        seekLayout.refreshTimeline();
        seekLayout.setOnOperationCallback(playerController);
        // Applies a fine-tuning item that may have arrived through the listener before this view
        // existed.
        seekLayout.setFineTuningItem(fineTuningItem);
        // Starting a seek pauses the video and finishing it resumes playback.
        seekLayout.setOnVideoEditorSeekListener(new SeekCallback() {
            @Override
            public void onSeekFinished() {
                if (playerController != null) {
                    playerController.onVideoPlay();
                }
            }

            @Override
            public void onSeekStarted() {
                if (playerController != null) {
                    playerController.onVideoPause();
                }
            }
        });
        seekLayout.setOnAddClipBtnClickListener(new ClickBinder.ClickListener() {
            @Override
            public void accept(Object obj) {
                // The click object is cast to View; onClick then ignores it and only asks
                // previewController to open clip adding.
                onClick((View) obj);
            }

            public void onClick(View view) {
                if (previewController != null) {
                    previewController.openClipAdd();
                }
            }
        });
        seekLayout.setmOnTimeLineSeekListener(timelineSeekListener);
    }

    /**
     * Drives the player from timeline drags: progress updates the player time, starting a drag
     * pauses and marks play started, stopping marks play stopped.
     */
    TimelineSeekListener timelineSeekListener = new TimelineSeekListener() {
        @Override
        public boolean onRangeSeek(int distance, Range range) {
            // Range seeks are not handled here.
            return false;
        }

        @Override
        public void onSeekProgress(int time) {
            if (playerController != null) {
                playerController.updateProgress(time);
            }
        }

        @Override
        public void onSeekStart(int endTime) {
            if (playerController != null) {
                playerController.onVideoPause();
                playerController.onPlayStarted();
            }

            // Dismisses the timeline help bubble as soon as the user starts dragging.
            if (secondHelpBubble != null) {
                secondHelpBubble.dismiss();
            }
        }

        @Override
        public void onSeekStop() {
            if (playerController != null) {
                playerController.onPlayStopped();
            }
        }
    };

    /**
     * Closing the secondary ops view (show false) settles the pending temp effect: it is applied
     * only when hasEffectChanged finds a difference, otherwise dropped; then the timeline, badges
     * and saved position are restored.
     */
    @Override
    public void onPlaybackToggled(boolean show) {
        super.onPlaybackToggled(show);
        secondOpsShown = show;
        AppLog.debug("onSecondOpsViewAction show = " + secondOpsShown);

        if (!show) {
            ProjectEffect tempEffectModel = EffectManager.getInstance().getTempEffect();

            boolean hasChange = hasEffectChanged(tempEffectModel);

            if (hasChange) {
                EffectManager.getInstance().applyChange();
            } else {
                EffectManager.getInstance().dropChange();
            }
            resetSeekLayout();
            updateEffectBadges();
            if (seekLayout != null) {
                seekLayout.onPlayerPaused(currentTime, false);
            }

        }
    }

    /**
     * Compares the current effect's group in the temp project with the same group in the current
     * project. Any null input or both lists empty gives false, so the change is dropped; e.g. temp
     * holding 2 effects against 1 in the origin gives true by size alone.
     */
    private boolean hasEffectChanged(ProjectEffect tempEffectModel) {
        if (tempEffectModel == null) {
            return false;
        }

        ProjectItem temProjectItem = tempEffectModel.getProjectItem();
        ProjectItem originPrjItem = editorContext.getProjectMgr().getCurrentProjectItem();
        if (originPrjItem == null || temProjectItem == null) {
            return false;
        }

        // Without a current effect the id is 0, and both lists are read for group 0.
        int effectId = getEffectId(EffectManager.getInstance().getCurrentEffect());
        MSize mLimitSize = editorContext.getScaledDisplaySize();
        VeMSize storyboardSize = null;
        if (mLimitSize != null) {
            storyboardSize = new VeMSize(mLimitSize.width, mLimitSize.height);
        }

        ArrayList<EffectDataModel> tempEffectArray = StoryboardUtil.getEffectList(temProjectItem.mStoryBoard,
                effectId);
        ArrayList<EffectDataModel> originEffectArray = StoryboardUtil.getEffectList(originPrjItem.mStoryBoard,
                effectId);

        if (tempEffectArray == null || originEffectArray == null) {
            return false;
        }
        if (tempEffectArray.size() == 0 && originEffectArray.size() == 0) {
            return false;
        }
        if (tempEffectArray.size() != originEffectArray.size()) {
            return true;
        } else {
            // Items are compared pairwise by index with equals, so the same effects in a different
            // order count as a change.
            for (int i = 0; i < tempEffectArray.size(); i++) {
                EffectDataModel tempItem = tempEffectArray.get(i);
                EffectDataModel originItem = originEffectArray.get(i);
                if (!tempItem.equals(originItem)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Maps the effect category to the engine's effect group id.
    private int getEffectId(ProjectEffect projectEffect) {
        // Types not listed in the switch, like a null effect, give 0; e.g. EFFECT_PIP gives 20 and
        // EFFECT_MUSIC gives 1.
        if (projectEffect == null) {
            return 0;
        }
        int id = 0;
        switch (projectEffect.getType()) {
            case EFFECT_SUBTITLE:
                id = 3;
                break;
            case EFFECT_PIP:
                id = 20;
                break;
            case EFFECT_DUBBING:
                id = 4;
                break;
            case EFFECT_FX:
                id = 6;
                break;
            case EFFECT_MUSIC:
                id = 1;
                break;
            case EFFECT_STICKER:
                id = 8;
                break;
            case EFFECT_MOSAIC:
                id = 40;
                break;
            default:
                break;
        }
        return id;
    }

    /**
     * Returns an empty list when AppConfig disables the tool list, otherwise the five ids 2002 to
     * 2006 in that order.
     */
    private ArrayList<Integer> getEnabledEffectIds() {
        ArrayList<Integer> effectIds = new ArrayList<>();
        if (!AppConfig.getInstance().isToolListEnabled()) {
            return effectIds;
        }
        effectIds.add(2002);
        effectIds.add(2003);
        effectIds.add(2004);
        effectIds.add(2005);
        effectIds.add(2006);
        return effectIds;
    }

    private void initEffectList() {
        // Without an editor context the method returns early, leaving effectAdapter null and no
        // storyboard listeners bound.
        if (editorContext == null) {
            return;
        }
        ArrayList<Integer> effectIds = getEnabledEffectIds();

        effectListProvider = new EngineToolRegistry(getContext(), editorContext.getStoryboard(), effectIds);
        effectRecycler = rootView.findViewById(ViewIds.effectToolRcviewId);
        effectRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        effectAdapter = new ToolListAdapter(getContext());
        effectAdapter.setListener(new ToolListAdapter.ToolClickListener() {
            @Override
            public void onToolClick(int modeId) {
                // Rapid repeated taps are ignored before any stats are recorded.
                if (ClickGuard.isFastDoubleClick()) {
                    return;
                }

                EditorStats.recordToolClick(getContext(), EditorModes.getEditorModeName(modeId));

                // Blocks every tool except mode 2008 when less than 500 units remain between the
                // current time and the duration; e.g. duration 10000 and current time 9600 leaves
                // 400, so a toast is shown.
                if (seekLayout != null && seekLayout.getDuration() - seekLayout.getCurrentTime() < 500
                        && modeId != 2008) {
                    ToastUtils.show(getContext(), AppStringIds.strVeMsgDurationNotLongEnough);
                    return;
                }

                if (modeId == 2004) {
                    boolean blocked = false;
                    // With the fx limit switch on, mode 2004 is blocked when the storyboard
                    // already has an effect at the current play time; without editorContext or
                    // playerController the check is skipped and the mode opens.
                    if (EditorSwitches.getInstance().isFxLimitEnabled()) {
                        if (editorContext != null && playerController != null) {
                            blocked = EffectUtils.hasEffectAtTime(editorContext.getStoryboard(),
                                    EditorConfig.getInstance().getPlayTime());
                        }
                    }

                    if (blocked) {
                        ToastUtils.show(getContext(), AppStringIds.editorFxAddInSameTimePro);
                        return;
                    }
                }

                // Mode 3 opens the sort screen with the adapter's current tool items instead of an
                // editor mode.
                if (modeId == 3) {
                    openEditorSort(effectAdapter.getToolItems(), 1);
                    return;
                }

                previewController.openEditorMode(modeId, null);
            }
        });
        effectRecycler.setAdapter(effectAdapter);
        // The tool list is loaded once here; onLayoutCreated reloads it later.
        effectAdapter.setTools(effectListProvider.getTools());

        bindStoryboardListeners();
    }

    /**
     * The data observer is only registered if previewController exists at this moment; the effect
     * listener is always added.
     */
    private void bindStoryboardListeners() {
        PreviewController controller = previewController;
        if (controller != null) {
            controller.registerObserver(new PreviewDataObserver() {

                @Override
                public void onChanged() {
                    super.onChanged();
                    // Every observer callback except onItemRangeChanged follows this pattern: mark
                    // dirty, rebuild now if visible, otherwise leave the rebuild to
                    // onHiddenChanged.
                    needsRefresh = true;
                    if (!hidden) {
                        refreshSeekLayout();
                    }
                }

                @Override
                public void onRangeChanged(int startPos, int itemCount) {
                    super.onRangeChanged(startPos, itemCount);
                    needsRefresh = true;
                    if (!hidden) {
                        refreshSeekLayout();
                    }
                }

                @Override
                public void onItemRangeChanged(int startIndex, int endIndex) {
                    // Item range changes do not mark the timeline dirty.
                    super.onItemRangeChanged(startIndex, endIndex);

                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    needsRefresh = true;
                    if (!hidden) {
                        refreshSeekLayout();
                    }
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    needsRefresh = true;
                    if (!hidden) {
                        refreshSeekLayout();
                    }
                }

                @Override
                public void onRefresh() {
                    super.onRefresh();
                    needsRefresh = true;
                    if (!hidden) {
                        refreshSeekLayout();
                    }
                }

                @Override
                public void onPositionChanged(int newPosition) {
                    super.onPositionChanged(newPosition);
                    needsRefresh = true;
                    if (!hidden) {
                        refreshSeekLayout();
                    }
                }
            });
        }

        effectChangeListener = new EffectManager.EffectChangeListener() {
            @Override
            public void onEffectChanged(boolean added, ProjectEffect removed, ProjectEffect inserted, boolean hasWroteEffectModel) {
                // Only additions or removals of an EffectClip reach the timeline; any other effect
                // type returns before anything is touched.
                if (added) {
                    if (!(inserted instanceof EffectClip)) {
                        return;
                    }

                    // The player is told the time changed, using 0 and the current play time,
                    // before the seek layout is checked.
                    playerController.onTimeChanged(0, EditorConfig.getInstance().getPlayTime());

                    if (seekLayout == null) {
                        return;
                    }
                } else {
                    if (!(removed instanceof EffectClip)) {
                        return;
                    }

                    playerController.onTimeChanged(0, EditorConfig.getInstance().getPlayTime());

                    if (seekLayout == null) {
                        return;
                    }
                }

                // Gives the seek layout the current storyboard and redraws it, then recounts the
                // badges.
                seekLayout.setQStoryboard(editorContext.getStoryboard());
                resetSeekLayout();
                updateEffectBadges();
            }
        };
        EffectManager.getInstance().addListener(effectChangeListener);

    }

    /**
     * Counts effects per engine group and marks the matching tool: group 3 marks 2002, 20 marks
     * 2001, 8 marks 2003, 6 marks 2004 and 40 marks 2007; e.g. two group-8 effects mark 2003, zero
     * leaves it unmarked.
     */
    private void updateEffectBadges() {
        if (effectAdapter == null || editorContext == null || editorContext.getStoryboard() == null) {
            return;
        }

        QStoryboard storyboard = editorContext.getStoryboard();
        int caption = EffectUtils.getEffectCount(storyboard, 3);
        int pip = EffectUtils.getEffectCount(storyboard, 20);
        int watermark = EffectUtils.getEffectCount(storyboard, 8);
        int videoFx = EffectUtils.getEffectCount(storyboard, 6);
        int mosaic = EffectUtils.getEffectCount(storyboard, 40);

        effectAdapter.setToolMarked(2002, caption > 0);
        effectAdapter.setToolMarked(2001, pip > 0);
        effectAdapter.setToolMarked(2003, watermark > 0);
        effectAdapter.setToolMarked(2004, videoFx > 0);
        effectAdapter.setToolMarked(2007, mosaic > 0);
    }

    @Override
    public void onUserInteractionToggled(boolean userInteracting) {
        super.onUserInteractionToggled(userInteracting);
        // When interaction starts, each bubble whose preference flag is still false is posted to
        // run 500ms later; when it ends, both bubbles are dismissed and pending posts on
        // addClipButton are cancelled.
        if (userInteracting) {
            if(!PreferenceStore.getInstance().getBoolean("clip_edit_help_show", false)){
                if (addClipButton != null) {
                    addClipButton.postDelayed(clipHelpRunnable,500);
                }
            }

            if(!PreferenceStore.getInstance().getBoolean("time_line_help_show", false)){
                if (seekLayout != null) {
                    seekLayout.postDelayed(timelineHelpRunnable, 500);
                }
            }
        } else {
            if (firstHelpBubble != null) {
                firstHelpBubble.dismiss();
            }
            if (secondHelpBubble != null) {
                secondHelpBubble.dismiss();
            }
            if (addClipButton != null) {
                addClipButton.removeCallbacks(clipHelpRunnable);
                addClipButton.removeCallbacks(timelineHelpRunnable);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the EventBus registration from initUI and the EffectManager listener added in
        // bindStoryboardListeners.
        EventBus.getDefault().unregister(this);
        EffectManager.getInstance().removeListener(effectChangeListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Stored before refreshing so later observer callbacks see the new visibility.
        this.hidden = hidden;
        AppLog.debug("onHiddenChanged = " + hidden);
        // Rebuilds only if a change arrived while dirty, then restores the saved position when the
        // fragment becomes visible.
        refreshSeekLayout();
        updateEffectBadges();
        if (seekLayout != null && !hidden) {
            seekLayout.onPlayerPaused(currentTime, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ThemeChangedEvent event) {
        // Only marks the timeline dirty; the rebuild happens on the next visible observer event or
        // visibility change.
        needsRefresh = true;
    }

    /**
     * Redraws the timeline and thumbnails from the storyboard already loaded, without resetting
     * TimelineHelper or reloading.
     */
    private void resetSeekLayout() {
        if (seekLayout == null) {
            return;
        }
        seekLayout.refreshTimeline();
        seekLayout.refreshThumbnails();
    }

    /**
     * Full rebuild, done only when needsRefresh is set: TimelineHelper is reset for the
     * storyboard, the flag is cleared, then the storyboard and display size are reloaded and
     * redrawn.
     */
    private void refreshSeekLayout() {
        if (seekLayout == null || editorContext == null) {
            return;
        }
        if (!needsRefresh) {
            return;
        }

        TimelineHelper.reset(editorContext.getStoryboard());
        needsRefresh = false;
        seekLayout.loadStoryboard(editorContext.getStoryboard(), editorContext.getDisplaySize());
        seekLayout.refreshTimeline();
        seekLayout.refreshThumbnails();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the seek layout and clears its fine-tuning item when the fragment is destroyed.
        if (seekLayout != null) {
            seekLayout.release();
            seekLayout.setFineTuningItem(null);
        }
    }
}
