package com.selvanex.mobile.engine.util;

import android.text.TextUtils;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import teldedex.engine.base.QStyle;

/**
 * Index of template metadata by template ID (hex string such as "0x4B00000000080001"). Entries
 * registered by the template loaders are returned as they are; for an unregistered ID an entry
 * is derived from the ID itself (its type) with no stream size or extra info.
 */
public class TemplateIndex {
    public static class IndexEntry {
        public long ttidLong;
        public int templateType;
        public String title;
        public String extraInfo;
        public int catagoryID;
        public int version;
        public int layoutFlag;
        public int streamWidth;
        public int streamHeight;
        public boolean needDownload;
        public int configureCount;
    }

    private static final Map<Long, IndexEntry> ENTRIES = new ConcurrentHashMap<>();

    public static void register(IndexEntry entry) {
        if (entry != null) {
            ENTRIES.put(entry.ttidLong, entry);
        }
    }

    public static long parseTtid(String ttid) {
        if (TextUtils.isEmpty(ttid)) {
            return 0;
        }
        String s = ttid.trim().toLowerCase(Locale.US);
        if (s.startsWith("0x")) {
            s = s.substring(2);
        }
        try {
            return Long.parseUnsignedLong(s, 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static IndexEntry findEntry(String ttid) {
        long id = parseTtid(ttid);
        if (id == 0) {
            return null;
        }
        IndexEntry entry = ENTRIES.get(id);
        if (entry != null) {
            return entry;
        }
        entry = new IndexEntry();
        entry.ttidLong = id;
        entry.templateType = QStyle.QTemplateIDUtils.getTemplateType(id);
        return entry;
    }
}
