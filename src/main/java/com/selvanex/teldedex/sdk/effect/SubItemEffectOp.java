/*
 * Makes sure one effect carries a sub item of a given type backed by a media file. executeSync
 * resolves the effect by group id and index and prepares it with EffectUtils.ensureSubItem. It
 * returns early when a sub item of that type already exists at layer 0; otherwise it builds a
 * QEffectSubItemSource from MediaSourceInfo and sets it on the effect. The op offers no undo,
 * reports no change events, and its refresh targets the same effect.
 */
package com.selvanex.teldedex.sdk.effect;

import teldedex.engine.clip.QEffect;
import teldedex.engine.clip.QMediaSource;

import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.work.BaseTask.ChangeEvent;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshEvent;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshType;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import java.util.List;

public class SubItemEffectOp extends ClipEvent {
    private int effectIndex;
    /**
     * Type and media path of the sub item to add.
     */
    private MediaSourceInfo subItemSource;

    public SubItemEffectOp(int index, EffectDataModel effectDataModel, MediaSourceInfo subItemSource) {
        try {
            // If cloning throws, the trace is printed and the model field is not assigned from
            // this argument.
            this.effectDataModel = effectDataModel.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        this.effectIndex = index;
        this.subItemSource = subItemSource;
    }

    @Override
    public boolean executeSync(TaskContext context) {
        QEffect clip = EffectUtils.getEffect(context.getStoryboard(), this.effectDataModel.groupId, this.effectIndex);
        if (clip == null) {
            return false;
        }
        // A nonzero result from ensureSubItem stops the op before any sub item is looked up or
        // added.
        if (EffectUtils.ensureSubItem(clip) != 0) {
            return false;
        }
        // An existing sub item of the same type at layer 0 counts as success, so a repeated run
        // does not set the source again.
        QEffect subEffect = clip.getSubItemEffect(QEffect.getSubItemType(MediaSourceInfo.getSubItemType(this.subItemSource)), 0.0f);
        if (subEffect != null) {
            return true;
        }
        QEffect.QEffectSubItemSource qEffectSubItemSource = new QEffect.QEffectSubItemSource();
        qEffectSubItemSource.m_fLayerID = 0.0f;
        // The layer and subtype match the lookup above, so a later run finds this sub item.
        qEffectSubItemSource.m_nEffctSubType = QEffect.getSubItemType(MediaSourceInfo.getSubItemType(this.subItemSource));
        qEffectSubItemSource.m_nFrameType = 1;
        qEffectSubItemSource.m_mediaSource = new QMediaSource(0, false, MediaSourceInfo.getMediaPath(this.subItemSource));
        qEffectSubItemSource.m_nEffectMode = 1;
        // The engine returns 0 on success; any other code fails the op.
        int setResult = clip.setSubItemSource(qEffectSubItemSource);
        if (setResult == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean supportUndo() {
        return false;
    }

    @Override
    public List<ChangeEvent> getChangeEvents() {
        return null;
    }

    @Override
    public boolean executeAsync(TaskContext context) {
        return false;
    }

    @Override
    public int getGroupId() {
        return this.effectDataModel.groupId;
    }

    @Override
    public RefreshEvent createRefreshEvent(TaskContext context) {
        QEffect effect = EffectUtils.getEffect(context.getStoryboard(), getGroupId(), this.effectIndex);
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.refreshType = RefreshType.TYPE_REFRESH_EFFECT;
        refreshEvent.effect = effect;
        return refreshEvent;
    }

    /**
     * Immutable pair of sub item type and media path, read through static accessors that take the
     * instance as an argument.
     */
    public static class MediaSourceInfo {
        private long subItemType;
        private String mediaPath;

        public MediaSourceInfo(long subItemType, String mediaPath) {
            this.subItemType = subItemType;
            this.mediaPath = mediaPath;
        }

        public static long getSubItemType(MediaSourceInfo mediaSourceInfo) {
            return mediaSourceInfo.subItemType;
        }

        public static String getMediaPath(MediaSourceInfo mediaSourceInfo) {
            return mediaSourceInfo.mediaPath;
        }
    }

}
