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
    /** A recording still going on: it grows up to the play position. */
    public boolean recording;
    /** Audio volume in percent and the wave points drawn on the item. */
    public int volume = 100;
    public Float[] waveData;
    /** The kind of wave data held, as the wave extraction reports it. */
    public int waveType;

    @Override
    public SelectType getBeanType() {
        return SelectType.Music;
    }
}
