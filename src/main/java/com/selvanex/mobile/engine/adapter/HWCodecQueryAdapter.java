package com.selvanex.mobile.engine.adapter;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.util.Locale;

import teldedex.engine.base.IQHWCodecQuery;

/** Answers the engine's hardware codec questions from the platform's codec list. */
public class HWCodecQueryAdapter implements IQHWCodecQuery {
    /** codecType 4 is H.264; others are treated as H.265. */
    @Override
    public boolean isHWCodecSupported(int codecType, int width, int height) {
        String mime = codecType == 4 ? "video/avc" : "video/hevc";
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (!info.isEncoder() || !isHardwareCodec(info)) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(mime)) {
                        MediaCodecInfo.VideoCapabilities caps = info.getCapabilitiesForType(type).getVideoCapabilities();
                        if (caps == null || caps.isSizeSupported(width, height)) {
                            return true;
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            return false;
        }
        return false;
    }

    private static boolean isHardwareCodec(MediaCodecInfo info) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return info.isHardwareAccelerated();
        }
        String name = info.getName().toLowerCase(Locale.ROOT);
        return !name.startsWith("omx.google.") && !name.startsWith("c2.android.");
    }
}
