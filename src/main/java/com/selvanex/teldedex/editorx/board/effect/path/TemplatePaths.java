/*
 * Builds the template storage paths under the app data path when the class loads. All directories
 * except subtitleRootDir end in a slash, so a file name can be appended directly. The font
 * directory lies inside the collage directory.
 */
package com.selvanex.teldedex.editorx.board.effect.path;

import com.selvanex.teldedex.common.LorvovioPathConfig;

public class TemplatePaths {
    public static final String baseDir = LorvovioPathConfig.getInstance().appDataPath + "Templates/effect/";
    public static final String stickerDir = baseDir + "sticker/";
    public static final String collageDir = baseDir + "collage/";
    public static final String fxDir = baseDir + "fx/";
    public static final String subtitleRootDir = baseDir + "subtitle";

    public static final String subtitleDir = baseDir + "subtitle/";
    public static final String fontDir = collageDir + "font/";
    public static final String animationDir = baseDir + "animation/";
    public static final String subtitleSttFile = subtitleDir + ".stt.txt";
}
