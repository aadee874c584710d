/*
 * Passes each adapter item click, with its adapter, view and position, to
 * WaterMarkBoardView.handleItemClick along with the board view given at construction.
 */
package com.selvanex.teldedex.editorx.board.clip.watermark;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class WatermarkItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final WaterMarkBoardView owner;
    public WatermarkItemClickListener(WaterMarkBoardView owner){this.owner=owner;}
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        WaterMarkBoardView.handleItemClick(owner,baseQuickAdapter,view,i);
    }
}
