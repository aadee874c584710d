package com.selvanex.teldedex.editor.common;

import android.content.res.Resources;

/**
 * Heights of the legacy editor's bars and panels in pixels, and the normal playback speed.
 */
public final class EditorLayoutDims {

    public static final float DEFAULT_SPEED = 1.0f;

    public static final int topBarHeight = dp(48);
    public static final int operationBarHeight = dp(200);
    public static final int previewBarHeight = dp(160);
    public static final int panelHeight = dp(220);

    private EditorLayoutDims() {
    }

    private static int dp(int value) {
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }
}
