package com.selvanex.teldedex.explorer.utils;

import android.text.TextUtils;

/**
 * File names of downloaded music: the last part of the URL without its query, e.g. "a.mp3" for
 * "https://host/x/a.mp3?t=1".
 */
public class FileNameUtils {

    private FileNameUtils() {
    }

    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = url;
        int cut = name.indexOf('?');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        cut = name.indexOf('#');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        int slash = name.lastIndexOf('/');
        return slash >= 0 ? name.substring(slash + 1) : name;
    }
}
