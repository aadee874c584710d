/*
 * Hosts the filter parameter adjustment panel: a list of named tabs beside a FilterParamPresets
 * control holding ten integer values, which it writes to the clip under the playhead as
 * EffectParamAction steps. The first tab click or value change opens an editing session through
 * the FilterParamRequest owner, attaches a title dismiss callback, registers an engine backup
 * under eventTag and snapshots every clip's adjust parameters. Leaving by title dismiss or back
 * compares the clips against that snapshot and, if anything differs, offers to roll back to the
 * backup. Panel values run -100..100 while clips store 0..100, so values are rescaled in both
 * directions.
 */
package com.selvanex.teldedex.editorx.board.filter.sub;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.filter.FilterParamPresets;
import com.selvanex.teldedex.editorx.board.filter.FilterSelectionTracker;
import com.selvanex.teldedex.editorx.board.filter.adapter.FilterParamNameAdapter;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.e.ConfirmDialogHelper;
import com.selvanex.teldedex.sdk.edit.action.EffectParamAction;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.project.EngineProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class FilterParamAdjustSubView extends LinearLayout {
    private ClipModelV2 clip;
    private FilterParamRequest request;
    /**
     * True while a session is open (beginEditing called, title callback attached, backup
     * registered); every exit path resets it so the next edit takes a fresh snapshot.
     */
    private boolean initialized;
    private HoverCallback.DismissCallback titleCallback;
    private RecyclerView recyclerView;
    private FilterParamNameAdapter nameAdapter;
    private List<String> paramNames;
    private FilterParamPresets paramPanel;
    /**
     * Key under which the engine backup is registered, undone to and unregistered, so all three
     * calls depend on the same tag.
     */
    private final String eventTag = "Filter_Adjust";
    /**
     * Current panel values, one per slot, in the -100..100 panel scale except the last slot; value
     * changes write into it in place and tab selection replaces it.
     */
    private int[] params = new int[10];
    /**
     * Copy of params taken on a tab click or panel change; passed as the previous values so an
     * action records what it replaces.
     */
    private int[] originParams;
    /**
     * Per-clip copy of stored params taken when a session opens; confirmUnsavedChanges compares
     * against it to decide whether to offer rollback.
     */
    Map<ClipModelV2, int[]> clipParams = new HashMap<>();

    public FilterParamAdjustSubView(Context context) {
        super(context);
        // Dismissing the title bar reports the exit and runs the same unsaved-change check as the
        // back key.
        titleCallback = new HoverCallback.DismissCallback() {
            @Override
            public void onDismiss() {
                EditorXBehaviour.reportClickExitSecondPage("参数调节");
                confirmUnsavedChanges();
            }
        };
        initView();
    }

    private void setupExtras() {
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorx_filter_param_adjust_layout, this, true);
        recyclerView = (RecyclerView) view.findViewById(ViewIds.filter_def_recyclerview);
        recyclerView.addItemDecoration(new ItemSpacingDecoration(recyclerView.getContext()));
        // Cloned so writes through params[position] leave the shared preset table untouched.
        params = FilterParamPresets.PRESET_VALUES[0].clone();
        paramPanel = new FilterParamPresets();
        paramPanel.setListener((FilterParamPresets.FilterPresetListener) new FilterParamPresets.FilterPresetListener() {
            @Override
            public void onPanelChanged() {
                // A panel change captures the current values as the baseline for later steps.
                originParams = params.clone();
            }

            @Override
            public void onValueChanged(int position, int value, boolean needSaveStep) {
                // The first change of a session opens it lazily, the same way selectTab does.
                if (!initialized && FilterParamAdjustSubView.this.request != null) {
                    FilterParamAdjustSubView.this.request.beginEditing();
                    FilterParamAdjustSubView.this.request.getTitleController().attachCallback(titleCallback);
                    initialized = true;
                    snapshotParams();
                }
                // params is updated in place, so resParam is the same array; with needSaveStep the
                // action carries originParams as its previous values, otherwise null.
                params[position] = value;
                int[] resParam = params;
                if (needSaveStep) {
                    applyParams(resParam, originParams);
                } else {
                    applyParams(resParam, null);
                }
            }
        });
        setupExtras();
        paramPanel.bindViews(view);
        initAdapter();
        bindItemClick();
    }

    private void initAdapter() {
        paramNames = buildParamNames(getContext());
        nameAdapter = new FilterParamNameAdapter(new ArrayList());
        nameAdapter.setNewData(paramNames);
        recyclerView.setAdapter(nameAdapter);
    }

    private void snapshotParams() {
        EngineProject project = this.request.getProject();
        if (project != null) {
            project.getEngineController().registerBackup(eventTag);
            clipParams.clear();
            for (ClipModelV2 clip : project.getClipApi().getClipList()) {
                // Each array is cloned so later changes to a clip's array do not alter the
                // snapshot; clips without params store null.
                clipParams.put(clip, clip.getAdjustParams2Int() != null ? clip.getAdjustParams2Int().clone() : null);
            }
        }
    }

    private void confirmUnsavedChanges() {
        boolean changed = false;
        EngineProject project = request.getProject();
        // Without a project there is nothing to compare, so the session just closes.
        if (project == null) {
            request.endEditing();
            request.getTitleController().detachCallback();
            initialized = false;
            return;
        }

        outer:
        for (ClipModelV2 clip : project.getClipApi().getClipList()) {
            int[] current = clip.getAdjustParams2Int();
            int[] original = clipParams.get(clip);

            if (current == null) {
                if (original == null) continue;
                changed = true;
                break;
            }

            if (original == null) {
                changed = true;
                break;
            }

            if (current.length != original.length) {
                changed = true;
                break;
            }

            for (int i = 0; i < current.length; i++) {
                if (current[i] != original[i]) {
                    changed = true;
                    break outer;
                }
            }
        }

        // On confirm the selected tab is cleared and the engine is undone to the eventTag backup;
        // on cancel the edits stay. Both close the session like the unchanged path.
        if (changed) {
            ConfirmDialogHelper.showConfirmDialog(this.getContext(), new ConfirmDialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    nameAdapter.setSelectedPosition(-1);
                    request.getProject().getEngineController().undoToBackup(eventTag);
                    request.endEditing();
                    request.getTitleController().detachCallback();
                    initialized = false;
                }

                @Override
                public void onCancel() {
                    request.endEditing();
                    request.getTitleController().detachCallback();
                    initialized = false;
                }
            });
        } else {
            request.endEditing();
            request.getTitleController().detachCallback();
            initialized = false;
        }
    }

    private void bindItemClick() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // originParams is captured on every click, even one that misses the name text and
                // selects nothing.
                originParams = params.clone();
                if (view != null && nameAdapter != null && view.getId() == ViewIds.filter_def_name_text) {
                    selectTab(i, false);
                }
            }
        });
    }

    /**
     * Opens the session if needed, then loads preset position from the panel, makes it the current
     * params, applies it with originParams as previous values and shows it on the panel;
     * isUserClick becomes the action's refresh flag, and item clicks pass false.
     */
    public void selectTab(int position, boolean isUserClick) {
        if (!this.initialized && this.request != null) {
            this.request.beginEditing();
            this.request.getTitleController().attachCallback(this.titleCallback);
            this.initialized = true;
            snapshotParams();
        }
        EditorXBehaviour.reportAdjustUse("tab");
        nameAdapter.setSelectedPosition(position);
        int[] selected = paramPanel.getPresetProgress(position);
        // params is assigned the returned array itself; no clone is taken here.
        params = selected;
        applyParams(selected, originParams, isUserClick);
        paramPanel.applyProgress(selected);
        FilterSelectionTracker.reportAdjustTabClick(position);
    }

    /**
     * Reloads only when force is set or the clip at the current player time differs from the held
     * one; request must already be set. A clip with null params still becomes the held clip but
     * leaves the panel unchanged.
     */
    public void loadClipParams(boolean force) {
        EngineProject project = this.request.getProject();
        if (project != null) {
            ClipModelV2 current = project.getClipApi().getClipAt(project.getPlayerApi().getPlayerControl().getCurrentPlayerTime());
            if (force | (this.clip != current)) {
                this.clip = current;
                if (current != null && current.getAdjustParams2Int() != null) {
                    // Stored values are 0..100; the panel works on -100..100, the last entry is taken as is.
                    int[] params = current.getAdjustParams2Int();
                    // For example a stored 75 becomes 75*2-100 = 50 and a stored 0 becomes -100;
                    // the stored array needs at least ten entries.
                    this.params[0] = params[0] * 2 - 100;
                    this.params[1] = params[1] * 2 - 100;
                    this.params[2] = params[2] * 2 - 100;
                    this.params[3] = params[3] * 2 - 100;
                    this.params[4] = params[4] * 2 - 100;
                    this.params[5] = params[5] * 2 - 100;
                    this.params[6] = params[6] * 2 - 100;
                    this.params[7] = params[7] * 2 - 100;
                    this.params[8] = params[8] * 2 - 100;
                    this.params[9] = params[9];
                    paramPanel.applyProgress(this.params);
                }
            }
        }
    }

    // Maps panel values from -100..100 back to 0..100; the last entry keeps its magnitude.
    private int[] toProgressValues(int[] values) {
        if (values == null) return null;
        int[] scaled = new int[values.length];
        for (int j = 0; j < values.length - 1; j++) {
            // Integer division truncates, so 50 maps to (50+100)/2 = 75, -100 to 0 and an odd 51
            // also to 75; a last slot of -30 becomes 30. An empty array throws at index -1.
            scaled[j] = (values[j] + 100) / 2;
        }
        scaled[values.length - 1] = Math.abs(values[values.length - 1]);
        return scaled;
    }

    /**
     * The two-argument form always passes false as the refresh flag.
     */
    private void applyParams(int[] current, int[] previous) {
        this.applyParams(current, previous, false);
    }

    private void applyParams(int[] current, int[] previous, boolean save) {
        // Nothing happens without a project; playback pauses first, and no action is built until
        // loadClipParams has set clip, whose index is looked up by its unique id on each call.
        if (this.request.getProject() == null) return;
        this.request.getProject().getPlayerApi().getPlayerControl().pause();
        if (this.clip != null) {
            int clipIndex = this.request.getProject().getClipApi().getClipIndex(this.clip.getUniqueId());

            EffectParamAction action = new EffectParamAction(clipIndex, toProgressValues(current), toProgressValues(previous), false);
            action.setNeedRefresh(save);
            this.request.getProject().execute(action);
        }
    }

    /**
     * Returns an empty list for a null context; otherwise six names, where list index i is the
     * position selectTab passes to getPresetProgress.
     */
    public static List<String> buildParamNames(Context context) {
        List<String> result = new ArrayList<>();
        if (context == null) return result;
        result.add(context.getResources().getString(AppStringIds.strVeTemplateEmptyTitle));
        result.add(context.getResources().getString(AppStringIds.strEditLomoText));
        result.add(context.getResources().getString(AppStringIds.strEditEnhanceText));
        result.add(context.getResources().getString(AppStringIds.strEditContourText));
        result.add(context.getResources().getString(AppStringIds.strEditRetroTextNew));
        result.add(context.getResources().getString(AppStringIds.strEditFilmText));
        return result;
    }

    public void setRequest(FilterParamRequest request) {
        this.request = request;
    }

    /**
     * Closes the session and drops the backup; unless isBack, the current params run as one more
     * action at clip index 0 with no previous values. Without a project only the session closes.
     */
    public void finishEditing(boolean isBack) {
        this.request.endEditing();
        this.request.getTitleController().detachCallback();
        initialized = false;
        EngineProject project = this.request.getProject();
        if (project == null) return;
        project.getEngineController().unregisterBackup(eventTag);
        if (!isBack) {
            project.execute(new EffectParamAction(0, toProgressValues(params), null, true));
        }
    }

    public boolean onBackPressed() {
        // Consumes the back key only while a session is open, routing it through the
        // unsaved-change check; otherwise returns false for the caller to handle.
        if (initialized) {
            confirmUnsavedChanges();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Adds 8dp above the first tab and below the last; a single tab is position 0, so it gets only
     * the top gap. It reads paramNames, which stays null until initAdapter runs.
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        private int out;

        public ItemSpacingDecoration(Context context) {
            this.out = DensityUtil.dpToPx(context, 8.0F);
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(rect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                rect.top = this.out;
            } else if (position == FilterParamAdjustSubView.this.paramNames.size() - 1) {
                rect.bottom = this.out;
            }
        }
    }

    /**
     * Supplied by the host through setRequest; session steps and all engine access go through it,
     * so it must be set before any tab click, value change or clip load.
     */
    public interface FilterParamRequest {
        void endEditing();

        void beginEditing();

        EngineProject getProject();

        HoverCallback getTitleController();
    }
}
