package com.selvanex.teldedex.videoeditor.model;

/** A media item as a scan of the device lists it. */
public class ExtMediaItem extends MediaItem {
}
