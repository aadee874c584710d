/*
 * Sets the text of a subtitle bubble effect attached to one clip. executeSync applies text and
 * executeAsync applies fallbackText, both through applyEffectText. That method edits a cloned
 * effect model, lays it out again and pushes it to the first effect on the chosen track. When the
 * engine update fails, the model's text is set back to the other string. Either run asks for a
 * refresh of all effects and clips.
 */
package com.selvanex.teldedex.sdk.edit.action;

import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QEffect;

import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.util.helper.EffectHelper;
import com.selvanex.mobile.engine.util.helper.EffectPosHelper;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.clip.util.BubbleTextUtil;

import java.util.List;

/**
 * 字幕效果
 */
public class EffectTextAction extends ClipAddTask {
    private String text;
    private String fallbackText;
    private int trackIndex;
    private EffectDataModel effectModel;
    private QEffect effect;
    private int clipIndex;

    @Override
    public boolean executeSync(TaskContext ctx) {
        // effectModel is null only when cloning in the constructor failed; nothing is applied
        // then.
        if (effectModel == null) return false;
        effect = null;
        return applyEffectText(ctx, text, fallbackText);
    }

    @Override
    public boolean isTrackable() {
        // Trackable only when there is a second string for executeAsync to apply.
        return fallbackText != null;
    }

    @Override
    public int getOpType() {
        return 32;
    }

    @Override
    public boolean executeAsync(TaskContext ctx) {
        effect = null;
        // Follows the same path as executeSync with the strings swapped, so fallbackText is
        // applied and text is what the model falls back to on failure.
        return applyEffectText(ctx, fallbackText, text);
    }

    @Override
    public boolean supportsReload() {
        return true;
    }

    private boolean applyEffectText(TaskContext ctx, String targetText, String revertText) {
        QClip clip = ClipEditor.getClip(ctx.getStoryboard(), this.clipIndex);
        VeMSize displaySize = StoryboardUtil.getStreamSize(ctx.getStoryboard());
        // Index 0 picks the first effect on track trackIndex of the clip.
        this.effect = EffectHelper.getClipEffect(clip, this.trackIndex, 0);
        EffectDataModel model = this.effectModel;
        // The text goes into the cloned model before the engine update, which is why a failed
        // update must put revertText back.
        model.getScaleRotateViewState().setTextBubbleText(targetText);
        EffectPosInfo position = EffectPosHelper.getEffectPosInfo(ctx.getExportSize());
        EffectPosInfo savePos = model.getScaleRotateViewState().mEffectPosInfo;
        // When a position can be derived from the export size, the saved position is overwritten
        // and the bubble is laid out again at its default. When it is null, the existing position
        // stays.
        if (position != null) {
            savePos.save(position);
            BubbleTextUtil.layoutBubbleTextDefault(model.getScaleRotateViewState(), model.getEffectPath(), ctx.getExportSize());
        }
        // A non-zero result from updateEffect means failure.
        if (EffectHelper.updateEffect(this.effect, model, displaySize, false) != 0) {
            model.getScaleRotateViewState().setTextBubbleText(revertText);
            return false;
        }
        return true;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    public EffectTextAction(int clipIndex, int trackIndex, EffectDataModel effectDataModel, String text, String fallbackText) {
        this.clipIndex = clipIndex;
        this.trackIndex = trackIndex;
        try {
            // A failed clone is swallowed and leaves effectModel null, which makes executeSync
            // return false.
            this.effectModel = effectDataModel.clone();
        } catch (Throwable throwable) {
            // ignore
        }
        this.text = text;
        this.fallbackText = fallbackText;
    }

    @Override
    public boolean canSwapStoryboard() {
        return false;
    }

    @Override
    public List<BaseTask.ChangeEvent> buildModifyList() {
        return null;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext ctx) {
        RefreshHandler.RefreshEvent event = new RefreshHandler.RefreshEvent();
        event.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
        return event;
    }
}
