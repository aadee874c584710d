package com.selvanex.teldedex.supertimeline.thumbnail.model;

/**
 * How the thumbnails of an item are taken: frames of a video or a gif, or the one picture.
 */
public enum BitMapPoolMode {
    Video,
    Gif,
    Pic
}
