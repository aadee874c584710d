/*
 * Click handler for one item in the subtitle animation pager: it keeps the item and position it
 * was built with and passes them to SubtitleAnimItemPagerAdapter.onItemClicked, item first and
 * position second, with the clicked view.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import android.view.View;

import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;

class SubtitleAnimItemClickListener implements View.OnClickListener {
    private final SubtitleAnimItemPagerAdapter adapter;
    private final EffectItem listener;
    private final int position;

    public SubtitleAnimItemClickListener(SubtitleAnimItemPagerAdapter adapter, EffectItem listener, int position) {
        this.adapter = adapter;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClicked(listener, position, v);
    }
}
