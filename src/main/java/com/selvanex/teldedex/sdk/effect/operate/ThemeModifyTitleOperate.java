/*
 * Edits a theme title's text and records the edit so it can be reverted. Both skipApply and apply
 * go through applyText, which writes the given text into the copied subtitle's state and sends it
 * to the cover title or the effect subtitle, depending on isCover. applyText also caches isCover,
 * which getPlayRefreshEvent reads, so the kind of refresh follows the last write.
 */
package com.selvanex.teldedex.sdk.effect.operate;

import teldedex.engine.storyboard.QStoryboard;

import android.util.Log;

import com.selvanex.mobile.engine.clip.util.CoverSubtitleUtil;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.effect.EngineSubtitleInfoModel;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.EffectEvent;

import java.util.List;

/**
 * Changes a theme title. skipApply writes the new text, the model's text at construction, and
 * apply writes back the old text passed in.
 */
public class ThemeModifyTitleOperate extends EffectEvent {

    private EngineSubtitleInfoModel subtitleInfo;
    private String text;
    private VeMSize size;
    private boolean isCover;
    /**
     * The old text, which apply writes back.
     */
    private String originalText;

    @Override
    public boolean apply(final TaskContext taskContext) {
        return applyText(taskContext, originalText);
    }

    private boolean applyText(final TaskContext taskContext, String text) {
        // This check also covers a failed clone in the constructor, which leaves subtitleInfo
        // null.
        if (subtitleInfo == null || subtitleInfo.state == null) {
            return false;
        }
        subtitleInfo.state.setTextBubbleText(text);

        QStoryboard storyboard = taskContext.getStoryboard();
        boolean success = false;
        // Cached for getPlayRefreshEvent, and false until applyText first runs.
        isCover = subtitleInfo.isCover();
        if (isCover) {
            Log.d("ThemeModifyTitleOperate", "Modify Cover text=" + subtitleInfo.mText);
            success = CoverSubtitleUtil.updateCoverTitle(storyboard, size, subtitleInfo);
        } else {
            Log.d("ThemeModifyTitleOperate", "Modify text=" + subtitleInfo.mText);
            success = CoverSubtitleUtil.updateEffectSubtitle(storyboard, size, subtitleInfo);
        }
        return success;
    }

    /**
     * subtitleInfo, already holding the new text, must not be null, because mText is read from it
     * for text. The operation writes to its own copy, so later edits of the caller's model and the
     * operation's writes stay apart.
     */
    public ThemeModifyTitleOperate(final EngineSubtitleInfoModel subtitleInfo, String oldText, VeMSize size) {
        try {
            this.subtitleInfo = subtitleInfo.clone();
        } catch (Throwable ignore) {
        }
        this.text = subtitleInfo.mText;
        this.originalText = oldText;
        this.size = size;
    }

    @Override
    public boolean shouldRecord() {
        // The edit is recorded only when the new text is not null.
        return text != null;
    }

    @Override
    public List<BaseTask.ChangeEvent> getEvents() {
        return null;
    }

    @Override
    public boolean canSkipRefresh() {
        return false;
    }

    @Override
    public boolean isUpdatable() {
        return true;
    }

    @Override
    public boolean skipApply(TaskContext taskContext) {
        return applyText(taskContext, text);
    }

    @Override
    public RefreshHandler.RefreshEvent getPlayRefreshEvent(TaskContext taskContext) {
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        // A cover edit refreshes all effects and clips; other edits refresh only the one effect,
        // found by the copy's group id and index.
        if (isCover) {
            refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
        } else {
            refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT;
            refreshEvent.effect = EffectUtils.getEffect(taskContext.getStoryboard(), subtitleInfo.groupId, subtitleInfo.mIndex);
        }
        return refreshEvent;
    }
}
