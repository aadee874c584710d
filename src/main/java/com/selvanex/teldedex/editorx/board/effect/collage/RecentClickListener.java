/*
 * Pairs one recent-template entry with its adapter and, on click, hands both plus the clicked view
 * to the static RecentAdapter.onRecentClick, so the adapter decides what the tap does.
 */
package com.selvanex.teldedex.editorx.board.effect.collage;

import android.view.View;

import com.selvanex.teldedex.editorx.board.effect.collage.PhotoPanel.RecentAdapter;
import com.selvanex.teldedex.templatex.latest.LatestData;

/**
 * 最近模板的点击事件回调。
 */
class RecentClickListener implements View.OnClickListener {
    private final LatestData latestData;
    private final RecentAdapter recentAdapter;

    public RecentClickListener(RecentAdapter recentAdapter, LatestData latestData) {
        this.recentAdapter = recentAdapter;
        this.latestData = latestData;
    }

    @Override
    public void onClick(View v) {
        RecentAdapter.onRecentClick(recentAdapter, latestData, v);
    }
}
