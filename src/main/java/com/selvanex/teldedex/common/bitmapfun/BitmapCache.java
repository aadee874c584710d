/*
 * Holds one process-wide Listener in a static field; each setListener call replaces the previous
 * value, including with null.
 */
package com.selvanex.teldedex.common.bitmapfun;

import java.util.Random;

public class BitmapCache extends BaseBitmapCache {
    private static Random random = new Random(System.currentTimeMillis());

    private static Listener listener;

    private static ThumbnailCleaner cleaner = null;

    public interface Listener {

    }

    public static void setListener(Listener l) {
        listener = l;
    }
}
