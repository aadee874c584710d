package com.selvanex.teldedex.timeline.fixed.music;

/**
 * The audio a music trim track shows: the used part starts at innerStartPos and is length long,
 * inside a source of totalLength; it can not be trimmed below minLength. Times are in ms.
 */
public class MusicBean {
    public long innerStartPos;
    public long length;
    public long totalLength;
    public long minLength;
}
