package com.selvanex.teldedex.editorx.board.clip.watermark;

import android.graphics.drawable.Drawable;

/**
 * One entry of the watermark list. kind: 1 remove, 2 the user's own image, 3 add an image,
 * 4 and 5 the default watermark (Chinese and English).
 */
class WaterMarkItem {
    int kind;
    /** The VIP state of the entry's feature. */
    int vipStatus;
    int iconRes;
    int bgRes;
    Drawable bgDrawable;
    String label;
    String path;
    int widthPx;
}
