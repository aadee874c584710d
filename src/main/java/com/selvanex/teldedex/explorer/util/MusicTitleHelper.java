package com.selvanex.teldedex.explorer.util;

import android.text.TextUtils;

import com.selvanex.teldedex.common.FileUtils;

/**
 * The name a music clip shows: its stored title, else its file name without the extension.
 */
public class MusicTitleHelper {

    private MusicTitleHelper() {
    }

    public static String getDisplayTitle(String path, String title) {
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        String name = FileUtils.getFileName(path);
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : (name == null ? "" : name);
    }
}
