package com.bradalio.gallery.widget.kit.supertimeline.thumbnail.model;

/** How a timeline item's thumbnails are taken: frames of a video or a gif, or the one picture. */
public enum BitMapPoolMode {
    Video,
    Gif,
    Pic
}
