package com.selvanex.teldedex.editor.slideshow.model;

/** One thumbnail of a slideshow: its index, where it starts in the preview (ms) and whether it has focus. */
public class SlideModel {

    private int index;
    private int previewPos;
    private boolean focus;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPreviewPos() {
        return previewPos;
    }

    public void setPreviewPos(int previewPos) {
        this.previewPos = previewPos;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }
}
