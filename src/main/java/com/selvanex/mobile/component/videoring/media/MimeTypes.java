package com.selvanex.mobile.component.videoring.media;

/**
 * Video formats the ring accepts.
 */
final class MimeTypes {
    private MimeTypes() {
    }

    static String[] getVideoMimeTypes() {
        return new String[]{"video/mp4", "video/3gpp", "video/quicktime", "video/x-matroska", "video/webm"};
    }
}
