package com.selvanex.mobile.engine.model;

import android.graphics.Rect;

/** One picture-in-picture region: its crop of the video and whether a file was put in it. */
public class PIPRegionControlModel {
    private Rect mVideoCropRegion = new Rect();
    private boolean addedFile;

    public Rect getmVideoCropRegion() {
        return mVideoCropRegion;
    }

    public void setmVideoCropRegion(Rect rect) {
        this.mVideoCropRegion = rect;
    }

    public boolean isAddedFile() {
        return addedFile;
    }

    public void setAddedFile(boolean addedFile) {
        this.addedFile = addedFile;
    }
}
