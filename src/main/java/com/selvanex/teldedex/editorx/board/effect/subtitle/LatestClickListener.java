/*
 * Binds one recent-use entry to its adapter. A tap on the row's view then reports that specific
 * entry, together with the tapped view, to the adapter's item handler.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle;

import android.view.View;

import com.selvanex.teldedex.templatex.latest.LatestData;

class LatestClickListener implements View.OnClickListener {
    private final SubtitleLatestAdapter adapter;
    private final LatestData data;

    public LatestClickListener(SubtitleLatestAdapter subtitleLatestAdapter, LatestData latestData) {
        adapter = subtitleLatestAdapter;
        data = latestData;
    }

    @Override
    public void onClick(View view) {
        adapter.onItemClicked(data, view);
    }
}
