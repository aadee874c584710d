/*
 * Holds one media entry of a preview list: its path, size, type, list index and a reference count.
 */
package com.selvanex.teldedex.editor.gallery.preview;

import com.selvanex.teldedex.common.MSize;

/**
 * 预览列表中的媒体条目
 */
public class PreviewItem {

    public String path;
    public MSize size;
    public int type = 0;
    public int index;
    public int refCount = 0;

    public PreviewItem() {
    }

    public PreviewItem(String path, int type) {
        this.path = path;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PreviewItem item = (PreviewItem) o;

        if (type != item.type) return false;
        // Equality uses only type and path, so two entries with the same path and type match even
        // if their index, size or refCount differ. A null path matches only another null path.
        return path != null ? path.equals(item.path) : item.path == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so entries that are equal always land
        // in the same hash bucket.
        int result = path != null ? path.hashCode() : 0;
        result = 31 * result + type;
        return result;
    }
}
