package com.selvanex.teldedex.gallery.helper;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/** The selected marks of the media grid's cells, by file path. */
public final class ItemFlags {
    private static final Set<String> selected = new HashSet<>();

    private ItemFlags() {
    }

    public static synchronized boolean isSelected(String path) {
        return !TextUtils.isEmpty(path) && selected.contains(path);
    }

    public static synchronized void setSelected(String path, boolean isSelected) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (isSelected) {
            selected.add(path);
        } else {
            selected.remove(path);
        }
    }

    public static synchronized void clear() {
        selected.clear();
    }
}
