package com.selvanex.teldedex.editorx.board.clip.bg;

import com.selvanex.mobile.engine.model.clip.ClipBgData;

/**
 * Applies the background chosen in the background panel to the selected clip.
 */
public interface BackgroundListener {

    /** The background of the selected clip. */
    ClipBgData getCurrentBgData();

    void onBgDataChanged(ClipBgData clipBgData);

    /** A blurred copy of the clip as background, blurValue 0..100. */
    void onColorSelected(String templateCode, int blurValue, boolean isGL, boolean forceRefresh);

    /** One colour (an array of one) or a gradient at the given angle. */
    void onGradientSelected(String templateCode, int[] gradientColors, int orientation, boolean isGL, boolean forceRefresh);

    /** An image file as background, blurred by blurValue. */
    void onMediaSelected(String templateCode, String filePath, int blurValue, boolean isGL, boolean forceRefresh);

    /** The panel was closed with its done button. */
    void onFinish();
}
