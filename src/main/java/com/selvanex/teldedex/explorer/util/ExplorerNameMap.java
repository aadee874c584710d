package com.selvanex.teldedex.explorer.util;

import android.os.Environment;

import com.movisvideo.videomaker.videoeffect.pro.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Display names (string resources) of well-known media folders, keyed by folder path.
 */
public class ExplorerNameMap {

    private ExplorerNameMap() {
    }

    public static Map<String, Integer> getNameResMap() {
        Map<String, Integer> map = new HashMap<>();
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        map.put(new File(dcim, "Camera").getAbsolutePath(), R.string.gallery_str_camera_album_title);
        map.put(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                R.string.strComDownloadTitle);
        return map;
    }
}
