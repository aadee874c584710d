package com.selvanex.teldedex.supertimeline.bean;

/**
 * An item of the music track: theme music, music, a recording or a sound effect. Times are in ms.
 */
public class MusicTimelineItem extends TimelineItem2 {

    public enum ClipType {
        THEME_MUSIC,
        MUSIC,
        RECORD,
        EFFECT
    }

    public ClipType musicType = ClipType.MUSIC;
    public String uniqueId;
    public String filePath;
    public String title;
    public long startPosition;
    public long length;
    public int layerIndex;
    /** Where the used part starts in the source, the whole source length and its first position. */
    public long srcOffset;
    public long rawLength;
    public long rawPosition;

    @Override
    public SelectType getBeanType() {
        return SelectType.Music;
    }
}
