package com.selvanex.teldedex.videoeditor.model;

import com.selvanex.teldedex.sns.MediaType;

/** A media file of the gallery: its path (or cloud thumbnail), title, duration and kind. */
public class MediaItem {

    public String path;
    public String displayTitle;
    public String thumbUrl;
    /** Milliseconds; 0 for pictures. */
    public long duration;
    /** Set for cloud items; local items are told apart by their file type. */
    public MediaType mediaType;
}
