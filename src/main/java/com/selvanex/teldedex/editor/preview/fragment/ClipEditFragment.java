/*
 * Runs the clip-editing panel. It mirrors the engine ClipStream into a PreviewClipAdapter strip
 * and keeps a ToolListAdapter's enabled tools in step with the focused or selected clips. Tool
 * taps go to a ToolPresenter or to the preview controller. Clip data flows from editorContext
 * through createClipItemInfo into the adapter, and getClipIndex turns list positions into engine
 * indexes. Single-select and multi-select modes share the global EditorCommonConfig flag, two
 * analytics flags, and an overlay bar and select-all toggle added to the preview container.
 * Delayed work runs through a weak handler and Rx subscriptions, which onDetach clears.
 */
package com.selvanex.teldedex.editor.preview.fragment;

import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QSceneClip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.common.handler.WeakHandler;
import com.selvanex.teldedex.editor.clipedit.ClipEditAnalytics;
import com.selvanex.teldedex.editor.clipedit.transition.TransitionAnalytics;
import com.selvanex.teldedex.editor.common.EditorCommonConfig;
import com.selvanex.teldedex.editor.common.SmoothLayoutManager;
import com.selvanex.teldedex.editor.common.model.ClipEditPanelStateModel;
import com.selvanex.teldedex.editor.common.stats.EditorStats;
import com.selvanex.teldedex.editor.effect.EffectManager;
import com.selvanex.teldedex.editor.effect.EffectType;
import com.selvanex.teldedex.editor.effect.data.request.EffectSortRequest;
import com.selvanex.teldedex.editor.player.listeners.IndexListener;
import com.selvanex.teldedex.editor.preview.PreviewAnalytics;
import com.selvanex.teldedex.editor.preview.adapter.PreviewClipAdapter;
import com.selvanex.teldedex.editor.preview.adapter.SpacingItemDecoration;
import com.selvanex.teldedex.editor.preview.adapter.ThumbnailLoader;
import com.selvanex.teldedex.editor.preview.adapter.ToolListAdapter;
import com.selvanex.teldedex.editor.preview.clipsort.ClipSortInfo;
import com.selvanex.teldedex.editor.preview.data.ClipSelection;
import com.selvanex.teldedex.editor.preview.fragment.helper.HintPopupHelper;
import com.selvanex.teldedex.editor.preview.fragment.controller.EditorFragmentListener;
import com.selvanex.teldedex.editor.preview.fragment.presenter.ToolPresenter;
import com.selvanex.teldedex.editor.preview.fragment.theme.event.ThemeChangedEvent;
import com.selvanex.teldedex.editor.preview.model.ClipItemInfo;
import com.selvanex.teldedex.editor.preview.observer.PreviewDataObserver;
import com.selvanex.teldedex.editor.preview.widget.ToggleButtonView;
import com.selvanex.teldedex.editor.toolmenu.ToolItemRegistry;
import com.selvanex.teldedex.editor.util.ClipPanelStateHelper;
import com.selvanex.teldedex.module.util.DisplayUtils;
import com.selvanex.teldedex.router.PassThoughUrlGenerator;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.EditorModes;
import com.selvanex.teldedex.router.editor.EditorRouter;
import com.selvanex.teldedex.sdk.editor.clip.ClipStream;
import com.selvanex.teldedex.sdk.effect.util.DisplayUtil;
import com.selvanex.teldedex.template.util.MediaFileUtils2;
import com.selvanex.teldedex.ui.view.drag.ItemDragHelper;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.ViewAnimator;
import com.selvanex.mobile.engine.model.ClipModel;
import com.selvanex.mobile.engine.clip.ClipEditor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnimUtils;
import unnamed.AppConfig;
import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.DimenIds;
import unnamed.EditorDrawableIds;
import unnamed.ImageLoader;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * The type Clip edit fragment.
 */
public class ClipEditFragment extends BaseEditorToolFragment implements EditorFragmentListener {
    /**
     * Tool bar container, hidden when a clip drag starts and shown again when it ends.
     */
    private RelativeLayout toolbarContainer;
    private RecyclerView effectRecycler;
    private ToolListAdapter effectAdapter;
    private PreviewClipAdapter clipAdapter;
    /**
     * Drag helper for reordering clips; setMultiSelectMode turns dragging off while multi-select
     * is on, so initClipList must run before any mode switch.
     */
    private ItemDragHelper dragHelper;

    private ToolItemRegistry toolDataProvider;
    /**
     * Handles message 0x1001 (delayed refocus) and 0x1002 (help hint). onUserInteractionToggled
     * and onDetach remove these messages.
     */
    private ClipEditHandler handler = new ClipEditHandler(this);
    private ToolPresenter presenter;
    /**
     * Holds the hint-timer subscription so onDetach can cancel it if it is still pending.
     */
    private CompositeDisposable compositeDisposable;

    private View overlayView;
    private ToggleButtonView multiPanel;
    /**
     * Set when multi-select is entered from the tool icon, and set when an edit action runs during
     * multi-select. Both flags feed the exit analytics in setMultiSelectMode, which then resets
     * them.
     */
    private boolean toolIconClicked = false;
    private boolean multiSelectChanged = false;

    private RecyclerView clipRecycler;
    private ImageButton closeButton;

    private HintPopupHelper tipsHelper;
    /**
     * Thumbnail callback given to the clip adapter; it delegates to loadThumbnail.
     */
    private ThumbnailLoader thumbnailLoader = new ThumbnailLoader() {
        @Override
        public Bitmap getThumbnail(ImageView view, int i) {
            return ClipEditFragment.this.loadThumbnail(view, i);
        }
    };

    /**
     * Starts an asynchronous Glide load straight into the given view and always returns null, so
     * callers must not wait for a bitmap. The list position is first mapped to an engine index.
     * The request key holds the file path, range start, source start, rotation, reverse flag and
     * reverse-trim bounds.
     */
    private Bitmap loadThumbnail(ImageView imageView, int i) {
        if (editorContext != null && editorContext.getClipStream() != null) {
            try {
                int clipIndex = getClipIndex(i);
                ClipStream stream = editorContext.getClipStream();
                // Square target size: the same dimension is used for width and height in
                // override().
                int dimensionPixelSize = (int) getResources().getDimension(DimenIds.clipThumbSize);
                ClipModel clipModel = stream.getClip(clipIndex);
                int i2 = clipModel.getmClipRange().get(0);
                int i3 = clipModel.mClipSrcRange.get(0);
                int i4 = clipModel.getmRotate();
                // Reverse-trim bounds stay -1 unless the clip is in reverse-trim mode and has a
                // reverse range. For a range of (200, 300) they become start 200 and end 500,
                // since the end is start plus the second element.
                int i5 = -1;
                int i6 = -1;
                if (clipModel.isClipReverseTrimMode() && clipModel.getmClipTrimReverseRange() != null) {
                    int i7 = clipModel.getmClipTrimReverseRange().get(0);
                    i5 = i7;
                    i6 = clipModel.getmClipTrimReverseRange().get(1) + i7;
                }
                boolean isClipReverse = clipModel.isClipReverse();
                String str = clipModel.getmClipFilePath();
                ClipSortInfo clipSortInfo =
                        new ClipSortInfo(clipIndex, str, i2, i3, i4, i5, i6, editorContext.getStoryboard(), isClipReverse);
                // The load is skipped when the fragment has no activity, so no request is made
                // after detaching.
                if (getHostActivity() != null) {
                    ((RequestBuilder) ImageLoader.with(getActivity().getApplicationContext()).load(clipSortInfo)
                            .override(dimensionPixelSize, dimensionPixelSize)).into(imageView);
                }
            } catch (Exception e) {
                // Any failure while reading the clip is printed and ignored; the view just keeps
                // its old image.
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Converts an adapter position to an engine clip index. When the editor is ready it adds one,
     * so position 0 maps to engine clip 1; otherwise the two match. The methods below undo this by
     * subtracting one when the editor is ready.
     */
    private int getClipIndex(int position) {
        return editorContext != null && editorContext.isEditorReady() ? position + 1 : position;
    }

    public ClipEditFragment() {
        // Marks this fragment with editor mode 1 before any view is made, and creates the
        // subscription container used by scheduleClipReverseHint.
        setEditorMode(1);
        this.compositeDisposable = new CompositeDisposable();
    }

    /**
     * Creates a new fragment instance.
     *
     * @return the fragment
     */
    public static ClipEditFragment newInstance() {
        Bundle args = new Bundle();
        ClipEditFragment fragment = new ClipEditFragment();
        return fragment;
    }

    @Override
    public boolean handleBackInMultiSelect() {
        // Returns true only when it actually left multi-select, so the caller can tell whether the
        // back action was used.
        if (isMultiSelecting()) {
            setMultiSelectMode(false);
            return true;
        }
        return false;
    }

    @Override
    public void enterMultiSelect() {
        // The check keeps a second tap from recording another entry event. The flag picks the
        // icon-exit event when the mode later closes.
        if (!clipAdapter.isMultiSelectMode()) {
            toolIconClicked = true;
            PreviewAnalytics.recordMultiModeEnter(getContext(), "tool icon click");
            clipAdapter.enterMultiSelectMode();
        }
    }

    private void applyEditorMode(int mode) {
        // Every tool tap records its entry and pauses playback before any branch runs, including
        // the two early-return branches.
        EditorStats.recordToolEntry(getContext(), EditorModes.getEditorModeName(mode));
        if (playerController != null) {
            playerController.onVideoPause();
        }
        // Mode 3 opens the sort screen with the full tool list and skips the stats and presenter
        // below.
        if (mode == 3) {
            openEditorSort(effectAdapter.getAllTools(), 0);
            return;
        } else if (mode == 1018) {
            // Mode 1018 submits a clip-order effect request holding only the focused adapter
            // position. It then launches the clip sort screen and returns without going through
            // the presenter.
            List<Integer> selectedClipList = new ArrayList<>();
            selectedClipList.add(clipAdapter.getFocusIndex());
            EffectSortRequest mRequest = new EffectSortRequest.Builder()
                    .setProjectPath(editorContext.getProject().getProjectPath())
                    .setEffectType(EffectType.CLIP_ORDER)
                    .setIndex(0)
                    .setClipIndexes(selectedClipList)
                    .build();
            EffectManager.getInstance().submit(mRequest, true);
            EditorRouter.launchClipSortActivity(getHostActivity());
            return;
        }
        if (clipAdapter.isMultiSelectMode()) {
            EditorStats.recordMultiToolClick(getContext(), EditorModes.getEditorModeName(mode));
        } else {
            EditorStats.recordSingleToolClick(getContext(), EditorModes.getEditorModeName(mode));
        }
        // Tool 1011 also records a transition entry with source "toolbar"; the strip's transition
        // icon records the same event with "trans_icon".
        if (mode == 1011) {
            TransitionAnalytics.recordTransitionEnter(getContext(), 0L, "toolbar");
        }
        List<Integer> indexes = clipAdapter.getSelectedIndexes();
        // Only tool 1005 in multi-select with a non-empty selection has its indexes filtered by
        // the presenter first. Other tools get the raw selection.
        if (clipAdapter.isMultiSelectMode() && indexes.size() > 0 && mode == 1005) {
            indexes = presenter.filterClipIndexes(indexes);
        }
        presenter.applyEditMode(mode, indexes);
        // After tool 1013 the focused row is rebound and its focus state refreshed.
        if (1013 == mode) {
            clipAdapter.notifyItemChanged(clipAdapter.getFocusIndex());
            clipAdapter.refreshFocusState();
        }
    }

    @Override
    public void onItemsChanged(List<Integer> selectedIndexes) {
        // In multi-select the tool states come from applyClipSelection instead, so they are only
        // recomputed here in single mode.
        if (!clipAdapter.isMultiSelectMode()) {
            updateToolStates();
        }

        int focusIndex = clipAdapter.getFocusIndex();
        // Focus stays put when nothing is selected or the focused item is part of the selection.
        if (selectedIndexes == null || selectedIndexes.size() == 0 || selectedIndexes.contains(focusIndex)) {
            return;
        }
        // Maps each selected index to its distance from focus. The map is insertion-ordered, so on
        // a tie the earliest selected index wins, and duplicate indexes collapse into one entry.
        Map<Integer, Integer> diffResults = new LinkedHashMap<>();
        for (Integer selectIndex : selectedIndexes) {
            diffResults.put(selectIndex, Math.abs(selectIndex - focusIndex));
        }
        // Sorting the distances puts the smallest one first. With focus 5 and selection [2, 7, 4]
        // the distances are 3, 2 and 1, so the new focus becomes 4.
        Object[] resultPairs = diffResults.values().toArray();
        Arrays.sort(resultPairs);
        int newFocusIndex = selectedIndexes.get(0);
        // Pick the selected index closest to the current focus
        Iterator iterator = diffResults.keySet().iterator();
        while (iterator.hasNext()) {
            int index = (Integer) iterator.next();
            if (diffResults.get(index).intValue() == (Integer) resultPairs[0]) {
                newFocusIndex = index;
                break;
            }
        }
        // Only the latest refocus request is kept pending. It runs 20 ms later through
        // ClipEditHandler, which also refreshes tools in single mode.
        handler.removeMessages(0x1001);
        handler.sendMessageDelayed(handler.obtainMessage(0x1001, newFocusIndex, 0), 20L);
    }

    @Override
    public void onPlaybackToggled(boolean playing) {
        super.onPlaybackToggled(playing);
        // The select-all toggle hides during playback. When paused it is shown again only if the
        // global multi-select flag is still on.
        if (playing) {
            if (multiPanel != null) {
                multiPanel.hide(false);
            }
        } else {
            if (EditorCommonConfig.getInstance().isMultiSelectMode() && multiPanel != null) {
                multiPanel.show();
            }
        }
    }

    @Override
    public void onPageIndexChanged(int index) {
        if (clipAdapter == null) {
            return;
        }
        int focusIndex = index;
        // A negative index means keep the current focus; addClips uses -1 for a full reload.
        if (index < 0) {
            focusIndex = clipAdapter.getFocusIndex();
        }
        reloadClips(focusIndex);
        updateToolStates();
    }

    @Override
    public void setAudioEnabled(boolean enabled) {
        // Both setters do nothing until both adapters exist, and they do nothing in multi-select,
        // where audio and animation state is not shown per clip.
        if (effectAdapter != null && clipAdapter != null && !clipAdapter.isMultiSelectMode()) {
            effectAdapter.updateAudioState(enabled);
        }
    }

    @Override
    public void setAnimEnabled(boolean enabled) {
        if (effectAdapter != null && clipAdapter != null && !clipAdapter.isMultiSelectMode()) {
            effectAdapter.updateAnimState(enabled);
        }
    }

    @Override
    public void insertClip(int insertIndex) {
        // The new clip sits one past the insert point. With insertIndex 2 and the editor ready,
        // engine clip 4 is read and placed at adapter position 3. When not ready, engine clip 3
        // goes to position 3 as well.
        int clipIndex = getClipIndex(insertIndex);
        ClipModel clipModel = editorContext.getClipStream().getClip(clipIndex + 1);
        if (clipModel != null) {
            ClipItemInfo clipItemInfo = createClipItemInfo(clipIndex + 1, clipModel);
            if (editorContext.isEditorReady()) {
                --clipIndex;
            }
            clipAdapter.insertItem(clipIndex + 1, clipItemInfo);
        }
        updateToolStates();
    }

    @Override
    public void notifyClipChanged(int index) {
        if (clipAdapter != null) {
            clipAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void removeClips(List<Integer> indexList) {
        // Several indexes are sorted ascending in place, which also reorders the caller's list,
        // before the bulk removal. Only the single-item path refreshes tool states here.
        if (indexList.size() > 1) {
            Collections.sort(indexList, new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    return o1.compareTo(o2);
                }
            });
            clipAdapter.removeItems(indexList);
        } else if (indexList.size() == 1) {
            clipAdapter.removeItem(indexList.get(0));
            updateToolStates();
        }

        // The preview controller is notified even when the list is empty.
        if (previewController != null) {
            previewController.onClipsRemoved();
        }
    }

    @Override
    public void addClips(List<Integer> indexList) {
        if (clipAdapter == null) {
            return;
        }
        if (indexList != null && indexList.size() != 0) {
            // When every item changed, a full reload with the current focus is used instead of
            // updating items one by one.
            if (indexList.size() == clipAdapter.getItemCount()) {
                onPageIndexChanged(-1);
                return;
            }

            for (Integer index : indexList) {
                ClipModel clipModel = editorContext.getClipStream().getClip(index);
                // Cover clips and missing clips are skipped. The engine index is shifted back by
                // one when the editor is ready to find the adapter position to replace.
                if (clipModel != null && !clipModel.isCover()) {
                    ClipItemInfo info = createClipItemInfo(index, clipModel);
                    int addIndex = index;
                    if (editorContext.isEditorReady()) {
                        addIndex = addIndex - 1;
                    }
                    clipAdapter.updateItem(addIndex, info);
                }
            }

        }
    }

    @Override
    public void onClipMoved(final int from, final int to) {
        if (clipAdapter != null) {
            // The row moves at once. Range notification, focus correction and tool states follow
            // 300 ms later on the recycler's own queue, which onDetach does not clear.
            clipAdapter.moveItem(from, to);
            clipRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clipAdapter.notifyRangeMoved(from, to);
                    clipAdapter.syncFocusAfterMove(from, to);
                    updateToolStates();
                }
            }, 300L);
        }
    }

    @Override
    public boolean isInteractionLocked() {
        // True only with more than one clip in single-select mode; an empty or one-item strip, or
        // multi-select, returns false.
        return clipAdapter != null && clipAdapter.getItemCount() > 1 && !clipAdapter.isMultiSelectMode();
    }

    @Override
    public void prepareUI() {
        // Guarded so repeated calls do not register twice; onDetach unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter and adapter are created only once. initClipList reuses an adapter built
        // here from the host context.
        if (presenter == null) {
            presenter = new ToolPresenter(getContext());
            presenter.attachView(this);
            presenter.init(editorContext, playerController);
        }
        if (clipAdapter == null && previewController != null) {
            clipAdapter = new PreviewClipAdapter(previewController.getHostContext());
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.clipEditFragmentLayout;
    }

    @Override
    public void onLayoutCreated() {
        // effectAdapter exists only after initToolbar, so this refresh does nothing before that;
        // it always loads the single-select tool set.
        if (effectAdapter != null) {
            effectAdapter.setTools(toolDataProvider.getToolItems(false));
        }
    }

    @Override
    public void initUI() {
        toolbarContainer = (RelativeLayout) rootView.findViewById(ViewIds.rlClipAdd);
        closeButton = (ImageButton) rootView.findViewById(ViewIds.clipeditAddBtn);
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void accept(Object obj) {
                onClick((View) obj);
            }

            public void onClick(View view) {
                if (previewController != null) {
                    previewController.onAddClipClick();
                }
            }
        }, closeButton);

        // The order matters. The tool registry must exist before initToolbar reads it, and both
        // lists must exist before reloadClips fills the strip and computes tool states.
        ArrayList<Integer> toolList = buildToolIds();
        toolDataProvider = new ToolItemRegistry(getContext(), toolList);
        initClipList();
        initToolbar();
        reloadClips(0);
        // Initial tool state for the focused clip. An image clip disables tool 1004 and takes its
        // animation state; any other clip disables 1017. Audio state is applied either way.
        if (presenter != null) {
            QClip clip = ClipEditor.getClip(editorContext.getStoryboard(), getFocusClipIndex());
            if (clip != null) {
                ClipEditPanelStateModel clipEditPanelStateModel = ClipPanelStateHelper.getPanelState(clip);
                if (clipEditPanelStateModel.isImageClip()) {
                    effectAdapter.setToolEnabled(1004, false);
                    setAnimEnabled(clipEditPanelStateModel.isbAnimEnable());
                } else {
                    effectAdapter.setToolEnabled(1017, false);
                }
                setAudioEnabled(clipEditPanelStateModel.isbAudioEnable());
            }
        }
        // The hint popup is created here, and a delayed check may open the clip-reverse edit
        // straight away.
        tipsHelper = new HintPopupHelper(getHostActivity());
        scheduleClipReverseHint();
    }

    private void initToolbar() {
        // Without a context effectAdapter stays null; updateToolStates and the audio and animation
        // setters check for that.
        if (getContext() == null) {
            return;
        }
        effectRecycler = (RecyclerView) rootView.findViewById(ViewIds.clipeditToolRcviewId);
        effectRecycler.setLayoutManager(new SmoothLayoutManager(getContext(), 0, false));
        effectAdapter = new ToolListAdapter(getContext());
        effectAdapter.setListener(new ToolListAdapter.ToolClickListener() {
            @Override
            public void onToolClick(int toolId) {
                // Taps are dropped when they come too fast, before the clip adapter exists, or
                // while the activity is gone or finishing.
                if (!ClickGuard.isFastClick() && clipAdapter != null && getContext() != null
                        && getHostActivity() != null && !getHostActivity().isFinishing()) {
                    applyEditorMode(toolId);
                }
            }
        });
        effectRecycler.setAdapter(effectAdapter);
        effectAdapter.setTools(toolDataProvider.getToolItems(false));
    }

    private void initClipList() {
        clipRecycler = (RecyclerView) rootView.findViewById(ViewIds.clipeditClipRcviewId);
        clipRecycler.setLayoutManager(new SmoothLayoutManager(getContext(), 0, false));
        // Clip rows are spaced 15 dp apart.
        clipRecycler.addItemDecoration(new SpacingItemDecoration(DisplayUtil.dpToPx(15f)));
        if (clipAdapter == null) {
            clipAdapter = new PreviewClipAdapter(getContext());
        }
        clipAdapter.setItemListener(thumbnailLoader);
        clipRecycler.setAdapter(clipAdapter);
        clipRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (getContext() == null || getHostActivity() == null || getHostActivity().isFinishing()) {
                    return;
                }
                RequestManager controller = Glide.with(getContext());
                // Image requests resume only when scrolling stops (state 0 is idle) and pause in
                // every other state, so thumbnails load after a fling instead of during it.
                if (newState == 0) {
                    controller.resumeRequests();
                } else {
                    controller.pauseRequests();
                }
            }
        });
        // Reordering goes through ItemTouchHelper; ClipDragCallback handles the start and drop.
        dragHelper = new ItemDragHelper(clipAdapter, true);
        dragHelper.setCallback(new ClipDragCallback());
        ItemTouchHelper touchHelper = new ItemTouchHelper(dragHelper);
        touchHelper.attachToRecyclerView(clipRecycler);
        clipAdapter.setListener(new PreviewClipAdapter.ClipActionListener() {
            @Override
            public void onItemSelectChanged(int position, boolean z) {
                // Any selection change seeks the player to the start of that clip, mapping
                // position to engine index first.
                if (playerController != null) {
                    int indexId = ClipEditor.getClipPlayPosition(editorContext.getStoryboard(),
                            ClipEditFragment.this.getClipIndex(position));
                    playerController.seekTo(indexId, false);
                }
                List<Integer> selectList = ClipEditFragment.this.clipAdapter.getSelectedIndexes();
                // The select-all toggle shows checked only when every item is selected.
                if (ClipEditFragment.this.multiPanel != null) {
                    ClipEditFragment.this.multiPanel.setChecked(
                            selectList.size() == ClipEditFragment.this.clipAdapter.getItemCount());
                }
                applyClipSelection(selectList);
            }

            @Override
            public void onItemClick(int position) {
                if (playerController != null) {
                    int indexId = ClipEditor.getClipPlayPosition(editorContext.getStoryboard(),
                            ClipEditFragment.this.getClipIndex(position));
                    playerController.seekTo(indexId, false);
                }
                // The rest runs only in single-select mode. Tapping the last item recomputes
                // tools, since several tools depend on whether the focus is last.
                if (ClipEditFragment.this.clipAdapter == null || ClipEditFragment.this.clipAdapter.isMultiSelectMode()) {
                    return;
                }
                if (position == ClipEditFragment.this.clipAdapter.getItemCount() - 1) {
                    updateToolStates();
                }
                syncPanelState();
            }

            @Override
            public void onDeleteClick(int position) {
                // Deletes are ignored while the strip is computing its layout.
                if (!clipRecycler.isComputingLayout()) {
                    List<Integer> clipIndexList = new ArrayList<>();
                    clipIndexList.add(position);
                    presenter.deleteClips(clipIndexList);
                }
            }

            @Override
            public void onEnterMultiSelect() {
                ClipEditFragment.this.setMultiSelectMode(true);
            }

            @Override
            public void onTransitionClick(final int index) {
                if (ClipEditFragment.this.previewController == null) {
                    return;
                }
                if (handler != null) {
                    // Focus moves to the tapped transition's item 600 ms later. The transition
                    // edit (action 1011) is dispatched right away with that single index.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ClipEditFragment.this.clipAdapter.focusItem(index, true);
                        }
                    }, 600L);
                }
                List<Integer> clipIndexList = new ArrayList<>();
                clipIndexList.add(index);
                ClipEditFragment.this.previewController.onEditAction(1011, clipIndexList);
                TransitionAnalytics.recordTransitionEnter(ClipEditFragment.this.getContext(), 0L, "trans_icon");
            }
        });
    }

    /**
     * Recomputes which tools are enabled from the selection or focus and from the kind of the
     * focused engine clip.
     */
    private void updateToolStates() {
        if (clipAdapter == null || effectAdapter == null) {
            return;
        }
        boolean z = clipAdapter.isMultiSelectMode();

        if (z) {
            List<Integer> list = clipAdapter.getSelectedIndexes();
            // In multi-select, tool 1011 is disabled only when the last item is the whole
            // selection. With 5 items, [4] disables it, while [3, 4] or [] enables it.
            z = !list.contains(clipAdapter.getItemCount() - 1) || list.size() > 1;
            effectAdapter.setToolEnabled(1011, z);
        } else {
            // In single mode, tool 1011 needs at least two items and a focus that is not the last
            // item.
            if (clipAdapter.getItemCount() > 1 && clipAdapter.getFocusIndex() != clipAdapter.getItemCount() - 1) {
                z = true;
            } else {
                z = false;
            }
            effectAdapter.setToolEnabled(1011, z);
        }
        effectAdapter.setToolEnabled(1012, clipAdapter.getItemCount() > 1);
        QClip qClip = ClipEditor.getClip(editorContext.getStoryboard(), getFocusClipIndex());
        if (qClip != null) {
            boolean isImageClip = ClipPanelStateHelper.getPanelState(qClip).isImageClip();
            // The flag is reused for whether the focused clip is a scene clip. Tools 1010 and 1006
            // are disabled for scene clips; 1010, 1005, 1007, 1004 and 1019 are disabled for image
            // clips, and 1017 is enabled only for them.
            z = qClip instanceof QSceneClip;
            effectAdapter.setToolEnabled(1010, !isImageClip && !z);
            effectAdapter.setToolEnabled(1005, !isImageClip);
            effectAdapter.setToolEnabled(1007, !isImageClip);
            effectAdapter.setToolEnabled(1006, !z);
            effectAdapter.setToolEnabled(1017, isImageClip);
            effectAdapter.setToolEnabled(1004, !isImageClip);
            // Tool 1003 switches its title and icon between the image-duration and trim versions
            // to match the focused clip.
            effectAdapter.updateToolItem(1003,
                    getString(isImageClip ? AppStringIds.ve_img_duration_title : AppStringIds.ve_basic_trim_title),
                    isImageClip ? EditorDrawableIds.editor_icon_pic_trim : EditorDrawableIds.editor_icon_trim_tool);
            effectAdapter.setToolEnabled(1019, !isImageClip);
        }
    }

    /**
     * Updates the tool bar for a multi-select list of adapter positions. Tool 1011 follows the
     * same last-item rule as updateToolStates, and the clips are counted as images or non-images
     * to enable the other tools.
     */
    private void applyClipSelection(List<Integer> list) {
        boolean z;
        int itemCount = clipAdapter.getItemCount();
        if (!list.contains(itemCount - 1) || list.size() > 1) {
            z = true;
        } else {
            z = false;
        }
        effectAdapter.setToolEnabled(1011, z);
        int i;
        int i3;
        if (list.size() > 0) {
            i = 0;
            i3 = 0;
            for (Integer num : list) {
                // Positions are mapped to engine indexes. Items with no engine clip are counted as
                // neither kind.
                QClip clip = ClipEditor.getClip(editorContext.getStoryboard(), getClipIndex(num.intValue()));
                if (clip != null) {
                    if (ClipPanelStateHelper.getPanelState(clip).isImageClip()) {
                        i3++;
                    } else {
                        i++;
                    }
                }
            }
        } else {
            i = 0;
            i3 = 0;
        }
        // Tools 1005 and 1007 need at least one non-image clip, and tool 1017 needs at least one
        // image. With none counted, for example an empty selection, all three are enabled. A mix
        // of one image and one video enables all three.
        boolean z2 = i > 0 || (i == 0 && i3 == 0);
        effectAdapter.setToolEnabled(1005, z2);
        effectAdapter.setToolEnabled(1007, z2);
        effectAdapter.setToolEnabled(1017, i3 > 0 || (i == 0 && i3 == 0));
    }

    private void reloadClips(int focusIndex) {
        // A reload always leaves multi-select first, so stale selections never point at rebuilt
        // items.
        if (isMultiSelecting()) {
            setMultiSelectMode(false);
        }
        if (editorContext == null) {
            return;
        }
        ClipStream clipStream = editorContext.getClipStream();
        List<ClipItemInfo> itemInfos = new ArrayList<>();
        // Builds a row for each engine clip except missing and cover clips. The engine index i is
        // passed so mute state is read from the right clip.
        for (int i = 0; i < clipStream.getCount(); i++) {
            ClipModel clipModel = clipStream.getClip(i);
            if (clipModel != null && !clipModel.isCover()) {
                itemInfos.add(createClipItemInfo(i, clipModel));
            }
        }

        // An out-of-range focus falls back to 0: with 3 items, a focus of 5 becomes 0. An empty
        // list marks no focus at all.
        if (focusIndex < 0 || focusIndex >= itemInfos.size()) {
            focusIndex = 0;
        }
        if (itemInfos.size() > 1) {
            itemInfos.get(focusIndex).state = 0;
            itemInfos.get(focusIndex).bFocus = true;
        } else if (itemInfos.size() == 1) {
            itemInfos.get(focusIndex).state = 0;
            itemInfos.get(focusIndex).bFocus = true;
        }
        clipAdapter.setClips(itemInfos);
        updateToolStates();
    }

    /**
     * Builds a row from an engine clip. The index must be an engine index, not an adapter
     * position, because the mute lookup uses it.
     */
    private ClipItemInfo createClipItemInfo(int index, ClipModel clipModel) {
        ClipItemInfo clipItemInfo = new ClipItemInfo();
        clipItemInfo.state = 0;
        boolean isGif = MediaFileUtils2.isGifFile(clipModel.getmClipFilePath());
        clipItemInfo.isImage = clipModel.isImage();
        clipItemInfo.isGif = isGif;
        clipItemInfo.lDuration = clipModel.getClipLen();
        // Only non-image clips can have audio; the on state is the opposite of the engine mute
        // flag.
        clipItemInfo.bAudioEnable = !clipModel.isImage();
        clipItemInfo.lTransDuration = clipModel.getmTransDuration();
        clipItemInfo.bAudioOn = !ClipEditor.isClipMuted(editorContext.getStoryboard(), index);
        return clipItemInfo;
    }

    /**
     * Switches between single and multi selection mode.
     */
    private void setMultiSelectMode(boolean enabled) {
        // The mode is stored in the global config, which onPlaybackToggled reads.
        EditorCommonConfig.getInstance().setMultiSelectMode(enabled);
        if (!enabled) {
            // The exit event depends on how the mode was entered, and it reports whether any edit
            // ran. Both flags are then reset for the next session.
            String event = toolIconClicked ? "VE_Mutiple_Mode_Icon_Exit" : "VE_Mutiple_Mode_Clip_Click_Exit";
            PreviewAnalytics.recordMultiModeExit(getContext(), event, multiSelectChanged);
            toolIconClicked = false;
            multiSelectChanged = false;
        }
        if (effectAdapter != null) {
            // The tool bar switches to the multi-select or single-select tool set, and 300 ms
            // later scrolls back to its first tool.
            effectAdapter.setTools(toolDataProvider.getToolItems(enabled));
        }
        if (previewController != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    effectRecycler.smoothScrollToPosition(0);
                }
            }, 300L);
            // Overlay panels are only attached when a preview controller exists to supply the
            // container.
            setupPanels(previewController.getContainerView(), enabled);
        }
        // Dragging is disabled for the whole multi-select session and enabled again on exit.
        dragHelper.setDragEnabled(!enabled);
        if (playerController != null) {
            playerController.refreshDisplay();
        }
    }
    /**
     * Adds or removes the multi-select bottom bar and select-all toggle in the preview container.
     * Both views are inflated once and reused; each is added only if the container does not hold
     * it yet.
     */
    private void setupPanels(ViewGroup container, boolean enabled) {
        if (overlayView == null) {
            overlayView = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorClipEditMultiBottomLayout, null);
        }

        if (multiPanel == null) {
            multiPanel = new ToggleButtonView(getContext());
            multiPanel.setListener(new ToggleButtonView.ToggleListener() {
                @Override
                public void onToggled(boolean isOpen) {
                    if (clipAdapter != null) {
                        // Select-all marks every row and passes positions 0 to count-1 to the tool
                        // rules. Clearing passes an empty list, which enables the kind-based
                        // tools.
                        clipAdapter.selectAll(isOpen);
                        List<Integer> clipList = new ArrayList<>();
                        if (isOpen) {
                            int itemCount = clipAdapter.getItemCount();
                            if (itemCount > 0) {
                                for (int i = 0; i < itemCount; i++) {
                                    clipList.add(i);
                                }
                            }
                        }
                        applyClipSelection(clipList);
                    }
                    PreviewAnalytics.recordSelectAll(getContext(), isOpen);
                }
            });
        }
        // The add-clip button is hidden during multi-select.
        closeButton.setVisibility(enabled ? View.GONE : View.VISIBLE);
        if (enabled) {
            if (container.indexOfChild(overlayView) == -1) {
                RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(44.0f));
                overlayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                container.addView(overlayView, overlayParams);
                // Tapping the bottom bar leaves multi-select.
                overlayView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setMultiSelectMode(false);
                    }
                });
            }
            overlayView.setVisibility(View.VISIBLE);
            // The bar slides up 44 dp. Tool states are applied from the current selection only
            // after the animation ends.
            AnimUtils.slideIn(overlayView, DisplayUtil.dpToPx(44.0f), 0.0f, new AnimUtils.AnimationCallback() {
                @Override
                public void onAnimationEnd() {
                    List<Integer> selectedIndexes = clipAdapter.getSelectedIndexes();
                    applyClipSelection(selectedIndexes);
                }
            });

            if (container.indexOfChild(multiPanel) == -1) {
                RelativeLayout.LayoutParams multiParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                multiParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                multiParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // The toggle sits at the bottom right, 220 dp above the bottom edge and 15 dp from
                // the right.
                multiParams.bottomMargin = DisplayUtil.dip2px(getContext(), 220);
                multiParams.rightMargin = DisplayUtil.dip2px(getContext(), 15);
                container.addView(multiPanel, multiParams);
            }
            multiPanel.show();
        } else {
            // On exit the bar slides down and hides. Only after the animation does the adapter
            // leave edit mode and single-select tool and panel states get restored.
            AnimUtils.slideOut(overlayView, 0.0f, DisplayUtil.dpToPx(44.0f), new AnimUtils.AnimationCallback() {
                @Override
                public void onAnimationEnd() {
                    overlayView.setVisibility(View.GONE);
                    clipAdapter.setEditMode(false);
                    updateToolStates();
                    syncPanelState();
                }
            });
            multiPanel.hide(true);
        }
    }

    /**
     * Refresh focused item.
     */
    @Override
    public void refreshFocusedItem() {
        if (clipAdapter != null) {
            clipAdapter.notifyItemChanged(clipAdapter.getFocusIndex());
            clipAdapter.refreshFocusState();
        }
    }

    /**
     * Gets the engine clip index of the focused item.
     *
     * @return the engine clip index
     */
    @Override
    public int getFocusClipIndex() {
        // Falls back to position 0, still passed through getClipIndex, when the adapter is
        // missing.
        return getClipIndex(clipAdapter != null ? clipAdapter.getFocusIndex() : 0);
    }

    /**
     * Is multi item edit boolean.
     *
     * @return the boolean
     */
    @Override
    public boolean isMultiSelecting() {
        return clipAdapter != null && clipAdapter.isMultiSelectMode();
    }

    /**
     * Syncs the audio or animation tool state with the focused clip.
     */
    @Override
    public void syncPanelState() {
        // Non-image clips update the audio tool and image clips update the animation tool. Both
        // setters do nothing in multi-select.
        QClip qClip = ClipEditor.getClip(editorContext.getStoryboard(), getFocusClipIndex());
        if (qClip != null) {
            ClipEditPanelStateModel panelStateModel = ClipPanelStateHelper.getPanelState(qClip);
            if (!panelStateModel.isImageClip()) {
                setAudioEnabled(panelStateModel.isbAudioEnable());
            } else {
                setAnimEnabled(panelStateModel.isbAnimEnable());
            }
        }
    }

    private ArrayList<Integer> buildToolIds() {
        ArrayList<Integer> toolIds = new ArrayList<>();
        // When clip tools are turned off in the app config, the list is empty and the registry
        // offers no tools.
        if (!AppConfig.getInstance().isClipToolsEnabled()) {
            return toolIds;
        }
        toolIds.add(1001);
        toolIds.add(1003);
        toolIds.add(1004);
        toolIds.add(1005);
        toolIds.add(1007);
        toolIds.add(1008);
        toolIds.add(1009);
        toolIds.add(1010);
        toolIds.add(1011);
        toolIds.add(1012);
        toolIds.add(1013);
        toolIds.add(1014);
        return toolIds;
    }

    /**
     * On event main thread.
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClipSelection event) {
        // Event index 1 updates the given clips in place and 2 reloads everything, keeping focus;
        // other values are ignored.
        switch (event.getIndex()) {
            case 1:
                addClips(event.getIndices());
                break;
            case 2:
                reloadClips(clipAdapter.getFocusIndex());
                break;
        }
    }

    /**
     * Reloads the clip list after a theme change.
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ThemeChangedEvent event) {
        // A theme change rebuilds the rows, keeping the current focus.
        if (clipAdapter != null) {
            reloadClips(clipAdapter.getFocusIndex());
        }
    }

    @Override
    public void onUserInteractionToggled(boolean isOpen) {
        super.onUserInteractionToggled(isOpen);
        if (isOpen) {
            // The help hint is scheduled 500 ms after opening unless the preference says it was
            // already shown. Closing dismisses it and cancels any pending show.
            if (!PreferenceStore.getInstance().getBoolean("clip_edit_help_show", false)) {
                handler.sendEmptyMessageDelayed(0x1002, 500L);
            }
        } else {
            if (tipsHelper != null) {
                tipsHelper.dismiss();
            }
            handler.removeMessages(0x1002);
        }
    }

    @Override
    public void onPreviewEvent(PreviewDataObserver event) {
        if (clipAdapter != null) {
            clipAdapter.handlePreviewEvent(event);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back leaves multi-select instead of leaving the screen.
        if (clipAdapter.isMultiSelectMode()) {
            setMultiSelectMode(false);
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Teardown clears everything that could call back into a detached fragment: the EventBus
        // registration, the hint subscription, adapter resources, the presenter link, and all
        // handler messages and posted runnables.
        EventBus.getDefault().unregister(this);
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        if (clipAdapter != null) {
            clipAdapter.release();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is told only when the activity is finishing, not on an ordinary pause.
        if (getHostActivity() != null && getHostActivity().isFinishing()) {
            if (presenter != null) {
                presenter.onHostFinishing();
            }
        }
    }

    public void startEditMode(int id) {
        // Only edit mode 1010 is handled. It pauses playback and applies to the currently selected
        // positions.
        if (id == 1010) {
            if (playerController != null) {
                playerController.onVideoPause();
            }
            List<Integer> clipIds = clipAdapter.getSelectedIndexes();
            presenter.applyEditMode(1010, clipIds);
        }
    }

    @Override
    public void dispatchEditAction(int toolId, List<Integer> clipList) {
        // Records that an edit ran during multi-select; the exit analytics in setMultiSelectMode
        // report it.
        if (isMultiSelecting()) {
            multiSelectChanged = true;
        }
        if (previewController != null) {
            previewController.onEditAction(toolId, clipList);
        }
    }

    private void scheduleClipReverseHint() {
        // After 500 ms, off the main thread and then back on it, checks the launch bundle for a
        // non-empty "key_params_clip_reverse" parameter and, if found and a presenter exists,
        // opens edit mode 1010. Errors are ignored.
        Observable.just(true)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Adding the subscription lets onDetach cancel the timer before it fires.
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(Boolean o) {
                        if (previewController != null) {
                            EditorIntentInfo2 editorIntent = PassThoughUrlGenerator.getInfoFromBundle(
                                    previewController.getExtraBundle(), EditorIntentInfo2.class);
                            if (editorIntent != null
                                    && !TextUtils.isEmpty((String) editorIntent.paramMap.get("key_params_clip_reverse"))) {
                                if (presenter != null) {
                                    startEditMode(1010);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Drag callback for the clip strip. It hides the tool bar and vibrates when a drag starts; on
     * drop it fixes focus, commits the move through the presenter and re-seeks the player.
     */
    private class ClipDragCallback extends ItemDragHelper.DragCallback {

        @Override
        public void onDragEnd(int from, final int to) {
            if (clipAdapter != null) {
                // The adapter's drag state is always reset and focus moved to the drop position,
                // even when nothing moved.
                clipAdapter.onDragStateChanged(false, from, to);
                if (clipAdapter.getFocusIndex() != to) {
                    clipAdapter.focusItem(to, false);
                }
            }
            if (toolbarContainer != null) {
                ViewAnimator.showView(toolbarContainer);
            }
            // Analytics and the engine move are skipped when the item is dropped where it started
            // or the fragment is no longer usable.
            if (from == to
                    || !isAdded()
                    || getHostActivity() == null
                    || getHostActivity().isFinishing()) {
                return;
            }

            // Moving from 1 to 4 records a distance of "3".
            int distance = Math.abs(from - to);
            ClipEditAnalytics.recordClipMove(getContext(), String.valueOf(distance), "list");
            if (clipAdapter != null) {
                clipAdapter.syncFocusAfterMove(from, to);
            }
            // The focus is synced before the engine move so that getFocusClipIndex below points at
            // the moved clip. Only a successful move seeks the player there and syncs player state
            // once the seek is ready.
            final boolean isMoveSuccess = presenter.moveClip(from, to);
            updateToolStates();
            if (isMoveSuccess && playerController != null) {
                final int playerIndex = ClipEditor.getClipPlayPosition(editorContext.getStoryboard(), getFocusClipIndex());
                playerController.seekWithListener(playerIndex, new IndexListener() {
                    @Override
                    public void onIndexReady(int percentage) {
                        playerController.syncPlayerState(false, playerIndex);
                    }
                }, false);
            }
        }

        /**
         * Suppresses the lint check for the vibrate permission on the call below.
         */
        @SuppressLint("MissingPermission")
        @Override
        public void onDragStart(View view, int index) {
            if (clipAdapter != null) {
                clipAdapter.onDragStateChanged(true, -1, -1);
            }
            if (toolbarContainer != null) {
                ViewAnimator.hideView(toolbarContainer);
            }
            AnimUtils.playPickUpAnim(view, null);

            // vibrate
            Vibrator vibrator = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            // A 100 ms vibration marks pickup; it is skipped when the service is unavailable.
            if (vibrator != null) {
                vibrator.vibrate(100L);
            }
        }
    }

    /**
     * Holds its fragment only weakly, so pending delayed messages do not keep a detached fragment
     * alive; messages are dropped once it is gone.
     */
    public static class ClipEditHandler extends WeakHandler<ClipEditFragment> {
        public ClipEditHandler(ClipEditFragment owner) {
            super(owner);
        }

        @Override
        public void handleMessage(Message message) {
            ClipEditFragment owner = getOwner();
            if (owner == null) {
                return;
            }
            switch (message.what) {
                case 0x1001:
                    if (owner.clipAdapter != null) {
                        // Message 0x1001 focuses arg1 without the extra flag focusItem gets
                        // elsewhere, then in single mode refreshes tools and panel state.
                        owner.clipAdapter.focusItem(message.arg1, false);
                        if (!owner.clipAdapter.isMultiSelectMode()) {
                            owner.updateToolStates();
                            owner.syncPanelState();
                        }
                    }
                    break;
                case 0x1002:
                    // Message 0x1002 shows the help tip beside the add-clip button. It then saves
                    // the preference so onUserInteractionToggled stops scheduling it.
                    if (owner.tipsHelper != null && owner.closeButton != null) {
                        owner.tipsHelper.show(owner.closeButton, 5,
                                owner.getResources().getString(AppStringIds.clip_edit_help_tip),
                                ClickGuard.isRtlLayout(),
                                DisplayUtils.dpFloatToPx(5.0F),
                                DisplayUtils.dpToPx(5));
                        PreferenceStore.getInstance().setBoolean("clip_edit_help_show", true);
                    }
            }
        }
    }
}
