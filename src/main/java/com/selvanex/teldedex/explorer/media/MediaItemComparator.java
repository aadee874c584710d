package com.selvanex.teldedex.explorer.media;

import com.selvanex.teldedex.videoeditor.model.ExtMediaItem;

import java.util.Comparator;

/**
 * Orders media items: 1 = by path, 2 = by duration (longest first), 3 = by title (A to Z,
 * ignoring case).
 */
public class MediaItemComparator implements Comparator<ExtMediaItem> {

    private final int mode;

    public MediaItemComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(ExtMediaItem a, ExtMediaItem b) {
        switch (mode) {
            case 1:
                return text(a.path).compareToIgnoreCase(text(b.path));
            case 2:
                return Long.compare(b.duration, a.duration);
            default:
                return text(a.displayTitle).compareToIgnoreCase(text(b.displayTitle));
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
