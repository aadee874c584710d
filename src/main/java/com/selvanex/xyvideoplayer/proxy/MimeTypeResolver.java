package com.selvanex.xyvideoplayer.proxy;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

/**
 * The mime type a url's file extension stands for, or null.
 */
final class MimeTypeResolver {

    private MimeTypeResolver() {
    }

    static String resolve(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return TextUtils.isEmpty(extension) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
