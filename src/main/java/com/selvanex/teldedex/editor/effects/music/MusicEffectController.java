/*
 * Manages a group of music clips on a storyboard. Each clip is added as an EffectDataModel built
 * from a timeline range and a source range, then resized or committed. Every change is reported to
 * the playback listener as an EffectItem tagged 0 after an add, 1 after a resize and 2 before a
 * commit. The selected clip index lives in selectedIndex, with stateChanged and anchorPosition
 * beside it, all of which the operation view reads when it redraws. selectEffect refreshes
 * anchorPosition through the subclass's computeTrackIndex and then calls onSelectionChanged. The
 * free room for a new clip is measured from every model's destination range against the storyboard
 * duration.
 */
package com.selvanex.teldedex.editor.effects.music;

import teldedex.engine.clip.QEffect;

import com.selvanex.teldedex.common.model.Range;
import com.selvanex.teldedex.common.utils.RangeUtils;
import com.selvanex.teldedex.editor.effects.BaseEffect;
import com.selvanex.teldedex.editor.model.VipItemInfo;
import com.selvanex.teldedex.editor.player.items.EffectItem;
import com.selvanex.teldedex.editor.player.listeners.PlaybackListener;
import com.selvanex.mobile.engine.clip.util.BubbleTextUtil;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;

import java.util.ArrayList;

public abstract class MusicEffectController extends BaseEffect {
    /**
     * Set by selectEffect whenever the selection moves, and cleared by the view's setState, so the
     * view redraws even when its numeric state is unchanged.
     */
    public volatile boolean stateChanged = false;
    /**
     * Index into this group's models, or -1 when no clip is selected.
     */
    public volatile int selectedIndex = -1;
    /**
     * Holds computeTrackIndex's result after a selection change, or the value last passed to
     * adjustSelectedRange.
     */
    public volatile int anchorPosition = 0;

    public abstract int computeTrackIndex();

    public abstract void applyEffectChange();

    public void onSelectionChanged() {
    }

    // i, i2: position and length on the timeline; i3, i4: start and length in the source file.
    public final EffectDataModel addMusicEffect(String str, int i, int i2, int i3, int i4, int i5) {
        // i5 becomes the clip's volume, and the model is tagged with this controller's group id.
        EffectDataModel effectDataModel = new EffectDataModel();
        effectDataModel.setSrcRange(new VeRange(i3, i4));
        effectDataModel.setDestRange(new VeRange(i, i2));
        effectDataModel.setEffectPath(str);
        effectDataModel.audioVolume = i5;
        effectDataModel.groupId = getGroupId();
        EffectDataModel addModel = addModel(effectDataModel);
        // A null from addModel means the model was not added, so the listener is left alone and
        // null is returned.
        if (addModel != null) {
            int effectCount = EffectUtils.getEffectCount(getStoryboard().getDataClip(), getGroupId());
            if (effectCount > 0) {
                // The last effect in the group (count - 1) is taken as the one just added and sent
                // to the listener with index 0; with a count of zero nothing is reported.
                QEffect effectByGroup = EffectUtils.getEffectByGroup(getStoryboard().getDataClip(), getGroupId(), effectCount - 1);
                PlaybackListener playbackListener = this.listener;
                if (playbackListener != null) {
                    playbackListener.addEffect(new EffectItem().setIndex(0).setEffect(effectByGroup));
                }
            }
            return addModel;
        }
        return null;
    }

    @Override
    public final void setEditor(VipItemInfo vipItemInfo) {
        super.setEditor(vipItemInfo);
        for (EffectDataModel next : getEffectModels()) {
            // A stored length of -1 is replaced by the full storyboard duration, e.g. 30000 for a
            // 30000 ms storyboard.
            if (next != null && next.getDestRange().getmTimeLength() == -1) {
                next.getDestRange().setmTimeLength(getStoryboard().getDuration());
            }
        }
    }

    private boolean isSourceShorter(Range range, EffectDataModel effectDataModel) {
        VeRange srcRange;
        // True only when both arguments and the source range exist and the source is strictly
        // shorter, e.g. source 8000 against range 10000; equal lengths give false.
        if (range == null || effectDataModel == null || (srcRange = effectDataModel.getSrcRange()) == null || srcRange.getmTimeLength() >= range.getmTimeLength()) {
            return false;
        }
        return true;
    }

    // Returns whether an effect is selected after the change.
    public final boolean selectEffect(int i) {
        // Reselecting the current index changes nothing, so anchorPosition is not recomputed and
        // onSelectionChanged does not run again. The result is still true for any index of 0 or
        // more.
        if (i != this.selectedIndex) {
            this.selectedIndex = i;
            this.stateChanged = true;
            this.anchorPosition = computeTrackIndex();
            onSelectionChanged();
        }
        return this.selectedIndex >= 0;
    }

    public final boolean resizeSelectedEffect() {
        // The listener is told with index 2 before commitEffectAt runs, and the commit's result is
        // returned.
        QEffect effectByGroup = EffectUtils.getEffectByGroup(getStoryboard().getDataClip(), getGroupId(), this.selectedIndex);
        PlaybackListener playbackListener = this.listener;
        if (playbackListener != null) {
            playbackListener.addEffect(new EffectItem().setIndex(2).setEffect(effectByGroup));
        }
        return commitEffectAt(this.selectedIndex);
    }

    public final boolean resizeEffect(int i, Range range) {
        // The flag from isSourceShorter goes to commitResize, and the listener hears index 1 only
        // after a successful commit that also finds the effect.
        if (!commitResize(i, range, isSourceShorter(range, getModelAt(i)))) {
            return false;
        }
        QEffect effectByGroup = EffectUtils.getEffectByGroup(getStoryboard().getDataClip(), getGroupId(), i);
        PlaybackListener playbackListener = this.listener;
        if (playbackListener != null && effectByGroup != null) {
            playbackListener.addEffect(new EffectItem().setIndex(1).setEffect(effectByGroup));
        }
        return true;
    }

    public final boolean resizeEffectAt(int i) {
        if (this.listener != null) {
            this.listener.addEffect(new EffectItem().setIndex(2).setEffect(EffectUtils.getEffectByGroup(getStoryboard().getDataClip(), getGroupId(), i)));
        }
        return commitEffectAt(i);
    }

    /**
     * Applies i as the selected clip's volume and stores it in anchorPosition, which setState(1)
     * later hands to the waveform view. Nothing happens when no clip is selected.
     */
    public final void adjustSelectedRange(int i) {
        if (this.selectedIndex >= 0) {
            setEffectVolume(this.selectedIndex, i);
            this.anchorPosition = i;
        }
    }

    public final int getAvailableLength(int i) {
        // Destination ranges are copied into Range objects, skipping nulls, and passed with i and
        // the storyboard duration to RangeUtils.getFreeLength. Callers compare the result with 500
        // ms.
        ArrayList<VeRange> copyDestRanges = BubbleTextUtil.copyDestRanges(getEffectModels());
        ArrayList<Range> arrayList = new ArrayList<>();
        if (copyDestRanges != null) {
            for (VeRange veRange : copyDestRanges) {
                if (veRange != null) {
                    arrayList.add(new Range(veRange.getmPosition(), veRange.getmTimeLength()));
                }
            }
        }
        return RangeUtils.getFreeLength(arrayList, i, getStoryboard().getDuration());
    }

    public void setAudioPlayback(boolean z) {
        PlaybackListener playbackListener = this.listener;
        if (playbackListener != null) {
            playbackListener.setOverlayVisible(z);
        }
    }

    public boolean hasEffectAt(int i) {
        for (EffectDataModel model : getEffectModels()) {
            // Matches only a clip whose start position equals i exactly, not one that merely
            // covers i.
            if (model.getDestRange().getmPosition() == i) {
                return true;
            }
        }
        return false;
    }

    public void setTouchPausable(boolean z) {
        PlaybackListener playbackListener = this.listener;
        if (playbackListener != null) {
            playbackListener.setTouchDownPausable(z);
        }
    }

    public final EffectDataModel getSelectedModel() {
        // Uses selectedIndex as it stands, so the lookup is made with -1 when nothing is selected.
        return getModelAt(this.selectedIndex);
    }
}
