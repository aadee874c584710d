/*
 * Describes a clip background as a color effect, an external image or a blur, plus angle and
 * animation flags. deepClone gives each copy its own color array, and isBGEqual compares all
 * fields including array contents. getBGEventText labels the background using the same color,
 * image, blur precedence.
 */
package com.selvanex.mobile.engine.model.clip;

import android.text.TextUtils;

public class ClipBgData implements Cloneable {

    public boolean isColorEffect;
    public int[] colorArray;
    public int colorAngle;
    public int blurLen;
    public boolean isAnimEnable;
    public String externalSourcePath;

    public static final int MAX_BG_ANGLE = 360;
    public static final int MAX_BG_BLUR = 100;
    // 背景颜色
    public static final int[] BG_NONE = new int[] { 0xFF000000, 0xFF000000 };
    // 默认模糊程度
    public static final int DEFAULT_BG_BLUR = 50;
    // 图片默认模糊程度
    public static final int DEFAULT_BG_IMG_BLUR = 0;

    private static final String DIR = "teldedex/";
    private static final String FILE = "Templates/";

    /**
     * super.clone copies all fields, then a non-null colorArray is replaced by a fresh copy, so
     * editing the clone's colors leaves the original alone.
     */
    public ClipBgData deepClone() throws CloneNotSupportedException {
        ClipBgData clipBgData = (ClipBgData) super.clone();
        if (this.colorArray != null) {
            int[] colorArrayClone = new int[this.colorArray.length];
            for (int index = 0; index < colorArrayClone.length; index++) {
                colorArrayClone[index] = this.colorArray[index];
            }
            clipBgData.setColorArray(colorArrayClone);
        }

        return clipBgData;
    }

    /**
     * Delegates so generic clone callers also get a separate color array.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return deepClone();
    }

    public ClipBgData(boolean isColorEffect, int[] colorArray, int colorAngle, int blurLen,
            boolean isAnimEnable, String externalSourcePath) {
        this.isColorEffect = isColorEffect;
        this.colorArray = colorArray;
        this.colorAngle = colorAngle;
        this.blurLen = blurLen;
        this.isAnimEnable = isAnimEnable;
        this.externalSourcePath = externalSourcePath;
    }

    /**
     * Scales up by ten, e.g. a value of 5 becomes 50 for the engine.
     */
    public static int exchange2BlurInEngine(int blur) {
        return blur * 10;
    }

    /**
     * Integer division truncates, e.g. 57 becomes 5, so a round trip through exchange2BlurInEngine
     * yields 50, not 57.
     */
    public static int exchange2BlurInProgress(int blur) {
        return blur / 10;
    }

    /**
     * True only for a non-empty path containing "teldedex/Templates/".
     */
    public static boolean isCloudImgTemplate(String path) {
        // Matches the substring anywhere in the path, not only as a prefix.
        return (!TextUtils.isEmpty(path) && path.contains(DIR + FILE));
    }

    /**
     * Index 0 holds a category and index 1 a label, chosen in order: color effect, then any
     * external path, else blur. In the color case colorArray must have a first entry, which is
     * read to tell opaque black from a gradient.
     */
    public String[] getBGEventText() {
        String[] bgEventText = new String[2];

        if (isColorEffect) {
            bgEventText[0] = "color BG";
            if (colorArray[0] == 0xFF000000) {
                bgEventText[1] = "无";
            } else {
                bgEventText[1] = "渐变";
            }
            return bgEventText;
        }

        if (!TextUtils.isEmpty(externalSourcePath)) {
            boolean isVcmBG = isCloudImgTemplate(externalSourcePath);
            bgEventText[0] = isVcmBG ? "pic BG" : "customize BG";
            bgEventText[1] = isVcmBG ? "VCM" : "图片";
            return bgEventText;
        }

        bgEventText[0] = "blur BG";
        bgEventText[1] = "模糊";
        return bgEventText;
    }

    /**
     * TextUtils.equals treats two null paths as equal. Arrays match when both are null or share
     * length and elements, and any Throwable there yields false.
     */
    public boolean isBGEqual(ClipBgData pClipBgData) {
        if (pClipBgData == null) {
            return false;
        }
        if (this.isColorEffect != pClipBgData.isColorEffect) {
            return false;
        }
        if (this.colorAngle != pClipBgData.colorAngle) {
            return false;
        }
        if (this.blurLen != pClipBgData.blurLen) {
            return false;
        }
        if (this.isAnimEnable != pClipBgData.isAnimEnable) {
            return false;
        }
        if (!TextUtils.equals(this.externalSourcePath, pClipBgData.externalSourcePath)) {
            return false;
        }
        boolean ret;
        try {
            if (this.colorArray == null && pClipBgData.colorArray == null) {
                ret = true;
            } else if (this.colorArray == null) {
                ret = false;
            } else if (pClipBgData.colorArray == null) {
                ret = false;
            } else if (this.colorArray.length == pClipBgData.colorArray.length) {
                for (int i = 0; i < this.colorArray.length; i++) {
                    if (this.colorArray[i] != pClipBgData.colorArray[i]) {
                        return false;
                    }
                }
                ret = true;
            } else {
                ret = false;
            }
        } catch (Throwable e) {
            return false;
        }

        return ret;
    }

    /**
     * A null or empty colorArray throws inside the try and falls through to false.
     */
    public boolean isEmpytBg() {
        try {
            if (isColorEffect && this.colorArray[0] == 0xFF000000){
                return  true;
            }
        } catch (Throwable ignore) {
        }
        return false;
    }

    /**
     * Keeps the caller's array reference, so later edits to that array show through.
     */
    public void setColorArray(int[] colorArray) {
        this.colorArray = colorArray;
    }
}
