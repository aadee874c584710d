/*
 * Click listener that keeps the adapter, item layout, item and bind-time index, and passes them to
 * EffectPreSetAdapter.dispatchClick on each tap.
 */
package com.selvanex.teldedex.editorx.board.effect.preset;

import android.view.View;
import android.widget.RelativeLayout;

import com.selvanex.mobile.component.template.model.XytInfo;

class PresetClickHandler implements View.OnClickListener {
    private final EffectPreSetAdapter adapter;
    private final RelativeLayout layout;
    private final XytInfo info;
    /**
     * Fixed when the row is bound, so it can be out of date if mData changes before the next bind.
     */
    private final int index;

    public PresetClickHandler(EffectPreSetAdapter adapter, RelativeLayout layout, XytInfo info, int index) {
        this.adapter = adapter;
        this.layout = layout;
        this.info = info;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        EffectPreSetAdapter.dispatchClick(adapter, layout, info, index, v);
    }
}
