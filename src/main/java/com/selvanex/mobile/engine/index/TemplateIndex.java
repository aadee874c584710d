package com.selvanex.mobile.engine.index;

import com.selvanex.mobile.component.template.util.TtidUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.Iterator;
import java.util.Locale;

/**
 * Index data of a template file. A template file is named after its ttid in hex
 * (0x0400000000000000.xyt); the ttid's top byte is the template type. A bundled template
 * (assets_android://) is read from the app's assets.
 */
public class TemplateIndex {

    public static class IndexEntry {
        public String extraInfo;
        public int templateType;
        public long ttidLong;
        public String title;
        public int catagoryID;
        public int version;
        public int layoutFlag;
        public int streamWidth;
        public int streamHeight;
        public boolean needDownload;
        public int configureCount;
    }

    /**
     * The entry of the template at path, or null when its name is not a ttid.
     */
    public static IndexEntry findEntry(String path) {
        if (path == null) {
            return null;
        }
        String name = path.substring(path.lastIndexOf(File.separatorChar) + 1);
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        long ttid = TtidUtils.ttidHexStrToLong(base);
        if (ttid == 0) {
            return null;
        }
        IndexEntry entry = new IndexEntry();
        entry.ttidLong = ttid;
        entry.templateType = (int) (ttid >>> 56);
        entry.title = base;
        // The template's data is a JSON object that holds its title ({"title":"Fade"}); one without it is titled by its name.
        try (java.io.InputStream in = path.startsWith("assets_android://") ? teldedex.utils.QStreamAssets.mAssetManager.open(path.substring(17)) : new java.io.FileInputStream(path)) {
            entry.title = new JSONObject(new java.util.Scanner(in).useDelimiter("\\A").next()).getString("title");
        } catch (Exception e) {
        }
        return entry;
    }

    /**
     * A template title is either plain text or a JSON object of titles by language code ("en",
     * "zh", ...). Gives the title for the locale's language, else the English one, else the first.
     */
    public static String getLocalizedTitle(String title, Locale locale) {
        if (title == null || !title.trim().startsWith("{")) {
            return title;
        }
        try {
            JSONObject titles = new JSONObject(title);
            String language = locale == null ? "" : locale.getLanguage();
            if (titles.has(language)) {
                return titles.optString(language);
            }
            if (titles.has("en")) {
                return titles.optString("en");
            }
            Iterator<String> keys = titles.keys();
            return keys.hasNext() ? titles.optString(keys.next()) : "";
        } catch (Exception e) {
            return title;
        }
    }
}
