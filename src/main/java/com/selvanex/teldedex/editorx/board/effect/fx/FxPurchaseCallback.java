/*
 * Receives the result of the lock dialog and hands it, together with the item, position and flag
 * captured at the tap, to FxItemClickListener.
 */
package com.selvanex.teldedex.editorx.board.effect.fx;

import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;

import io.reactivex.functions.Consumer;

class FxPurchaseCallback implements Consumer {
    private final FxItemClickListener outer;
    private final FxRlvAdapter adapter;
    private final EffectItem item;
    private final int position;
    private final boolean refresh;

    public FxPurchaseCallback(FxItemClickListener outer, FxRlvAdapter adapter, EffectItem item, int position, boolean refresh) {
        this.outer = outer;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.refresh = refresh;
    }

    @Override
    public void accept(Object bool) {
        // The value must be a Boolean; any other type fails this cast.
        FxItemClickListener.handleResultSafe(outer, adapter, item, position, refresh, (Boolean) bool);
    }
}
