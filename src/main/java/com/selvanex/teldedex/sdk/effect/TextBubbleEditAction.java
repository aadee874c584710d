/*
 * Applies a text bubble to one effect, meaning its text, its font and the position that results
 * from layout, and keeps a cloned model in step. executeSync applies the cloned old bubble and
 * executeAsync applies the cloned new one, both through applyBubble. applyBubble works on a clone
 * of the view state: it lays the text out, pushes it to the engine, and copies the bubble and
 * position back into the model only after the engine returns 0. In key frame mode, when key frame
 * ranges exist, it also writes the scaled rectangle to the effect and applies the key frames
 * again. A null new bubble makes the action not undoable.
 */
package com.selvanex.teldedex.sdk.effect;

import teldedex.engine.clip.QEffect;

import com.selvanex.mobile.engine.clip.EffectOperator;
import com.selvanex.mobile.engine.clip.util.BubbleTextUtil;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.geometry.RectUtils;
import com.selvanex.mobile.engine.kit.KitAttributeCodec;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.selvanex.mobile.engine.model.effect.TextBubbleInfo;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import java.util.ArrayList;
import java.util.List;

public class TextBubbleEditAction extends ClipEvent {
    private boolean mbTextModified;
    private boolean mbKeyFrameMode;
    /**
     * Passed to getRectArea in key frame mode; the constructor sets it to 1.0.
     */
    private float mScale;
    private TextBubbleInfo.TextBubble mNewTextBubble;
    private TextBubbleInfo.TextBubble mOldTextBubble;
    /**
     * Stored and returned by getEditType; applyBubble does not read it.
     */
    private TextEditType mEditType;
    private int mEffectIndex = 0;

    public enum TextEditType {
        DEFAULT, TEXT_EDITOR, TEXT_COLOR, STROKE_COLOR, STROKE_SIZE, SHADOW_ON, SHADOW_OFF, SHADOW_COLOR,
        SHADOW_SIZE, ALIGNMENT, FONT;

        /**
         * Lists every constant in declaration order.
         */
        private static final TextEditType[] allTypes = new TextEditType[] {
                DEFAULT, TEXT_EDITOR, TEXT_COLOR, STROKE_COLOR, STROKE_SIZE, SHADOW_ON, SHADOW_OFF, SHADOW_COLOR,
                SHADOW_SIZE, ALIGNMENT, FONT
        };
    }


    public TextEditType getEditType() {
        return this.mEditType;
    }

    public TextBubbleEditAction(int index, TextEditType editType, EffectDataModel effectDataModel, TextBubbleInfo.TextBubble oldTextBubble,
            TextBubbleInfo.TextBubble newTextBubble) {
        this.mScale = 1.0f;
        this.mEffectIndex = index;
        this.mEditType = editType;
        try {
            this.effectDataModel = effectDataModel.clone();
            // A null oldTextBubble throws here and is caught. effectDataModel is already cloned by
            // then, but mOldTextBubble and mNewTextBubble stay null.
            this.mOldTextBubble = oldTextBubble.clone();
            if (newTextBubble != null) {
                this.mNewTextBubble = newTextBubble.clone();
            }
        } catch (Throwable ignored) {
        }
    }

    public void setKeyFrameMode(boolean keyFrameMode) {
        this.mbKeyFrameMode = keyFrameMode;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext taskContext) {
        QEffect effect = EffectUtils.getEffect(taskContext.getStoryboard(), getGroupId(), this.mEffectIndex);
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT;
        refreshEvent.effect = effect;
        return refreshEvent;
    }

    public void setScale(float f) {
        this.mScale = f;
    }

    @Override
    public int getGroupId() {
        return this.effectDataModel.groupId;
    }

    @Override
    public boolean isUndoable() {
        // A null new bubble, as allowed by the constructor, makes the action not undoable.
        return this.mNewTextBubble != null;
    }

    public boolean isKeyFrameMode() {
        return this.mbKeyFrameMode;
    }

    public TextBubbleInfo.TextBubble getTextBubble() {
        if (this.effectDataModel.getScaleRotateViewState() != null) {
            // Returns the first bubble in the model's bubble list. With no view state, a new empty
            // TextBubble is returned that is not stored in the model.
            return this.effectDataModel.getScaleRotateViewState().mTextBubbleInfo.mTextBubbleList.get(0);
        }
        return new TextBubbleInfo.TextBubble();
    }

    public void setTextModified(boolean textModified) {
        this.mbTextModified = textModified;
    }

    @Override
    public boolean executeAsync(TaskContext context) {
        return applyBubble(context, this.mNewTextBubble);
    }

    @Override
    public boolean executeSync(TaskContext context) {
        return applyBubble(context, this.mOldTextBubble);
    }

    private boolean applyBubble(TaskContext context, TextBubbleInfo.TextBubble textBubble) {
        if (this.effectDataModel == null) {
            return false;
        }
        try {
            // Working on a clone keeps the model's view state unchanged if layout or the engine
            // update fails.
            ScaleRotateViewState clone = this.effectDataModel.getScaleRotateViewState().clone();
            clone.setTextBubbleText(textBubble.mText);
            clone.setFontPath(textBubble.mFontPath);
            // Lays out the new text and font for the clone with its style path and the export
            // size. The clone's position info is what the engine update below receives.
            BubbleTextUtil.layoutBubbleText(this.effectDataModel, clone, clone.mStylePath, context.getExportSize());
            int result = EffectOperator.updateTextBubble(context.getStoryboard(), getGroupId(), this.mEffectIndex, this.effectDataModel.getEffectPath(),
                    clone.mEffectPosInfo, textBubble);
            // Any nonzero engine result returns before the model is touched.
            if (result != 0) {
                return false;
            }
            if (this.effectDataModel.getScaleRotateViewState() != null) {
                // The bubble and position info are saved into the model only after success, so
                // getChangeEvents reports what the storyboard holds.
                this.effectDataModel.getScaleRotateViewState().mTextBubbleInfo.mTextBubbleList.get(0).save(textBubble);
                this.effectDataModel.getScaleRotateViewState().mEffectPosInfo.save(clone.mEffectPosInfo);
            }
            QEffect effect = EffectUtils.getEffect(context.getStoryboard(), getGroupId(), this.mEffectIndex);
            // Applies the model's kit attributes to the effect, which is fetched again after the
            // update.
            KitAttributeCodec.setEffectAttribute(this.effectDataModel.getKitEffectAttribute(), effect);
            // Needs both a non-null key frame range list and key frame mode. With mScale at 2.0,
            // the rectangle from getRectArea(2.0) is written before applyKeyFrames runs.
            if (this.effectDataModel.getKeyFrameRanges() != null && isKeyFrameMode()) {
                effect.setProperty(4208, RectUtils.rectFToQRect(clone.getRectArea(this.mScale)));
                EffectUtils.applyKeyFrames(effect, this.effectDataModel, false);
            }
            return true;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean canSwapStoryboard() {
        return false;
    }

    @Override
    public boolean supportsReload() {
        return true;
    }

    @Override
    public List<BaseTask.ChangeEvent> getChangeEvents() {
        List<BaseTask.ChangeEvent> changeEvents = new ArrayList();
        List arrayList = new ArrayList();
        arrayList.add(this.effectDataModel);
        // Reported as an update carrying the cloned model, whose bubble matches the last one
        // applied successfully.
        changeEvents.add(new BaseTask.EffectModifyData(BaseTask.ModifyType.MODIFY_TYPE_UPDATE, getGroupId(), arrayList));
        return changeEvents;
    }
}
