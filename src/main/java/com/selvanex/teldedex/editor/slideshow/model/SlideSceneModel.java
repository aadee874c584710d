package com.selvanex.teldedex.editor.slideshow.model;

import android.graphics.Bitmap;

/** A scene of a funny template with its thumbnail. */
public class SlideSceneModel extends SlideModel {

    private Bitmap thumbnail;

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }
}
