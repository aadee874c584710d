package com.selvanex.teldedex.editorx.board.effect.mosaic;

/**
 * Buttons of the mosaic action bar: close, add, replace, copy, key frame and delete.
 */
public interface EffectActionListener {
    void onClose();

    void onAddMosaic();

    void onReplace();

    void onCopy();

    void onKeyFrame();

    void onDelete();
}
