package com.selvanex.teldedex.editor.preview.model;

import android.graphics.Bitmap;

/**
 * A clip as the preview's clip lists show it.
 */
public class ClipItemInfo {
    /** 0 a clip, otherwise the list's add item. */
    public int state;
    public boolean bFocus;
    public boolean bSelected;
    public boolean isImage;
    public boolean isGif;
    public long lDuration;
    public long lTransDuration;
    public boolean bAudioEnable;
    public boolean bAudioOn;
    public Bitmap bmpThumbnail;
}
