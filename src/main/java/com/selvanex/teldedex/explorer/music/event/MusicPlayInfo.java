package com.selvanex.teldedex.explorer.music.event;

/**
 * What the music player is asked to play: the file, the range (ms) and playback options.
 */
public class MusicPlayInfo {

    public String filePath;
    public String musicPath;
    public String localPath;
    public int startMillis;
    public int endMillis;
    public int currentPosition;
    public int offset;
    public int rangeLength;
    public boolean trimMode;
    public boolean autoPlay = true;
    /** 0..1, or negative when unchanged. */
    public float volume = -1f;
}
