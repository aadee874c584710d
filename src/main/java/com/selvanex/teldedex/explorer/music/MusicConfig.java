/*
 * Holds the audio template directory, built under the shared root path.
 */
package com.selvanex.teldedex.explorer.music;

import com.selvanex.teldedex.common.LorvovioPathConfig;

public class MusicConfig {

    public static final String audioDir = LorvovioPathConfig.getInstance().rootPath
            + "Templates/.audio/";
}
