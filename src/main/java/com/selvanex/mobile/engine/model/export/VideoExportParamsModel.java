package com.selvanex.mobile.engine.model.export;

import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.GifExpModel;
import com.selvanex.teldedex.editor.util.ExportTypeHelper;

/** What an export produces and how: type, codecs, sizes, paths and watermark options. */
public class VideoExportParamsModel {
    // The app's export types: 0 480p, 1 720p, 2 1080p, 3 GIF, 4 2K, 5 4K (ExportTypeHelper).
    public static final int EXP_TYPE_GIF = 3;
    public static final int EXP_TYPE_AUDIO = 6;
    public static final int EXP_TYPE_REVERSE = 7;

    public int expType;
    public int decodeType;
    public int encodeType;
    public float videoBitrateScales = 1.0f;
    public GifExpModel gifParam;
    public VeMSize mStreamSizeVe;
    public String assignedPath;
    public String prjPath;
    public String auid;
    public String duid;
    public String username;
    public boolean bShowWaterMark;
    public boolean bShowNicknameInWaterMark;
    public boolean bNeedUpdatePathToPrj = true;
    public boolean bTransitionStatic;
    public boolean isExportLocal;
    public boolean isSingleHW;
    public boolean isSlidePrj;
    public long mDuration;

    public boolean isGifExp() {
        return expType == EXP_TYPE_GIF;
    }

    public boolean isAudioExp() {
        return expType == EXP_TYPE_AUDIO;
    }

    public boolean isResvert() {
        return expType == EXP_TYPE_REVERSE;
    }

    /** Sizes above 480p other than GIF. */
    public boolean isHDExport() {
        return ExportTypeHelper.isHdSizeType(expType);
    }

    /** Every export made here is the user's (none renders only for a preview). */
    public boolean isExport() {
        return true;
    }
}
