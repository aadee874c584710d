package com.selvanex.teldedex.explorer.music.helper;

/**
 * Status text and source label text for music sources
 * (1 online, 2 downloaded, 3 local, 4 search).
 */
public class MusicSourceLabels {

    /**
     * Returns status text for the given music source.
     */
    public static String getStatusText(int musicFrom) {
        if (4 == musicFrom) {
            return "搜索音乐为空";
        } else if (3 == musicFrom) {
            return "扫描本地";
        }
        // Sources 1 and 2 and any unknown value give null here, so callers must handle a missing
        // status text.
        return null;
    }

    /**
     * Returns status text; for local music it depends on whether the list is empty.
     */
    public static String getStatusText(int musicFrom, boolean isEmpty) {
        // Only local source 3 looks at isEmpty; source 4 gives the same text either way, and every
        // other source gives null.
        if (3 == musicFrom && isEmpty) {
            return "本地搜索为空";
        } else if (3 == musicFrom && !isEmpty) {
            return "本地";
        } else if (4 == musicFrom) {
            return "搜索音乐为空";
        }
        return null;
    }

    /**
     * Returns the source label text for music items.
     */
    public static String getSourceLabel(int musicFrom) {
        if (1 == musicFrom) {
            return "网络音乐";
        } else if (4 == musicFrom) {
            return "搜索";
        } else if (3 == musicFrom) {
            return "本地音乐";
        } else if (2 == musicFrom) {
            return "已下载";
        }
        // Unknown source values give null.
        return null;
    }
}
