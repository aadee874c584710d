/*
 * Decodes one thumbnail bitmap of a file at a given time and returns a mutable RGB_565 copy, or
 * null when nothing is decoded. A nonzero time first needs the file's animated-frame info.
 */
package com.selvanex.teldedex.editorx.controller.timeline;

import teldedex.engine.base.QStyle;
import teldedex.engine.base.QUtils;
import teldedex.utils.QSize;

import android.graphics.Bitmap;
import android.util.Log;

import com.selvanex.mobile.engine.EngineHolder;

public class TimelineDecoder {
    public static Bitmap decodeBitmap(String path, float width, float height, int time) {
        Bitmap bitmap;
        long startTime = System.currentTimeMillis();
        // A time of 0 skips the animation lookup. Missing info, including a StackOverflowError
        // during the lookup, returns null.
        if (time != 0) {
            QStyle.QAnimatedFrameTemplateInfo animatedFrameInfo = null;
            try {
                animatedFrameInfo = QUtils.getAnimatedFrameInfo(EngineHolder.getEngine(), path, new QSize(480, 480));
            } catch (StackOverflowError ignored) {
            }
            if (animatedFrameInfo == null) {
                return null;
            }
            // Wrap the requested time into the animation's duration.
            time %= animatedFrameInfo.duration;
        }
        Bitmap decodedBitmap = ThumbnailDecoder.decodeFrame(path, time, width, height);
        long copyStartTime = System.currentTimeMillis();
        if (decodedBitmap != null) {
            bitmap = decodedBitmap.copy(Bitmap.Config.RGB_565, true);
        } else {
            bitmap = null;
        }
        // Logs the total time since entry and the time spent copying after the decode.
        Log.d("TimelineDecoder", "Alder decode pic time = " + (System.currentTimeMillis() - startTime) + "ms,copy=" + (System.currentTimeMillis() - copyStartTime) + "ms");
        return bitmap;
    }
}
