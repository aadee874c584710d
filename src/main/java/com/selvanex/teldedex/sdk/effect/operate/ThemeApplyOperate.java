/*
 * Applies a theme to the storyboard and then puts effects, clips and covers back in order around
 * it. apply has a ClipEffectRangeAdjuster record effect positions against the old head and tail
 * clips, runs ThemeEngine, and may put a saved cover clip back. It then gives the adjuster the new
 * head and tail, applies the transitions again and lets the adjuster move or delete effects.
 * Afterwards it tags the covers, fixes several effect groups, checks theme music and copies the
 * adjuster's modified and deleted effects into this event's lists. The step is recorded, reports a
 * clip reload and an effect change, and asks the player to reopen at time 0.
 */
package com.selvanex.teldedex.sdk.effect.operate;

import teldedex.engine.clip.QClip;
import teldedex.engine.storyboard.QStoryboard;
import teldedex.utils.LogUtils;

import android.util.Log;

import com.selvanex.teldedex.sdk.edit.action.ThemeTransitionOperation;
import com.selvanex.teldedex.sdk.effect.clip.ClipEffectRangeAdjuster;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.CoverSubtitleUtil;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.geometry.EngineLogger;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.theme.QEThemeResult;
import com.selvanex.mobile.engine.project.theme.ThemeClipHelper;
import com.selvanex.mobile.engine.project.theme.ThemeEngine;
import com.selvanex.mobile.engine.project.theme.ThemeTextHelper;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.EffectEvent;

import java.util.ArrayList;
import java.util.List;

public class ThemeApplyOperate extends EffectEvent {

    private long themeId;
    private ThemeTextHelper.TextProvider themeConfig;
    private int clipIndex;
    private ClipModelV2 coverClip;
    private ThemeEngine themeEngine;
    private QEThemeResult result;
    private boolean coverUpdated = false;
    /**
     * Package-visible and set only through setThemeName; apply passes it to ThemeEngine.init, so
     * it must be set before apply or null is passed.
     */
    String themeName;

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    @Override
    public boolean shouldRecord() {
        return true;
    }

    @Override
    public List<BaseTask.ChangeEvent> getEvents() {
        List<BaseTask.ChangeEvent> list = new ArrayList<>();
        list.add(new BaseTask.ClipChangeEvent(BaseTask.ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
        list.add(new BaseTask.EffectModifyData());
        return list;
    }

    @Override
    public boolean skipApply(TaskContext taskContext) {
        return false;
    }

    public ThemeApplyOperate(final long themeId, final int clipIndex, final ClipModelV2 coverClip, final ThemeTextHelper.TextProvider themeConfig) {
        this.themeId = themeId;
        this.clipIndex = clipIndex;
        this.themeConfig = themeConfig;
        // If cloning throws, coverClip stays null and apply skips the cover replacement.
        if (coverClip != null) {
            try {
                this.coverClip = coverClip.clone();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public boolean apply(final TaskContext taskContext) {
        QStoryboard storyboard = taskContext.getStoryboard();

        // The adjuster must see the head and tail clips before the theme replaces them, so
        // setThemeClips and rebuild run before themeEngine.apply.
        ClipEffectRangeAdjuster clipEffectRangeAdjuster = new ClipEffectRangeAdjuster();
        if (taskContext.getBackground().getClipList() != null) {
            clipEffectRangeAdjuster.setThemeClips(
                    ThemeClipHelper.getHeadClip(storyboard),
                    ThemeClipHelper.getTailClip(storyboard),
                    taskContext.getBackground().getClipList().size()
            );
        }
        clipEffectRangeAdjuster.rebuild(taskContext);

        themeEngine = new ThemeEngine(taskContext.getStoryboard().getEngine(), themeConfig);
        themeEngine.init(null, themeName);

        storyboard.setProperty(QStoryboard.PROP_THEME_ID, themeId);
        result = themeEngine.apply(storyboard, themeId);
        EngineLogger.i("ThemeApplyOperate", ">>>>>>> applyTheme = " + themeId);

        // The cover clip is put back only when the theme succeeded and touched the cover, a tail
        // clip exists and a copy was taken; coverUpdated is true only when replaceClip returns 0.
        if ((result.success() && result.mThemeImpactSet.contains(QEThemeResult.ImpactType.COVER))) {
            if (ThemeClipHelper.getTailClip(storyboard) != null) {
                if (coverClip != null) {
                    coverUpdated = (ClipEditor.replaceClip(storyboard, clipIndex, coverClip.getUniqueId()) == 0);
                }
            }
        }

        // Gives the adjuster the head and tail clips the theme produced, so it can map the
        // recorded effects onto them.
        if (taskContext.getBackground().getClipList() != null) {
            clipEffectRangeAdjuster.setBoundaryClips(
                    ThemeClipHelper.getHeadClip(storyboard),
                    ThemeClipHelper.getTailClip(storyboard),
                    taskContext.getBackground().getClipList().size()
            );
        }
        boolean themeApply = result.success();
        List<?> newClips = ClipEditor.getClipList(storyboard);
        if (newClips != null) {
            // The count comes from ClipEditor.getClipList, while each clip is fetched by index
            // from the storyboard.
            for (int i = 0; i < newClips.size(); i++) {
                taskContext.getStoryboard().getClip(i).setProperty(12321, Boolean.TRUE);
            }
        }
        new ThemeTransitionOperation().applyAllTransitions(taskContext);
        // This local boolean shadows the result field; from here on, result is the adjuster's
        // outcome, which is only logged and is not part of the return value.
        boolean result = clipEffectRangeAdjuster.apply(taskContext);
        Log.d("ThemeApplyOperate", "transEffectSuccess=" + result);
        QClip cover = CoverSubtitleUtil.getCover(storyboard);
        // A tag is set only where none exists, so an existing tag on the cover or back cover is
        // kept.
        if (cover != null && cover.getProperty(12348) == null) {
            cover.setProperty(12348, "THEME_START");
        }
        QClip backCover = CoverSubtitleUtil.getBackCover(storyboard);
        if (backCover != null && backCover.getProperty(12348) == null) {
            backCover.setProperty(12348, "THEME_END");
        }

        EffectUtils.fixEffects(storyboard, 1);
        EffectUtils.fixEffects(storyboard, 5);
        EffectUtils.fixEffects(storyboard, -8);
        EffectUtils.fixEffects(storyboard, -6);
        EffectUtils.fixEffects(storyboard, -5);
        boolean themeMusic = checkThemeMusic(taskContext);
        modifiedEffects.addAll(clipEffectRangeAdjuster.getModifiedEffects());
        deletedEffects.addAll(clipEffectRangeAdjuster.getDeletedEffects());
        // checkThemeMusic returns false only for a null context, so in practice the return value
        // follows the theme engine's success.
        return themeMusic & themeApply;
    }

    private boolean checkThemeMusic(TaskContext taskContext) {
        if (taskContext == null) {
            return false;
        }
        boolean engineHasThemeMusic = EffectUtils.applyThemeLayer(taskContext.getStoryboard(), 1);
        LogUtils.d("ThemeApplyOperate : ", " engineHasThemeMusic = " + engineHasThemeMusic);
        // When applyThemeLayer reports false, there is nothing to reconcile and true is returned.
        if (!engineHasThemeMusic) {
            return true;
        }
        boolean cacheHasThemeMusic = hasThemeEffect(taskContext.getSettings().getEffectsByGroup(1));
        LogUtils.d("ThemeApplyOperate : ", " cacheHasThemeMusic = " + cacheHasThemeMusic);
        if (cacheHasThemeMusic) {
            return true;
        }
        // Layer ids for 11 and 4 are bumped only when the engine reports theme music but no cached
        // group 1 effect is flagged isApplyByTheme; the method returns true either way.
        EffectUtils.bumpLayerIds(taskContext.getStoryboard(), 11);
        EffectUtils.bumpLayerIds(taskContext.getStoryboard(), 4);
        return true;
    }

    private boolean hasThemeEffect(List<EffectDataModel> list) {
        if (list == null || list.size() == 0) {
            return false;
        }
        for (EffectDataModel model : list) {
            if (model != null && model.isApplyByTheme) {
                return true;
            }
        }
        return false;
    }

    @Override
    public RefreshHandler.RefreshEvent getPlayRefreshEvent(TaskContext taskContext) {
        EngineLogger.i("ThemeApplyOperate", ">>>>>>> applyTheme getPlayRefreshEvent = ");
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REOPEN;
        refreshEvent.seekTime = 0;
        return refreshEvent;
    }
}
