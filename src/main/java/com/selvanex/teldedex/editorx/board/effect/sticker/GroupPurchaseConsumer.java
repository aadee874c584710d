/*
 * Holds a sticker click's context (adapter, item, positions, search flag) while the lock dialog's
 * result is pending. When the result arrives, it hands that result with the context to
 * StickerGroupClickListener.onLockResult, which finishes the click only on true.
 */
package com.selvanex.teldedex.editorx.board.effect.sticker;

import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;

class GroupPurchaseConsumer implements io.reactivex.functions.Consumer {
    private final StickerGroupClickListener listener;
    private final StickerRlvAdapter adapter;
    private final EffectItem item;
    private final int position;
    private final int subPosition;
    private final boolean reportInfo;

    public GroupPurchaseConsumer(StickerGroupClickListener listener, StickerRlvAdapter adapter, EffectItem effectItem, int position, int proportion, boolean isFromSearch) {
        this.listener = listener;
        this.adapter = adapter;
        this.item = effectItem;
        this.position = position;
        this.subPosition = proportion;
        this.reportInfo = isFromSearch;
    }

    @Override
    public void accept(Object obj) {
        // The emitted value is cast to Boolean and passed on as the unlocked flag.
        listener.onLockResult(adapter, item, position, subPosition, reportInfo, (Boolean) obj);
    }
}
