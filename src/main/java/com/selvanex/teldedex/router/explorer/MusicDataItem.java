package com.selvanex.teldedex.router.explorer;

import java.io.Serializable;

/**
 * A piece of music picked in the explorer: its file, title and the part of it to use, from
 * startTimeStamp to stopTimeStamp (milliseconds).
 */
public class MusicDataItem implements Serializable {
    public String filePath;
    public String title;
    public int startTimeStamp;
    public int stopTimeStamp;
    /** The position playback of the piece starts from. */
    public int currentTimeStamp;
    /** The whole file's length in milliseconds. */
    public int sourceLength;

    /** The length of the part to use; 0 when no part is set (the whole file). */
    public int getSrcLen() {
        return Math.max(0, stopTimeStamp - startTimeStamp);
    }

    @Override
    public String toString() {
        return "MusicDataItem{" + filePath + ", " + startTimeStamp + "-" + stopTimeStamp + "}";
    }
}
