package com.selvanex.teldedex.supertimeline.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * An effect on the pop track (sticker, subtitle, picture in picture, mosaic, FX), as
 * EffectClipFactory fills it from the engine effect. Times are in ms.
 */
public class TimelineItem extends TimelineItem2 {

    /** The kind of effect; it picks the colour and the board of the item. */
    public enum ItemType {
        Sticker,
        Gif,
        Giltch,
        Subtitle,
        Mosaic,
        SpecialSticker,
        Video_pip,
        Pic_pip,
        Gif_pip
    }

    public ItemType type;
    public String uniqueId;
    public String filePath;
    /** filePath is a web address, loaded as it is rather than through the thumbnail cache. */
    public boolean hasUrl;
    public long createTime;
    public long startPosition;
    public long length;
    /** The row of the item on the pop track. */
    public int layerIndex;
    /** Empty for an item without key frames (an FX item gets none). */
    public List<KeyFrameItem> keyFrames = new ArrayList<>();
    public boolean isGif;
    public boolean isMute;
    /** Picture in picture: the length of the whole source and where the used part starts in it. */
    public long rawLength;
    public long srcOffset;
    /** Which edge the trim bar moves: 1 the left, 2 the right, 3 none; 0 until chosen. */
    public int trimState;

    public TimelineItem(ItemType type) {
        this.type = type;
    }

    @Override
    public SelectType getBeanType() {
        return SelectType.Pop;
    }
}
