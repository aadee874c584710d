/*
 * Hands the bottom dialog's dismiss event to WaterMarkBoardView.handleDismiss, passing the board
 * view given at construction.
 */
package com.selvanex.teldedex.editorx.board.clip.watermark;

import com.selvanex.teldedex.xyui.aexport.XYBottomDialog;

class WatermarkDismissListener implements XYBottomDialog.DismissListener {
    private final WaterMarkBoardView owner;
    public WatermarkDismissListener(WaterMarkBoardView owner){this.owner = owner;}
    @Override
    public void onDismiss() {
        WaterMarkBoardView.handleDismiss(owner);
    }
}
