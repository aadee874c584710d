package com.selvanex.teldedex.explorer.music.helper;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Usage events of the music library (page entry, search, downloads, picks).
 */
public class MusicLauncher {

    private MusicLauncher() {
    }

    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        return map;
    }

    public static void onPageEnter(Context context, String from) {
        Analytics.onKVEvent(context, "Music_Enter", params("from", from));
    }

    public static void onSearchClicked(Context context, String from) {
        Analytics.onKVEvent(context, "Music_Search_Click", params("from", from));
    }

    public static void onSearchResult(Context context, String result, String keyword) {
        Analytics.onKVEvent(context, "Music_Search_Result", params("result", result, "keyword", keyword));
    }

    public static void onSearchMusicPlay(Context context) {
        Analytics.onKVEvent(context, "Music_Search_Play", params());
    }

    public static void onLocalImportClicked(Context context, String from) {
        Analytics.onKVEvent(context, "Music_Local_Import", params("from", from));
    }

    public static void onMusicAdd(Context context, int index, String name, String category, String source) {
        Analytics.onKVEvent(context, "Music_Add", params("name", name, "category", category,
                "source", source, "position", String.valueOf(index)));
    }

    /** A category tab was opened. */
    public static void launch(Context context, String categoryName) {
        Analytics.onKVEvent(context, "Music_Category_Click", params("category", categoryName));
    }

    public static void trackTabSelected(Context context, String tab) {
        Analytics.onKVEvent(context, "Music_Tab_Click", params("tab", tab));
    }

    public static void trackDownloadStart(int musicType, Context context, String name, String category) {
        Analytics.onKVEvent(context, "Music_Download_Start", params("name", name, "category", category,
                "source", MusicSourceLabels.getSourceLabel(musicType)));
    }

    public static void trackDownloadResult(int musicType, Context context, String name, String category, String result) {
        Analytics.onKVEvent(context, "Music_Download_Result", params("name", name, "category", category,
                "source", MusicSourceLabels.getSourceLabel(musicType), "result", result));
    }

    public static void trackDownloadComplete(Context context, int musicType, String name, String category, String from) {
        Analytics.onKVEvent(context, "Music_Download_Success", params("name", name, "category", category,
                "source", MusicSourceLabels.getSourceLabel(musicType), "from", from));
    }

    public static void trackDownloadFailed(Context context, int musicType, String name, String category) {
        Analytics.onKVEvent(context, "Music_Download_Fail", params("name", name, "category", category,
                "source", MusicSourceLabels.getSourceLabel(musicType)));
    }

    public static void reportAddMusic(Context context, String ttid, String title) {
        Analytics.onKVEvent(context, "Kit_Music_Add", params("ttid", ttid, "title", title));
    }

    public static void reportMusicTitleClick(Context context, String ttid, String title) {
        Analytics.onKVEvent(context, "Kit_Music_Title_Click", params("ttid", ttid, "title", title));
    }

    public static void reportBgmVolume(Context context, String ttid, String title) {
        Analytics.onKVEvent(context, "Kit_Bgm_Volume", params("ttid", ttid, "title", title));
    }

    public static void reportClipVolume(Context context, String ttid, String title) {
        Analytics.onKVEvent(context, "Kit_Clip_Volume", params("ttid", ttid, "title", title));
    }

    public static void recordKitMusicShow(Context context, String ttid, String title) {
        Analytics.onKVEvent(context, "Kit_Music_Show", params("ttid", ttid, "title", title));
    }

    public static void launchAddMusic(Context context, String ttid, String title) {
        Analytics.onKVEvent(context, "Pip_Music_Add", params("ttid", ttid, "title", title));
    }

    public static void launchChangeMusic(Context context, String ttid, String title) {
        Analytics.onKVEvent(context, "Pip_Music_Change", params("ttid", ttid, "title", title));
    }

    public static void launchPipMusic(Context context, String ttid, String title) {
        Analytics.onKVEvent(context, "Pip_Music_Pip", params("ttid", ttid, "title", title));
    }

    public static void launchMainMusic(Context context, String ttid, String title) {
        Analytics.onKVEvent(context, "Pip_Music_Main", params("ttid", ttid, "title", title));
    }
}
