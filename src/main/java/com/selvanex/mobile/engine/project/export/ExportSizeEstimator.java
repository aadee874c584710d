package com.selvanex.mobile.engine.project.export;

import teldedex.engine.base.QUtils;
import teldedex.engine.base.QVideoInfo;
import teldedex.engine.storyboard.QStoryboard;

import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.clip.util.EngineConfig;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.geometry.SizeUtils;
import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;

/**
 * Helpers for resolving the export stream size and estimating the exported file size.
 * No instance state; every method is static.
 */
public class ExportSizeEstimator {

    /**
     * Estimate output file size in bytes for the given storyboard and export
     * params: (video bitrate + 128 kbit/s audio) times the storyboard duration.
     */
    public static long estimateFileSize(QStoryboard qStoryboard, VideoExportParamsModel params) {
        int encodeType = 4;
        if (params.isGifExp()) {
            encodeType = 10;
        }
        // This call writes the 368 remap and the 16-alignment into params.mStreamSizeVe, so
        // estimating also changes params.
        VeMSize size = resolveExportSize(params);
        int width = size != null ? size.width : 0;
        int height = size != null ? size.height : 0;
        // Falls back to the storyboard's video info only when both sides are 0; a single zero side
        // is kept.
        if (width == 0 && height == 0) {
            QVideoInfo info = StoryboardUtil.getVideoInfo(qStoryboard);
            if (info != null) {
                width = info.get(3);
                height = info.get(4);
            }
        }
        int fps = EngineConfig.getFps(qStoryboard);
        if (params.isGifExp() && params.gifParam != null) {
            fps = params.gifParam.expFps;
        }
        long audioBitrate = 128000;
        // Bitrate is in bit/s and is multiplied by the duration before dividing by 8000 (8 bits
        // times 1000). For example, 2,000,000 + 128,000 bit/s over a duration of 10,000 gives
        // 2,660,000. params.encodeType goes in as encType and picks the profile; the local
        // GIF/non-GIF value goes in as encodeType.
        return ((calculateBitrate(fps, params.encodeType, encodeType, width, height) + audioBitrate) * qStoryboard.getDuration()) / 8000;
    }

    /**
     * Resolve the export VeMSize from the params: maps the sizes
     * 368x640 / 640x368 to 360x640 / 640x360, applies the per-{@code expType}
     * cap (360x640 / 720x1280 / 1080x1920 / 1600x2560 / 2160x3840), or for GIF
     * exports fits to {@code gifParam.expSize}, then aligns the result.
     */
    public static VeMSize resolveExportSize(VideoExportParamsModel params) {
        VeMSize streamSize = params.mStreamSizeVe;
        if (streamSize == null) {
            return null;
        }
        // The remap runs before the cap, so the cap sees 360 instead of 368.
        if (streamSize.width == 368 && streamSize.height == 640) {
            streamSize.width = 360;
            streamSize.height = 640;
        } else if (streamSize.height == 368 && streamSize.width == 640) {
            streamSize.width = 640;
            streamSize.height = 360;
        }
        // Any expType not listed here keeps the stream size unfitted unless it is a GIF with
        // gifParam.
        if (params.expType == 0) {
            streamSize = fitToExportSize(streamSize, 360, 640);
        } else if (params.expType == 1) {
            streamSize = fitToExportSize(streamSize, 720, 1280);
        } else if (params.expType == 2) {
            streamSize = fitToExportSize(streamSize, 1080, 1920);
        } else if (params.expType == 4) {
            streamSize = fitToExportSize(streamSize, 1600, 2560);
        } else if (params.expType == 5) {
            streamSize = fitToExportSize(streamSize, 2160, 3840);
        } else if (params.isGifExp() && params.gifParam != null) {
            streamSize = EngineConfig.fitSize(streamSize, params.gifParam.expSize);
        }
        SizeUtils.alignSizeTo16(streamSize);
        return streamSize;
    }

    /**
     * Fit a source size into a square of {@code boundSize}; any axis that
     * exceeds {@code maxSize} by less than 8 px is snapped back to it. If an
     * axis still exceeds {@code maxSize}, the source is fitted into a square
     * of {@code maxSize} instead.
     */
    public static VeMSize fitToExportSize(VeMSize size, int boundSize, int maxSize) {
        VeMSize fitted = EngineConfig.fitSize(size, new VeMSize(boundSize, boundSize));
        // Snaps overshoots of 1 to 7 px only. With maxSize 1280, a height of 1284 becomes 1280,
        // but 1288 stays and triggers the fallback below.
        if (fitted.height < maxSize + 8 && fitted.height > maxSize) {
            fitted.height = maxSize;
        }
        if (fitted.width < maxSize + 8 && fitted.width > maxSize) {
            fitted.width = maxSize;
        }
        if (fitted.width > maxSize || fitted.height > maxSize) {
            // The fallback refits the original size, not the snapped one.
            return SizeUtils.fitSizeToBounds(size, new VeMSize(maxSize, maxSize));
        }
        return fitted;
    }

    private static int getEncodeProfile(int encType) {
        if (encType == 512) {
            return 1;
        }
        return 2;
    }

    public static int getDefaultChannelCount() {
        return 3;
    }

    /**
     * Bitrate estimate via the engine's
     * {@link QUtils#caculateVideoBitrate caculateVideoBitrate}.
     */
    public static long calculateBitrate(int fps, int encType, int encodeType, int width, int height) {
        int profile = getEncodeProfile(encType);
        int channelCount = getDefaultChannelCount();
        long bitrate = QUtils.caculateVideoBitrate(
                EngineHolder.getEngine(), encodeType, fps, width, height, profile, encType, channelCount);
        return bitrate;
    }

}
