/*
 * Click handler that stores an adapter, a list position and an effect item at creation and, on
 * each click, passes all three plus the clicked view to the adapter's selectItem.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font;

import android.view.View;

import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;

class FontItemClickListener implements View.OnClickListener {

    private final FontAdapter adapter;
    /**
     * Fixed when the listener is built, so it is the position the item had at that moment.
     */
    private final int position;
    private final EffectItem item;

    public FontItemClickListener(FontAdapter adapter, int position, EffectItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.selectItem(position, item, v);
    }
}
