package com.selvanex.teldedex.gallery.view;

/** A child of the gallery pager that scrolls sideways itself and says whether it can go further. */
public interface ScrollableView {
    /** dx > 0 scrolls towards the end. */
    boolean canScrollBy(int dx);
}
