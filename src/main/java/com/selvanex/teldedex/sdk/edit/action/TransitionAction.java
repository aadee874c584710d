/*
 * Applies a transition (cross) either to one clip or to every clip of the storyboard, and records
 * what changed. themeName names the target: a clip's unique id, or THEME_START / THEME_END for the
 * theme clips, while reverse selects the all-clips mode. executeSync applies startCross and
 * executeAsync applies endCross, both through applyCrossTransitions. That method fills
 * affectedClips, the inherited crossInfoMap and the effect lists, which buildModifyList later
 * turns into change events. After the crosses are set, a ThemeCrossEffectAligner runs and its
 * modified and deleted effects are collected.
 */
package com.selvanex.teldedex.sdk.edit.action;

import teldedex.engine.clip.QClip;

import android.text.TextUtils;

import com.selvanex.teldedex.sdk.effect.clip.ThemeCrossEffectAligner;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.clip.CrossInfo;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.BaseTask.ModifyType;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.util.helper.CrossHelper;
import com.selvanex.mobile.engine.project.theme.ThemeClipHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 转场
 */
public class TransitionAction extends ClipAddTask {
    private CrossInfo startCross;
    private CrossInfo endCross;
    /**
     * Unique id of the target clip, or THEME_START / THEME_END for the theme clips. It is not used
     * to pick clips when reverse is set.
     */
    public String themeName;
    /**
     * When true, the cross goes to the theme clips and to every adjacent clip pair instead of to
     * one clip.
     */
    public boolean reverse;
    private int clipIndex;
    private int duration;
    /**
     * Clip models whose stored cross changed during the latest run; they are reported as clip
     * updates.
     */
    private List<ClipModelV2> affectedClips = new ArrayList<>();
    /**
     * Copy of the clip list taken in all-clips mode, reused to reapply each clip's own cross when
     * restoring.
     */
    private List<ClipModelV2> clipsSnapshot;
    private boolean hasStartClip = false;
    /**
     * Clones of the start and end theme clip models, taken together with the snapshot. Each is
     * null when that clip is absent or cloning failed.
     */
    private ClipModelV2 startClipBackup;
    private ClipModelV2 endClipBackup;
    /**
     * Range of the target clip, refreshed after each successful single-clip run; it starts as an
     * empty VeRange.
     */
    private VeRange range = new VeRange();
    private int cfgIndex;
    /**
     * Path and config index of the last cross set on the engine, initialised from endCross by the
     * constructor.
     */
    private String crossPath;

    public String getCrossPath() {
        return this.crossPath;
    }

    public int getCfgIndex() {
        return this.cfgIndex;
    }

    public VeRange getRange() {
        return this.range;
    }

    @Override
    public boolean executeSync(TaskContext ctx) {
        // Collected changes are cleared so each run reports only what it changed itself.
        this.affectedClips.clear();
        this.crossInfoMap.clear();
        this.modifiedEffects.clear();
        this.deletedEffects.clear();

        // Applies startCross with restoring set to false.
        boolean result = applyCrossTransitions(ctx, this.startCross, false);
        if (result && !this.reverse) {
            this.range = ClipEditor.getClipRange(ctx.getStoryboard(), this.themeName, this.clipIndex);
        }

        return result;
    }

    @Override
    public boolean executeAsync(TaskContext ctx) {
        this.affectedClips.clear();
        this.crossInfoMap.clear();
        this.modifiedEffects.clear();
        this.deletedEffects.clear();

        // With restoring set to true, all-clips mode replays the snapshot instead of applying
        // endCross to every pair. Single-clip mode applies endCross.
        boolean result = applyCrossTransitions(ctx, this.endCross, true);
        if (result && !this.reverse) {
            this.range = ClipEditor.getClipRange(ctx.getStoryboard(), this.themeName, this.clipIndex);
        }

        return result;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext ctx) {
        RefreshHandler.RefreshEvent event = new RefreshHandler.RefreshEvent();
        event.refreshType = RefreshHandler.RefreshType.TYPE_REBUILD;
        return event;
    }

    /**
     * Sets the cross on the start theme clip and records its duration only on success. The aligner
     * runs whether or not the cross was set.
     */
    private boolean applyStartTheme(TaskContext ctx, CrossInfo targetCross, ThemeCrossEffectAligner aligner) {
        boolean result = addStartThemeCross(this.themeName, targetCross, ctx);
        if (result) {
            this.duration = targetCross.duration;
        }
        aligner.executeSync(ctx);
        this.modifiedEffects.addAll(aligner.getModifiedEffects());
        this.deletedEffects.addAll(aligner.getDeletedEffects());
        return result;
    }

    /**
     * Mirror of applyStartTheme for the end theme clip.
     */
    private boolean applyEndTheme(TaskContext ctx, CrossInfo targetCross, ThemeCrossEffectAligner aligner) {
        boolean result = addEndThemeCross(this.themeName, targetCross, ctx);
        if (result) {
            this.duration = targetCross.duration;
        }
        aligner.executeSync(ctx);
        this.modifiedEffects.addAll(aligner.getModifiedEffects());
        this.deletedEffects.addAll(aligner.getDeletedEffects());
        return result;
    }


    /**
     * Central path for both runs; restoring is true only when called from executeAsync.
     */
    private boolean applyCrossTransitions(TaskContext ctx, CrossInfo targetCross, boolean restoring) {
        ThemeCrossEffectAligner aligner = new ThemeCrossEffectAligner(ctx, this.themeName, targetCross, this.reverse);

        // 起始/结束主题直接走专用方法
        if (!this.reverse && themeName.equals("THEME_START")) {
            return applyStartTheme(ctx, targetCross, aligner);
        }
        if (!this.reverse && themeName.equals("THEME_END")) {
            return applyEndTheme(ctx, targetCross, aligner);
        }

        boolean result = true;

        ClipModelV2 startClip = ctx.getTimeline().getStartClip();
        this.hasStartClip = (startClip != null);

        ClipModelV2 endClip = ctx.getTimeline().getEndClip();
        boolean hasEndClip = (endClip != null);

        List<ClipModelV2> clipList = ctx.getBackground().getClipList();
        if (!this.reverse) {
            // The target index is looked up by unique id on every run rather than fixed at
            // construction.
            this.clipIndex = ctx.getBackground().indexOfClip(this.themeName);
            ClipModelV2 targetClip = ctx.getBackground().findClip(this.themeName);

            // The last clip's transition is set on the end theme clip when one exists. For
            // example, with 4 clips and an end clip, index 3 sets the cross on THEME_END, and that
            // clip's model is not updated or added to affectedClips.
            boolean isEndTheme = this.clipIndex == clipList.size() - 1 && hasEndClip;
            if (isEndTheme) {
                result = addEndThemeCross("THEME_END", targetCross, ctx);
            } else {
                result = addClipCross(this.themeName, this.clipIndex, targetCross, ctx);
            }

            if (result) {
                this.duration = targetCross.duration;
                if (!isEndTheme) {
                    targetClip.getCrossInfo().save(targetCross);
                    this.affectedClips.add(targetClip);
                }

                int clipCount = clipList.size();
                // Walks forward from the next clip and records the storyboard's cross for each
                // clip whose model differs from the engine. It stops at the first match or null.
                // With clipIndex 2, if clips 3 and 4 differ but 5 matches, only 3 and 4 are
                // recorded.
                for (int i = this.clipIndex + 1; i < clipCount; i++) {
                    ClipModelV2 srcClip = clipList.get(i);
                    ClipModelV2 dstClip = ClipEditor.getClipModel(ctx.getStoryboard(), i);
                    if (srcClip != null && dstClip != null && !srcClip.getCrossInfo().equals(dstClip.getCrossInfo())) {
                        this.crossInfoMap.put(dstClip.getUniqueId(), dstClip.getCrossInfo());
                    } else break;
                }
            }

        } else {
            // The snapshot and theme backups are taken only while isRestored() is false, before
            // any cross of this run is applied.
            if (!isRestored()) {
                this.clipsSnapshot = ClipModelV2.cloneClipModelLists(clipList);
                if (hasStartClip) {
                    try {
                        this.startClipBackup = startClip.clone();
                    } catch (Throwable throwable1) {
                        // ignore
                    }
                }
                if (hasEndClip) {
                    try {
                        this.endClipBackup = endClip.clone();
                    } catch (Throwable throwable2) {
                        // ignore
                    }
                }
            }

            if (!restoring) {
                if (this.hasStartClip && clipList.size() > 0) {
                    ClipModelV2 clip = clipList.get(0);
                    // A cross is only added where both sides have a trim length of at least 200;
                    // shorter clips are left untouched.
                    if (startClip.getClipTrimLength() >= 200 && clip.getClipTrimLength() >= 200) {
                        addStartThemeCross("THEME_START", targetCross, ctx);
                    }
                }

                if (hasEndClip && clipList.size() > 0) {
                    ClipModelV2 clip = clipList.get(clipList.size() - 1);
                    if (endClip.getClipTrimLength() >= 200 && clip.getClipTrimLength() >= 200) {
                        addEndThemeCross("THEME_END", targetCross, ctx);
                    }
                }

                // Each adjacent pair (i, i+1) gets the cross on clip i, so with 3 clips the pairs
                // (0,1) and (1,2) are tried. The last clip has no follower, hence the break, and
                // null entries are skipped.
                for (int i = 0; i < clipList.size(); i++) {
                    ClipModelV2 clip1 = clipList.get(i);
                    if (i + 1 == clipList.size())
                        break;
                    ClipModelV2 clip2 = clipList.get(i + 1);
                    if (clip1 == null || clip2 == null)
                        continue;

                    if (clip1.getClipTrimLength() >= 200 && clip2.getClipTrimLength() >= 200) {
                        if (addClipCross(clip1.getUniqueId(), i, targetCross, ctx)) {
                            clip1.getCrossInfo().save(targetCross);
                            this.affectedClips.add(clip1);
                        }
                    }
                }
            } else {
                // Restoring replays each snapshot clip's own cross at its index regardless of trim
                // length, then the backed-up theme crosses.
                for (int i = 0; i < this.clipsSnapshot.size(); i++) {
                    ClipModelV2 clip = this.clipsSnapshot.get(i);
                    if (addClipCross(clip.getUniqueId(), i, clip.getCrossInfo(), ctx)) {
                        this.affectedClips.add(clip);
                    }
                }

                // 恢复起始/结束主题转场
                if (startClipBackup != null) {
                    addStartThemeCross("THEME_START", startClipBackup.getCrossInfo(), ctx);
                }
                if (endClipBackup != null) {
                    addEndThemeCross("THEME_END", endClipBackup.getCrossInfo(), ctx);
                }

            }
        }

        // Runs only after all crosses are set; its effect changes join this action's lists.
        aligner.executeSync(ctx);
        this.modifiedEffects.addAll(aligner.getModifiedEffects());
        this.deletedEffects.addAll(aligner.getDeletedEffects());

        return result;
    }


    private boolean addEndThemeCross(String uniqueId, CrossInfo m,  TaskContext ctx) {
        if (ctx == null) {
            return false;
        }

        // An empty path is replaced by the default asset inside m itself, so the caller's
        // CrossInfo changes too.
        if (TextUtils.isEmpty(m.crossPath))
            m.crossPath = "assets_android://teldedex/transition/0300000000000000.xyt";

        boolean result = false;

        QClip endTheme = ThemeClipHelper.getEndThemeClip(ctx.getStoryboard());
        if (CrossHelper.setCross(endTheme, m)) {
            this.crossPath = m.crossPath;
            this.cfgIndex = m.cfgIndex;

            // The index counts past all storyboard clips and is shifted by one when a start theme
            // clip exists. For example, 5 clips plus a start clip gives 6.
            int clipCount = ctx.getStoryboard().getClipCount();
            if (ctx.getTimeline().getStartClip() != null) clipCount++;

            CrossHelper.updateCrossInfo(m, ctx.getStoryboard(), clipCount);
            this.crossInfoMap.put(uniqueId, new CrossInfo(m));
            result = true;
        }
        return result;
    }

    /**
     * Sets the cross on the clip at clipIndex and records it in crossInfoMap under uniqueId.
     */
    private boolean addClipCross(String uniqueId, int clipIndex, CrossInfo m, TaskContext ctx) {
        if (ctx == null) {
            return false;
        }

        if (TextUtils.isEmpty(m.crossPath))
            m.crossPath =  "assets_android://teldedex/transition/0300000000000000.xyt";

        boolean result = false;

        if (ClipEditor.setClipCross(ctx.getStoryboard(), clipIndex, m)) {
            this.crossPath = m.crossPath;
            this.cfgIndex = m.cfgIndex;

            int newClipIndex = clipIndex;
            // The cross-info index is shifted past the start theme clip when one exists, so
            // clipIndex 2 becomes 3.
            if (ctx.getTimeline().getStartClip() != null) {
                newClipIndex++;
            }
            CrossHelper.updateCrossInfo(m, ctx.getStoryboard(), newClipIndex);
            this.crossInfoMap.put(uniqueId, new CrossInfo(m));
            result = true;
        }
        return result;

    }
    private boolean addStartThemeCross(String uniqueId, CrossInfo m,  TaskContext ctx) {
        if (ctx == null) {
            return false;
        }

        if (TextUtils.isEmpty(m.crossPath))
            m.crossPath = "assets_android://teldedex/transition/0300000000000000.xyt";

        boolean result = false;

        QClip startTheme = ThemeClipHelper.getStartThemeClip(ctx.getStoryboard());
        if (CrossHelper.setCross(startTheme, m)) {
            this.crossPath = m.crossPath;
            this.cfgIndex = m.cfgIndex;
            // The start theme clip sits at index 0 for updateCrossInfo.
            CrossHelper.updateCrossInfo(m, ctx.getStoryboard(), 0);
            this.crossInfoMap.put(uniqueId, new CrossInfo(m));

            // The first clip's model in the background list is compared with the one rebuilt from
            // the storyboard, and the storyboard's cross is recorded when they differ.
            ClipModelV2 firstClip = ctx.getBackground().getClipList().get(0);
            ClipModelV2 modelClip = ClipEditor.getClipModel(ctx.getStoryboard(), 0);
            if (firstClip != null && modelClip != null && !firstClip.getCrossInfo().equals(modelClip.getCrossInfo())) {
                this.crossInfoMap.put(modelClip.getUniqueId(), modelClip.getCrossInfo());
            }
            result = true;
        }
        return result;
    }


    /**
     * Both CrossInfo arguments are wrapped in new objects. crossPath and cfgIndex start from
     * endCross, with the default asset path when its path is empty.
     */
    public TransitionAction(String themeName, CrossInfo startCross, CrossInfo endCross, boolean reverse) {
        this.themeName = themeName;
        this.startCross = new CrossInfo(startCross);
        this.endCross = new CrossInfo(endCross);
        this.reverse = reverse;

        this.crossPath = this.endCross.crossPath;
        if (TextUtils.isEmpty(this.crossPath)) {
            this.crossPath = "assets_android://teldedex/transition/0300000000000000.xyt";
        }
        this.cfgIndex = this.endCross.cfgIndex;
    }

    @Override
    public boolean isTrackable() {
        return (this.endCross != null || this.reverse);
    }

    @Override
    public int getOpType() {
        return 5;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean canSwapStoryboard() {
        return false;
    }

    /**
     * Reports four events in order: updated clip models, recorded crosses, deleted effects and
     * modified effects, all from the latest run.
     */
    @Override
    public List<BaseTask.ChangeEvent> buildModifyList() {
        List<BaseTask.ChangeEvent> eventList = new ArrayList<>();
        eventList.add(new BaseTask.ClipChangeEvent(ModifyType.MODIFY_TYPE_UPDATE, this.affectedClips));
        eventList.add(new BaseTask.CrossChangeEvent(this.getCrossInfoMap()));
        eventList.add(new BaseTask.EffectModifyData(ModifyType.MODIFY_TYPE_DEL, this.deletedEffects));
        eventList.add(new BaseTask.EffectModifyData(ModifyType.MODIFY_TYPE_UPDATE, this.modifiedEffects));
        return eventList;
    }
}
