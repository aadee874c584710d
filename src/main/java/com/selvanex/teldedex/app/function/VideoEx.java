package com.selvanex.teldedex.app.function;

/**
 * Paths of bundled assets (default music, themes) that the app keeps out of plain sight. They are
 * not recovered in this build: each accessor answers null, so LorvovioAssetConfig lists no extra
 * bundled asset for them.
 */
public final class VideoEx {
    private VideoEx() {
    }

    public static String dm1() {
        return null;
    }

    public static String dm2() {
        return null;
    }

    public static String th1() {
        return null;
    }

    public static String th2() {
        return null;
    }

    public static String th3() {
        return null;
    }

    public static String th4() {
        return null;
    }
}
