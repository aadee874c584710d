package com.selvanex.teldedex.router.explorer;

/**
 * A music track picked in the music library: its file, title and the part of the file to use
 * (start to stop, in milliseconds, inside a source of sourceLength ms).
 */
public class MusicDataItem {

    public String title;
    public String filePath;
    public int startTimeStamp;
    public int currentTimeStamp;
    public int stopTimeStamp;
    public int sourceLength;

    /** Length of the chosen part of the source file. */
    public int getSrcLen() {
        return stopTimeStamp - startTimeStamp;
    }
}
