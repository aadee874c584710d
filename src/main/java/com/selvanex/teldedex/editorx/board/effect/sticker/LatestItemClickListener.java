/*
 * Click listener that captures an adapter, a LatestData item, its RelativeLayout and a position
 * when built, then on each click hands all four plus the clicked view to
 * StickerLatestAdapter.dispatchClick.
 */
package com.selvanex.teldedex.editorx.board.effect.sticker;

import android.view.View;
import android.widget.RelativeLayout;

import com.selvanex.teldedex.templatex.latest.LatestData;

class LatestItemClickListener implements View.OnClickListener {
    private final StickerLatestAdapter adapter;
    private final LatestData data;
    private final RelativeLayout layout;
    /**
     * Fixed at construction, so a click reports the position the listener was built with even if
     * the adapter's items later move.
     */
    private final int position;

    public LatestItemClickListener(StickerLatestAdapter stickerLatestAdapter, LatestData latestData, RelativeLayout relativeLayout, int i) {
        this.adapter = stickerLatestAdapter;
        this.data = latestData;
        this.layout = relativeLayout;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        StickerLatestAdapter.dispatchClick(this.adapter, this.data, this.layout, this.position, view);
    }
}
