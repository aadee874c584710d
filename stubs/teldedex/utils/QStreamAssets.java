// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.utils;

import android.content.res.AssetManager;

/** Lets the engine read files under "assets_android://" from the app's assets. */
public class QStreamAssets {
    public static AssetManager mAssetManager;
    private static String prefix;

    /** Records the prefix and asset manager; no native code is loaded. */
    public static int native_Init(String assetPrefix, AssetManager assetManager) {
        prefix = assetPrefix;
        mAssetManager = assetManager;
        return 0;
    }

    /** Whether the engine can read path: a bundled template under the prefix, or a file. */
    public static boolean isReadable(String path) {
        return path != null && ((prefix != null && path.startsWith(prefix)) || new java.io.File(path).exists());
    }
}
