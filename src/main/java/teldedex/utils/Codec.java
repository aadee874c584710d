/*
 * Translates a codec enum value into the matching Android MediaFormat video MIME type string.
 */
package teldedex.utils;

class Codec {
    public enum Type {
        kNone,
        kAVC,
        kHEVC;
    }

    public static String toMimeType(Type type) {
        switch (type) {
            case kAVC:
                return android.media.MediaFormat.MIMETYPE_VIDEO_AVC;
            case kHEVC:
                return android.media.MediaFormat.MIMETYPE_VIDEO_HEVC;
            // kNone lands here and yields an empty string rather than null; a null type throws
            // before reaching the switch cases.
            default:
                return "";
        }
    }
}
