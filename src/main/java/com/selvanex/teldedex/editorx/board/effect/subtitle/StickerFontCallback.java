/*
 * Receives a chosen sticker file path and its recent-use record and forwards both to the subtitle
 * style editor's font-chosen handler. This is how selections made in the effect pages reach the
 * editor.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle;

import com.selvanex.teldedex.editorx.board.effect.sticker.StickerCallback;
import com.selvanex.teldedex.templatex.latest.LatestData;

class StickerFontCallback implements StickerCallback {
    private final SubtitleStyleEditView editView;

    public StickerFontCallback(SubtitleStyleEditView subtitleStyleEditView) {
        editView = subtitleStyleEditView;
    }

    @Override
    public void onStickerSelected(String filePath, LatestData latestData) {
        SubtitleStyleEditView.onFontChosen(editView, filePath, latestData);
    }
}
