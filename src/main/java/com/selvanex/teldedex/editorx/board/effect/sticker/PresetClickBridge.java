/*
 * Forwards each selection from an EffectPreSetAdapter to StickerGroupAdapter.onPresetItemClick,
 * with the adapter it was built for. The owner can then move that adapter's position along with
 * storing the selection.
 */
package com.selvanex.teldedex.editorx.board.effect.sticker;

import android.view.View;

import com.selvanex.teldedex.editorx.board.effect.preset.EffectPreSetAdapter;
import com.selvanex.mobile.component.template.model.XytInfo;

class PresetClickBridge implements EffectPreSetAdapter.PresetSelectListener {
    private final StickerGroupAdapter owner;
    private final EffectPreSetAdapter adapter;

    public PresetClickBridge(StickerGroupAdapter classObj, EffectPreSetAdapter effectPreSetAdapter) {
        this.owner = classObj;
        this.adapter = effectPreSetAdapter;
    }

    @Override
    public void onItemSelected(View view, XytInfo xytInfo, int position, int proportion) {
        // View, XytInfo and both positions are passed on unchanged.
        owner.onPresetItemClick(adapter, view, xytInfo, position, proportion);
    }
}
