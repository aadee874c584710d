/*
 * Applies a clip background to one clip, or to every non-end clip when refreshAll is set, and
 * reverses it on the restore path. executeSync forwards with restore false and executeAsync with
 * restore true. Both clear updatedClips first, so buildModifyList reports only clips set in the
 * latest run. In refreshAll mode a clone of the whole clip list is the restore source, while
 * single-clip mode restores from bgDataAlt.
 */
package com.selvanex.teldedex.sdk.edit.action;

import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.clip.ClipBgData;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.model.effect.EffectPropData;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;
import com.selvanex.mobile.engine.work.BaseTask.ChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.ClipChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.ModifyType;
import com.selvanex.mobile.engine.geometry.AspectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 画面排版或者换底色
 */
public class ClipBgOperate extends ClipAddTask {

    public boolean refreshAll;
    private int clipIndex; //意义依赖于refreshAll

    private ClipBgData bgData;
    /**
     * Background applied to clipIndex on the restore path in single-clip mode; a non-null value
     * also makes the operation trackable.
     */
    private ClipBgData bgDataAlt;
    private EffectPropData[] propDatas;
    private String label;

    private List<ClipModelV2> updatedClips = new ArrayList<>();
    /**
     * Clone of the clip list taken before the first apply; on restore, each clone's own background
     * data is reapplied.
     */
    private List<ClipModelV2> clipsSnapshot;

    /**
     * Compares width-to-height ratios with a 0.04 tolerance. For example, 1920x1080 (1.778) and
     * 1280x720 (1.778) match, while 4:3 (1.333) does not. A zero height gives an infinite or NaN
     * ratio, so the result is false.
     */
    private boolean isSameRatio(VeMSize first, VeMSize second) {
        float ratioFirst = first.width * 1.0f / first.height;
        float ratioSecond = second.width * 1.0f / second.height;

        if (Math.abs(ratioFirst - ratioSecond) < 0.04)
            return true;

        return false;
    }

    @Override
    public boolean executeSync(TaskContext ctx) {
        updatedClips.clear();
        return applyToClips(ctx, false);
    }

    private boolean applyBgToClip(TaskContext ctx, int index, ClipModelV2 clip, ClipBgData bgData) {
        VeMSize streamSize = StoryboardUtil.getStoredStreamSize(ctx.getStoryboard());
        VeMSize clipSize = clip.getSourceSize();
        EffectPropData[] clipBgParamData = clip.getClipBgParamData();

        boolean res;
        // Compared through the size AspectUtils derives from the clip's aspect ratio rather than
        // the raw source size.
        VeMSize clipRatioSize = AspectUtils.sizeForAspect(AspectUtils.getAspectRatio(clipSize));
        boolean rotateFlag = clip.getRotateAngle() == 270 || clip.getRotateAngle() == 90;
        // The fixed position is written only when all five conditions hold: the clip matches the
        // stream ratio, is not turned 90 or 270 degrees, is the clipIndex clip, still has its
        // original background position, and the operation is not applying. The params are copied
        // element by element first, so the clip's own array is left as it was.
        if (isSameRatio(clipRatioSize, streamSize) && !rotateFlag && index == clipIndex
                && clip.isOrgBgEffectPosInfo() && !isApplying()) {
            EffectPropData[] propDatas = new EffectPropData[clipBgParamData.length];
            for (int i = 0; i < clipBgParamData.length; i++) {
                propDatas[i] = new EffectPropData(clipBgParamData[i].mID, clipBgParamData[i].mValue);
            }
            EffectPosInfo info = new EffectPosInfo();
            info.readClip(propDatas);
            info.width = 9000.0f;
            info.height = 9000.0f;
            info.centerPosX = 5000.0f;
            info.centerPosY = 5000.0f;
            info.writeClip(propDatas);
            res = ClipEditor.setClipBg(ctx.getStoryboard(), index, clip, bgData, propDatas);
        } else {
            res = ClipEditor.setClipBg(ctx.getStoryboard(), index, clip, bgData, clipBgParamData);
        }
        if (res) {
            updatedClips.add(clip);
        }
        return res;
    }

    private boolean applyToClips(TaskContext ctx, boolean restore) {
        List<ClipModelV2> clips = ctx.getBackground().getClipList();
        // The snapshot is skipped once isRestored() is true, so the list captured before the first
        // apply is kept for later restores.
        if (refreshAll) {
            if (!isRestored()) {
                clipsSnapshot = ClipModelV2.cloneClipModelLists(clips);
            }
            if (!restore) {
                // End clips are skipped and a failed clip does not stop the loop; this branch
                // returns true even if every clip fails.
                for (int i = 0; i < clips.size(); i++) {
                    ClipModelV2 clip = clips.get(i);
                    if (clip.isEndClipFilm()) continue;
                    if (!applyBgToClip(ctx, i, clip, bgData)) {
                        continue;
                    }
                }
            } else {
                for (int i = 0; i < clipsSnapshot.size(); i++) {
                    ClipModelV2 clip = clipsSnapshot.get(i);
                    if (clip.isEndClipFilm()) continue;
                    if (!applyBgToClip(ctx, i, clip, clip.convertClipBgData())) {
                        continue;
                    }
                }
            }

            return true;
        } else {
            // An index past the end fails without touching the storyboard.
            if (clips.size() <= clipIndex) return false;
            try {
                // A clone is passed, so the model given to ClipEditor and recorded in updatedClips
                // is separate from the list entry. A clone failure falls through to false.
                ClipModelV2 clip = clips.get(clipIndex).clone();
                if (!restore) {
                    return applyBgToClip(ctx, clipIndex, clip, bgData);
                } else {
                    return applyBgToClip(ctx, clipIndex, clip, bgDataAlt);
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return false;
        }
    }


    /**
     * propDatas must be non-null because it is cloned directly. Any throwable from deepClone is
     * swallowed, leaving bgData or bgDataAlt null.
     */
    public ClipBgOperate(int clipIndex, boolean refreshAll, ClipBgData bgData, ClipBgData bgDataAlt, EffectPropData[] propDatas, String label) {
        this.clipIndex = clipIndex;
        this.refreshAll = refreshAll;
        this.propDatas = propDatas.clone();
        try {
            this.bgData = bgData.deepClone();
            if (bgDataAlt != null) {
                this.bgDataAlt = bgDataAlt.deepClone();
            }
        } catch (Throwable throwable) {
        }
        this.label = label;
    }

    @Override
    public boolean isTrackable() {
        // Trackable only when there is something to restore to: bgDataAlt for a single clip, or
        // the snapshot in refreshAll mode.
        return bgDataAlt != null || refreshAll;
    }

    @Override
    public int getOpType() {
        return 8;
    }

    @Override
    public List<ChangeEvent> buildModifyList() {
        if (!isTrackable()) {
            return null;
        }
        List<ChangeEvent> modifyDataList = new ArrayList<>();
        modifyDataList.add(new ClipChangeEvent(ModifyType.MODIFY_TYPE_UPDATE, updatedClips));
        return modifyDataList;
    }


    @Override
    public boolean supportsReload() {
        return false;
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
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        refreshEvent.refreshType = refreshAll ? RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL : RefreshHandler.RefreshType.TYPE_REFRESH_CLIP;
        return refreshEvent;
    }
}
