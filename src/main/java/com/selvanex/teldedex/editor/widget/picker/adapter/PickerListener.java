package com.selvanex.teldedex.editor.widget.picker.adapter;

/**
 * Receives image-picker taps: album cell, camera cell, or an image's path.
 */
public interface PickerListener {
    void onAlbumClick();

    void onCameraClick();

    void onItemSelected(String path);
}
