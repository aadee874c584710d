package com.selvanex.mobile.component.videoring.gallery;

import com.selvanex.mobile.component.videoring.media.VideoItem;

/**
 * A row of the ring gallery: the video and whether the user picked it.
 */
public class GalleryItem {
    private final VideoItem video;
    boolean selected;

    public GalleryItem(VideoItem video) {
        this.video = video;
    }

    public VideoItem getVideo() {
        return video;
    }

    public boolean isSelected() {
        return selected;
    }
}
