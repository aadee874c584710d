/*
 * Single-method listener that receives a chosen sticker's file path with its LatestData.
 */
package com.selvanex.teldedex.editorx.board.effect.sticker;

import com.selvanex.teldedex.templatex.latest.LatestData;

public interface StickerCallback {

    public void onStickerSelected(String path, LatestData latestData);
}
