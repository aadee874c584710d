package com.selvanex.teldedex.supertimeline.bean;

/**
 * A clip of the main track as the timeline draws it. Filled from the engine clip by
 * EffectClipFactory.toClipBean; the kit timeline also uses the placeholder and locked fields.
 */
public class ClipBean extends TimelineItem2 {

    /** The role of the clip in the storyboard. */
    public enum ClipType {
        NORMAL,
        ENDING,
        PIP_SCENE,
        THEME_START,
        THEME_END
    }

    /** What the clip's file is. */
    public enum ClipType2 {
        Video,
        Pic,
        Gif
    }

    /** Label of the ending clip, set from the resources when the board starts. */
    public static String endClipLabel;

    public String uniqueId;
    public String filePath;
    public ClipType clipType = ClipType.NORMAL;
    public ClipType2 mediaType = ClipType2.Video;
    /** Start and length of the used part of the source, in ms. */
    public long trimStart;
    public long trimLength;
    /** Length of the whole source in ms. */
    public long srcLength;
    /** Position of the clip on the timeline in ms. */
    public long startTime;
    public float speed = 1.0f;
    public boolean isMute;
    public boolean isReversed;
    public boolean isLock;
    public ClipItemInfo2 crossInfo;
    /** Audio volume in percent and the wave points drawn over the selected clip. */
    public int volume = 100;
    public Float[] waveData;

    /** Kit timeline: a slot still waiting for media, with its label. */
    public boolean isPlaceholder;
    public String placeholderLabel;
    /** Kit timeline: the fixed length of a locked slot, and the length shown otherwise. */
    public long lockedDuration;
    public long duration;
    /** Kit timeline: the source time whose frame is the slot's thumbnail. */
    public long thumbnailPosition;

    @Override
    public SelectType getBeanType() {
        return SelectType.Clip;
    }

    public long getLength() {
        return trimLength;
    }

    public boolean isLocked() {
        return isLock;
    }

    public ClipItemInfo2 getCrossInfo() {
        return crossInfo;
    }
}
