/*
 * Music controller for effect group 1. It keeps two toggle flags that the operation view flips and
 * turns into icons, resetting both when the new selection has no effect. It reports the selected
 * clip's volume as its track index, and applyEffectChange clears the enabled flag on the selected
 * effect.
 */
package com.selvanex.teldedex.editor.effects.music;

import teldedex.engine.clip.QEffect;

import com.selvanex.teldedex.common.model.Range;
import com.selvanex.mobile.engine.clip.util.EffectUtils;

public class MusicEffectEditor extends MusicEffectController {
    /**
     * Read by MusicOperationView to choose the fade-in and fade-out icons, and reset to false by
     * onSelectionChanged.
     */
    public boolean firstToggleOn = false;
    public boolean secondToggleOn = false;

    @Override
    public void onSelectionChanged() {
        super.onSelectionChanged();
        if (EffectUtils.getEffectByGroup(getStoryboard().getDataClip(), getGroupId(), this.selectedIndex) == null) {
            this.firstToggleOn = false;
            this.secondToggleOn = false;
        }
    }

    // Looks up the selected effect but always rejects the toggle.
    public final boolean checkToggle(boolean z, boolean z2, Range range) {
        EffectUtils.getEffectByGroup(getStoryboard().getDataClip(), getGroupId(), this.selectedIndex);
        return false;
    }

    @Override
    public int getGroupId() {
        return 1;
    }

    @Override
    public int computeTrackIndex() {
        // The volume returned here is what selectEffect stores in anchorPosition.
        return EffectUtils.getVolume(getStoryboard(), getGroupId(), this.selectedIndex);
    }

    @Override
    public void applyEffectChange() {
        QEffect effectByGroup = EffectUtils.getEffectByGroup(getStoryboard().getDataClip(), getGroupId(), this.selectedIndex);
        if (effectByGroup != null) {
            EffectUtils.setEnabledFlag(effectByGroup, false);
        }
    }
}
