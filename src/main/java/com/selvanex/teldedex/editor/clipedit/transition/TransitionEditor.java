/*
 * Applies one transition effect to the storyboard's clips, either to every clip but the last or
 * only to the selected clips, chosen by a flag set through setApplyToAll. For each target clip it
 * builds a fresh EffectInfo, applies it as a CrossInfo with a duration of 1000 through ClipEditor,
 * and marks the engine dirty on success, then posts a ClipSelection event.
 */
package com.selvanex.teldedex.editor.clipedit.transition;

import teldedex.engine.storyboard.QStoryboard;

import android.text.TextUtils;

import com.selvanex.teldedex.editor.clipedit.ClipEditorBase;
import com.selvanex.teldedex.editor.common.model.EffectInfo;
import com.selvanex.teldedex.editor.preview.data.ClipSelection;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.util.RandomUtils;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.model.clip.CrossInfo;

import org.greenrobot.eventbus.EventBus;

public class TransitionEditor extends ClipEditorBase {
    /**
     * Set by the ops view's toggle; picks between the all-clips branch and the selected-clips
     * branch of applyToClips.
     */
    private boolean applyToAll = false;

    /**
     * When the effect has more than one child, mChildIndex gets a random value from RandomUtils
     * between 0 and childCount - 1; with one child or fewer it keeps its default.
     */
    public static EffectInfo createEffectInfo(String effectPath) {
        EffectInfo effectInfo = new EffectInfo();
        effectInfo.mEffectPath = effectPath;
        int childCount = EffectIdHelper.getChildCount(effectPath);
        if (childCount > 1) {
            effectInfo.mChildIndex = RandomUtils.randomInt(0, childCount - 1);
        }
        return effectInfo;
    }

    /**
     * Only the argument's effect path is used; each target clip gets its own createEffectInfo, so
     * a multi-child effect may use a different child on each clip. The last clip is always
     * skipped.
     */
    public void applyToClips(EffectInfo effectInfo) {
        if (this.applyToAll) {
            QStoryboard storyboard = getStoryboard();
            if (storyboard != null) {
                int clipCount = storyboard.getClipCount();
                for (int i = 0; i < clipCount; i++) {
                    if (!isLastClip(i)) {
                        applyToClip(getStoryboard(), 1000, i, createEffectInfo(effectInfo.mEffectPath));
                    }
                }
            }
            EventBus.getDefault().post(new ClipSelection(2));
        } else {
            for (Integer clip : getSelectedClips()) {
                int index = clip.intValue();
                if (!isLastClip(index)) {
                    applyToClip(getStoryboard(), 1000, index, createEffectInfo(effectInfo.mEffectPath));
                }
            }
            EventBus.getDefault().post(new ClipSelection(1, getSelectedClips()));
        }
    }

    /**
     * Returns false without marking the engine dirty when the cross could not be applied.
     */
    private boolean applyToClip(QStoryboard qStoryboard, int duration, int clipIndex, EffectInfo effectInfo) {
        if (!applyCross(qStoryboard, effectInfo, duration, clipIndex)) {
            return false;
        }
        EngineHolder.markDirty(true);
        return true;
    }

    private boolean applyCross(QStoryboard qStoryboard, EffectInfo effectInfo, int duration, int clipIndex) {
        if (qStoryboard == null || effectInfo == null || clipIndex < 0) {
            return false;
        }
        String effectPath = effectInfo.mEffectPath;
        // An empty path forces the duration to 0, whatever value the caller passed.
        if (TextUtils.isEmpty(effectPath)) {
            duration = 0;
        }
        return ClipEditor.applyCrossInfo(qStoryboard, clipIndex, new CrossInfo(effectPath, duration, effectInfo.mChildIndex));
    }

    public void setApplyToAll(boolean applyToAll) {
        this.applyToAll = applyToAll;
    }

    /**
     * With no storyboard the count is 0, so only index -1 counts as last.
     */
    public boolean isLastClip(int clipIndex) {
        return clipIndex == (getStoryboard() != null ? ClipEditor.getClipCount(getStoryboard()) : 0) - 1;
    }
}
