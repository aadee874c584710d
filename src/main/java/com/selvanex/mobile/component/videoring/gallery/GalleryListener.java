package com.selvanex.mobile.component.videoring.gallery;

/**
 * Told when a gallery row is tapped.
 */
public interface GalleryListener {
    void onItemClick(int position, GalleryItem item);
}
