/*
 * Sets a clip filter on one clip, or on every clip when refreshAll is set, in the regular slot or
 * the fx slot chosen by useFxFilter. executeSync applies the new filter and executeAsync runs the
 * restore path. Both clear updatedClips first, so buildModifyList reports only models updated in
 * the latest run. In refreshAll mode a clone of the clip list is the restore source, while
 * single-clip mode restores from fxFilter.
 */
package com.selvanex.teldedex.sdk.edit.action;

import teldedex.engine.clip.QEffect;

import android.text.TextUtils;

import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.clip.FilterInfo;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;
import com.selvanex.mobile.engine.work.BaseTask.ChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.ClipChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.ModifyType;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间线滤镜切换
 */
public class FilterOperate extends ClipAddTask {

    /**
     * Chooses the engine filter mode and which FilterInfo slot of the clip model is written.
     */
    public boolean useFxFilter;
    /**
     * 用于标识刷新时间线上所有的clip
     */
    public boolean refreshAll;
    private int clipIndex; //意义依赖于refreshAll

    private FilterInfo filter;
    private FilterInfo fxFilter;

    private List<ClipModelV2> updatedClips = new ArrayList<>();
    /**
     * Clone of the clip list, used as the restore source in refreshAll mode.
     */
    private List<ClipModelV2> clonedClips;

    private int getFilterMode() {
        if (useFxFilter) return 15;
        return 2;
    }

    /**
     * A null info maps to an empty path, which applyFilterToClip treats as having no parameters to
     * set.
     */
    private String getFilterPath(FilterInfo info) {
        if (info != null) {
            return info.filterPath;
        }
        return "";
    }

    @Override
    public boolean executeSync(TaskContext ctx) {
        updatedClips.clear();
        return applyToClips(ctx, false);
    }

    /**
     * Updates path and mode first. Parameters are pushed only for a regular filter with a
     * non-empty path, and only if that first call returned 0. On success the info goes into the
     * slot matching useFxFilter and the model is recorded; a nonzero result leaves the model
     * untouched.
     */
    private boolean applyFilterToClip(TaskContext ctx, int index, ClipModelV2 clip, FilterInfo info) {
        int res = ClipEditor.updateClipFilter(ctx.getStoryboard(), index, getFilterPath(info), getFilterMode());
        if (res == 0 && !useFxFilter && !TextUtils.isEmpty(getFilterPath(info))) {
            res = ClipEditor.updateClipFilterParams(ctx.getStoryboard(), index, info);
        }
        if (res == 0) {
            if (!useFxFilter) {
                clip.setFilterInfo(info);
            } else {
                clip.setFxFilterInfo(info);
            }
            updatedClips.add(clip);
            return true;
        } else {
            return false;
        }
    }

    private boolean applyToClips(TaskContext ctx, boolean restore) {
        List<ClipModelV2> clips = ctx.getBackground().getClipList();
        if (refreshAll) {
            // The snapshot taken before the first apply is reused on undo. Restore reapplies each
            // snapshotted clip's filter info for the slot in use.
            if (!isRestored()) {
                clonedClips = ClipModelV2.cloneClipModelLists(clips);
            }
            if (!restore) {
                // Every clip gets the same filter, failures are skipped, and this branch returns
                // true even if all of them fail.
                for (int i = 0; i < clips.size(); i++) {
                    if (!applyFilterToClip(ctx, i, clips.get(i), filter)) {
                        continue;
                    }
                }
            } else {
                for (int i = 0; i < clonedClips.size(); i++) {
                    ClipModelV2 clip = clonedClips.get(i);
                    // Each clone supplies its own saved info for the slot in use.
                    if (!applyFilterToClip(ctx, i, clip, useFxFilter ? clip.getFxFilterInfo() : clip.getFilterInfo())) {
                        continue;
                    }
                }
            }

            return true;
        } else {
            if (clips.size() <= clipIndex) return false;
            // Single-clip mode uses the live list entry, so setFilterInfo or setFxFilterInfo
            // changes that model in place.
            ClipModelV2 clip = clips.get(clipIndex);
            if (!restore) {
                return applyFilterToClip(ctx, clipIndex, clip, filter);
            } else {
                // The restore path applies fxFilter whichever slot useFxFilter selects.
                return applyFilterToClip(ctx, clipIndex, clip, fxFilter);
            }
        }
    }

    /**
     * Both infos are wrapped in new FilterInfo objects, so fxFilter is non-null once the
     * constructor returns and isTrackable returns true.
     */
    public FilterOperate(int clipIndex, boolean useFxFilter, FilterInfo filter, FilterInfo fxFilter, boolean refreshAll) {
        this.clipIndex = clipIndex;
        this.useFxFilter = useFxFilter;
        this.filter = new FilterInfo(filter);
        this.fxFilter = new FilterInfo(fxFilter);
        this.refreshAll = refreshAll;
    }

    @Override
    public boolean isTrackable() {
        return fxFilter != null || refreshAll;
    }

    @Override
    public int getOpType() {
        return 19;
    }

    @Override
    public List<ChangeEvent> buildModifyList() {
        List<ChangeEvent> modifyDataList = new ArrayList<>();
        ChangeEvent modifyData = new ClipChangeEvent(ModifyType.MODIFY_TYPE_UPDATE, updatedClips);
        modifyDataList.add(modifyData);
        return modifyDataList;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public boolean isPreviewable() {
        return true;
    }

    @Override
    public boolean executeAsync(TaskContext ctx) {
        updatedClips.clear();
        return applyToClips(ctx, true);
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext ctx) {
        // Looks up the filter effect of the current mode at position 0 on the clipIndex clip.
        // Every branch requests an effect-and-all-clips refresh; only a found effect outside
        // refreshAll also passes clipIndex and the effect.
        QEffect effect = EffectUtils.getClipEffect(ClipEditor.getClip(ctx.getStoryboard(), clipIndex),
                getFilterMode(),
                0);
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        if (effect == null || refreshAll) {
            refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
        } else {
            refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
            refreshEvent.clipIndex = clipIndex;
            refreshEvent.effect = effect;
        }
        return refreshEvent;
    }
}
