package com.selvanex.teldedex.gallery;

/** The sources the gallery's tabs show. */
public final class GalleryTab {
    public static final int GALLERY_TAB_SYSTEM = 0;
    public static final int GALLERY_TAB_INSTAGRAM = 1;
    public static final int GALLERY_TAB_FACEBOOK = 2;
    public static final int GALLERY_TAB_OTHERS = 3;

    private GalleryTab() {
    }
}
