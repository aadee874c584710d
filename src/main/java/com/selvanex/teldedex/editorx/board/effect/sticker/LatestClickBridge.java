/*
 * Forwards each click from a StickerLatestAdapter to StickerGroupAdapter.onLatestItemClick,
 * together with the adapter it was built for. The owner can then move that adapter's position and
 * pass it to notifyOtherAdapters.
 */
package com.selvanex.teldedex.editorx.board.effect.sticker;

import android.view.View;

import com.selvanex.teldedex.templatex.latest.LatestData;

class LatestClickBridge implements StickerLatestAdapter.StickerLatestListener {
    private final StickerGroupAdapter owner;
    private final StickerLatestAdapter adapter;

    public LatestClickBridge(StickerGroupAdapter classObj, StickerLatestAdapter latestAdapter) {
        this.owner = classObj;
        this.adapter = latestAdapter;
    }

    @Override
    public void onItemClick(View view, LatestData latestData, int position, int proportion) {
        owner.onLatestItemClick(adapter, view, latestData, position, proportion);
    }
}
