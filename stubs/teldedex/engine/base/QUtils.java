// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

import teldedex.engine.QEngine;
import teldedex.engine.clip.QClip;
import teldedex.utils.QBitmap;
import teldedex.utils.QPoint;
import teldedex.utils.QSize;

/** Engine helpers: time scaling, media info, import checks. */
public class QUtils {
    public static final int LAYOUT_MODE_PORTRAIT = 1;
    public static final int LAYOUT_MODE_LANDSCAPE = 2;
    public static final int LAYOUT_MODE_SQUARE = 4;

    /** The size and codec an imported file ends up with. */
    public static class QVideoImportFormat {
        public int mVideoFormat;
        public int mWidth;
        public int mHeight;

        public QVideoImportFormat() {
        }

        public QVideoImportFormat(int videoFormat, int width, int height) {
            this.mVideoFormat = videoFormat;
            this.mWidth = width;
            this.mHeight = height;
        }
    }

    /** Marks the producer's info box (see getAudioInfo). */
    public static final String AUDIO_INFO_TAG = "audioinfo:";

    /** The info string a producer wrote with the file (QProducerProperty.mAudioInfo) in its last top-level box; null when it has none. */
    public static String getAudioInfo(QEngine engine, String path) {
        String info = null;
        try (java.io.RandomAccessFile in = new java.io.RandomAccessFile(path, "r")) {
            for (long at = 0, size = 8; size >= 8 && at + 8 <= in.length(); at += size) {
                in.seek(at);
                size = in.readInt() & 0xffffffffL;
                byte[] body = new byte[in.readInt() == 0x66726565 && size > 8 && size <= 65536 && at + size <= in.length() ? (int) size - 8 : 0];
                in.readFully(body);
                String text = new String(body, java.nio.charset.StandardCharsets.UTF_8);
                info = text.startsWith(AUDIO_INFO_TAG) ? text.substring(AUDIO_INFO_TAG.length()) : null;
            }
        } catch (java.io.IOException e) {
            return null;
        }
        return info;
    }

    /** Scales a position by a clip's time scale; toSource undoes the scaling. */
    public static int convertPosition(int position, float timeScale, boolean toSource) {
        if (timeScale <= 0.0f || position < 0) {
            return position;
        }
        return toSource ? Math.round(position / timeScale) : Math.round(position * timeScale);
    }

    /** Media info of a file, read as the platform can; null when it cannot be read. */
    public static QVideoInfo getVideoInfo(QEngine engine, String path) {
        QClip clip = new QClip();
        if (clip.init(engine, new teldedex.engine.clip.QMediaSource(0, false, path)) != 0) {
            return null;
        }
        QVideoInfo info = (QVideoInfo) clip.getProperty(QClip.PROP_CLIP_SOURCE_INFO);
        clip.unInit();
        return info;
    }

    public static int getLayoutMode(int width, int height) {
        if (width == height) {
            return LAYOUT_MODE_SQUARE;
        }
        return width > height ? LAYOUT_MODE_LANDSCAPE : LAYOUT_MODE_PORTRAIT;
    }

    /**
     * Whether a file must be transcoded before import (never, here); the out array gets the file's
     * import format (its video format, width and height packed by TransformVImportFormat's rules).
     */
    public static boolean IsNeedTranscode(QEngine engine, QVideoImportParam param, int[] out) {
        QVideoInfo info = param == null || param.mSrcFile == null ? null : getVideoInfo(engine, param.mSrcFile);
        if (out != null && out.length > 0) {
            out[0] = info == null ? 0 : info.get(QVideoInfo.FORMAT_VIDEO) | Math.min(info.get(QVideoInfo.FORMAT_WIDTH), 0xFFF) << 8 | Math.min(info.get(QVideoInfo.FORMAT_HEIGHT), 0xFFF) << 20;
        }
        return false;
    }

    public static QVideoImportFormat TransformVImportFormat(int format) {
        return new QVideoImportFormat(format & 0xFF, (format >>> 8) & 0xFFF, (format >>> 20) & 0xFFF);
    }

    public static boolean QueryHWEncCap(QEngine engine, int codec, int width, int height) {
        return false;
    }

    public static boolean IsSupportNSX() {
        return false;
    }

    /** Bits per second for a frame size and rate: a fixed bits-per-pixel budget. */
    public static long caculateVideoBitrate(QEngine engine, int encodeType, int frameRate, int width, int height, int profile, int videoFormat, int channelCount) {
        return (long) (width * (long) height * Math.max(frameRate, 1) * 0.15f);
    }

    /** Semitones of pitch change that a speed change brings. */
    public static float getAudioDeltaPitch(float speed) {
        if (speed <= 0.0f) {
            return 0.0f;
        }
        return (float) (12.0 * Math.log(speed) / Math.log(2.0));
    }

    public static QStyle.QAnimatedFrameTemplateInfo getAnimatedFrameInfo(QEngine engine, String path, QSize size) {
        if (!teldedex.utils.QStreamAssets.isReadable(path)) {
            return null;
        }
        QStyle.QAnimatedFrameTemplateInfo info = new QStyle.QAnimatedFrameTemplateInfo();
        info.defaultRegion = new teldedex.utils.QRect(0, 0, 10000, 10000);
        info.duration = 3000;
        return info;
    }

    /** Whether the bitmap is one plain colour; the colour goes into colorValue. */
    public static boolean isPureBG(QBitmap bitmap, int[] colorValue, QPoint point, byte[] mask) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        int[] first = bitmap.getBitmapPointColorValue(0, 0);
        if (colorValue != null && first != null) {
            System.arraycopy(first, 0, colorValue, 0, Math.min(first.length, colorValue.length));
        }
        return false;
    }
}
