package com.selvanex.mobile.engine.config;

/**
 * What the effect groups are. Audio groups: 1 music, 4 recording, 11 sound effect; the others are
 * visual (3 subtitle, 6 FX, 8 sticker, 20 collage, 40 mosaic, 50 watermark, 105 clip filter).
 */
public class EffectGroupUtils {
    public static final int GROUP_MUSIC = 1;
    public static final int GROUP_SUBTITLE = 3;
    public static final int GROUP_RECORD = 4;
    public static final int GROUP_STICKER = 8;
    public static final int GROUP_SOUND_EFFECT = 11;
    public static final int GROUP_COLLAGE = 20;
    public static final int GROUP_MOSAIC = 40;
    /** Engine track types: visual effects and audio effects. */
    public static final int TRACK_VIDEO = 2;
    public static final int TRACK_AUDIO = 3;

    /** Whether a watermark is added to exports. */
    public static boolean enableWaterMark = true;
    /** Whether the export writes the watermark info string into the file. */
    public static Boolean watermarkInfoEnabled = Boolean.FALSE;

    public static boolean isAudioGroup(int groupId) {
        return groupId == GROUP_MUSIC || groupId == GROUP_RECORD || groupId == GROUP_SOUND_EFFECT;
    }

    public static boolean isVisualGroup(int groupId) {
        return !isAudioGroup(groupId);
    }

    public static boolean isTextGroup(int groupId) {
        return groupId == GROUP_SUBTITLE;
    }

    public static boolean supportsKeyFrame(int groupId) {
        return groupId == GROUP_SUBTITLE || groupId == GROUP_STICKER || groupId == GROUP_COLLAGE || groupId == GROUP_MOSAIC;
    }

    public static int getTrackType(int groupId) {
        return isAudioGroup(groupId) ? TRACK_AUDIO : TRACK_VIDEO;
    }

    public static int getMediaType(int groupId) {
        return getTrackType(groupId);
    }

    /** Audio groups share low layers by group; visual groups sit above the clips. */
    public static float getLayerId(int groupId) {
        return isAudioGroup(groupId) ? groupId + 3.0f : getDefaultLayerId(groupId);
    }

    public static float getDefaultLayerId(int groupId) {
        return isAudioGroup(groupId) ? groupId + 3.0f : 10000.0f + groupId;
    }
}
