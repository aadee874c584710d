package com.selvanex.teldedex.editor.preview.clipsort;

import teldedex.engine.storyboard.QStoryboard;

/**
 * The image-loading model of a clip thumbnail. The key is the clip file with its trim start,
 * source start, rotation and reverse-trim range; two infos with the same key are equal, so a
 * loader caches them as one. The storyboard is carried for rendering and is not part of the key.
 */
public class ClipSortInfo {
    public final int clipIndex;
    public final String path;
    public final int trimStart;
    public final int sourceStart;
    public final int rotation;
    public final int reverseStart;
    public final int reverseEnd;
    public final QStoryboard storyboard;
    public final boolean reversed;

    public ClipSortInfo(int clipIndex, String path, int trimStart, int sourceStart, int rotation,
                        int reverseStart, int reverseEnd, QStoryboard storyboard, boolean reversed) {
        this.clipIndex = clipIndex;
        this.path = path;
        this.trimStart = trimStart;
        this.sourceStart = sourceStart;
        this.rotation = rotation;
        this.reverseStart = reverseStart;
        this.reverseEnd = reverseEnd;
        this.storyboard = storyboard;
        this.reversed = reversed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClipSortInfo)) {
            return false;
        }
        ClipSortInfo other = (ClipSortInfo) o;
        return trimStart == other.trimStart && sourceStart == other.sourceStart && rotation == other.rotation
                && reverseStart == other.reverseStart && reverseEnd == other.reverseEnd && reversed == other.reversed
                && (path == null ? other.path == null : path.equals(other.path));
    }

    @Override
    public int hashCode() {
        int result = path != null ? path.hashCode() : 0;
        result = 31 * result + trimStart;
        result = 31 * result + sourceStart;
        result = 31 * result + rotation;
        result = 31 * result + reverseStart;
        result = 31 * result + reverseEnd;
        return 31 * result + (reversed ? 1 : 0);
    }
}
