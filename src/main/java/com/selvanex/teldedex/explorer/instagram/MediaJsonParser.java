package com.selvanex.teldedex.explorer.instagram;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selvanex.teldedex.sns.MediaType;
import com.selvanex.teldedex.videoeditor.model.ExtMediaItem;
import com.selvanex.teldedex.videoeditor.model.MediaGroupItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the media lists of a social source (Instagram's "data" arrays) into media groups, and keeps
 * per source when its list was last loaded in full, so a fresh list is fetched once it is old.
 */
public final class MediaJsonParser {
    /** A source's list is fetched again after this long. */
    private static final long CACHE_LIFETIME_MS = 60L * 60L * 1000L;
    private static final String PREFS = "sns_media_load_state";

    private MediaJsonParser() {
    }

    /** True when the source's list was never loaded in full, or longer ago than the lifetime. */
    public static boolean isCacheExpired(Context context, int source) {
        long loadedAt = prefs(context).getLong(key(source), 0L);
        long now = System.currentTimeMillis();
        return loadedAt <= 0L || now - loadedAt > CACHE_LIFETIME_MS || now < loadedAt;
    }

    /**
     * Records the end of a load of the source: a finished, successful load marks its list fresh
     * from now on; otherwise the mark is cleared so that the next load fetches again.
     */
    public static void updateLoadState(Context context, boolean finished, int source, String groupName, boolean success) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (finished && success) {
            editor.putLong(key(source), System.currentTimeMillis());
        } else {
            editor.remove(key(source));
        }
        editor.apply();
    }

    /**
     * Adds the photos and/or videos of a "data" array to the group named groupName (created when
     * missing) and returns the list of groups.
     */
    public static List<MediaGroupItem> parseMedia(JSONArray data, String groupName, List<MediaGroupItem> groups,
                                                  boolean includePhotos, boolean includeVideos) {
        if (groups == null) {
            groups = new ArrayList<>();
        }
        if (data == null || data.length() == 0) {
            return groups;
        }
        MediaGroupItem group = null;
        for (MediaGroupItem g : groups) {
            if (TextUtils.equals(g.strGroupDisplayName, groupName)) {
                group = g;
                break;
            }
        }
        if (group == null) {
            group = new MediaGroupItem();
            group.strGroupDisplayName = groupName;
            groups.add(group);
        }
        for (int i = 0; i < data.length(); i++) {
            JSONObject media = data.optJSONObject(i);
            if (media == null) {
                continue;
            }
            boolean video = "video".equals(getString(media, "type"));
            if (video ? !includeVideos : !includePhotos) {
                continue;
            }
            String url = getString(getObject(getObject(media, video ? "videos" : "images"), "standard_resolution"), "url");
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            ExtMediaItem item = new ExtMediaItem();
            item.path = url;
            item.thumbUrl = getString(getObject(getObject(media, "images"), "thumbnail"), "url");
            item.displayTitle = getString(getObject(media, "caption"), "text");
            if (TextUtils.isEmpty(item.displayTitle)) {
                item.displayTitle = getString(media, "id");
            }
            item.mediaType = video ? MediaType.MEDIA_TYPE_VIDEO : MediaType.MEDIA_TYPE_IMAGE;
            group.mediaItemList.add(item);
            if (TextUtils.isEmpty(group.coverPhotoUrl)) {
                group.coverPhotoUrl = TextUtils.isEmpty(item.thumbUrl) ? url : item.thumbUrl;
            }
        }
        group.countForSns = group.mediaItemList.size();
        return groups;
    }

    /** The string under name, or null when the object or the value is missing. */
    public static String getString(JSONObject object, String name) {
        if (object == null || name == null || object.isNull(name)) {
            return null;
        }
        return object.optString(name, null);
    }

    /** The object under name, or null when the object or the value is missing. */
    public static JSONObject getObject(JSONObject object, String name) {
        return object == null || name == null ? null : object.optJSONObject(name);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String key(int source) {
        return "loaded_at_" + source + "_" + (FileStatusChecker.userId == null ? "" : FileStatusChecker.userId);
    }
}
