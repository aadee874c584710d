/*
 * Holds a latest-page item and its position, and on a click passes them with the clicked view to
 * FxLatestAdapter.onItemClicked.
 */
package com.selvanex.teldedex.editorx.board.effect.fx;

import android.view.View;

import com.selvanex.teldedex.templatex.latest.LatestData;

class FxLatestClickListener implements View.OnClickListener {
    private final FxLatestAdapter adapter;
    private final LatestData data;
    private final int position;

    public FxLatestClickListener(FxLatestAdapter adapter2, LatestData latestData, int i) {
        this.adapter = adapter2;
        this.data = latestData;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.onItemClicked(this.data, this.position, view);
    }
}
