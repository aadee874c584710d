/*
 * Forwards each sticker selection, given as a string and a LatestData, to
 * StickerBoard.onStickerChosen along with the board passed in at construction.
 */
package com.selvanex.teldedex.editorx.board.effect.sticker;

import com.selvanex.teldedex.templatex.latest.LatestData;

class LatestDataCallback implements StickerCallback {
    private final StickerBoard board;

    public LatestDataCallback(StickerBoard stickerBoard) {
        this.board = stickerBoard;
    }

    @Override
    public void onStickerSelected(String str, LatestData latestData) {
        StickerBoard.onStickerChosen(this.board, str, latestData);
    }
}
