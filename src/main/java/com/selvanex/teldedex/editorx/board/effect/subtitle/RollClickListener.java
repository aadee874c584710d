/*
 * Ties one effect item to the roll adapter. Tapping its view hands back that exact item and the
 * tapped view to the adapter's click handler.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle;

import android.view.View;

import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;

class RollClickListener implements View.OnClickListener {
    private final SubtitleRollAdapter adapter;
    private final EffectItem item;

    public RollClickListener(SubtitleRollAdapter subtitleRollAdapter, EffectItem effectItem) {
        adapter = subtitleRollAdapter;
        item = effectItem;
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClicked(item, v);
    }
}
