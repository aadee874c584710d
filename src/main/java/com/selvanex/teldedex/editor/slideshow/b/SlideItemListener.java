package com.selvanex.teldedex.editor.slideshow.b;

import com.selvanex.teldedex.editor.slideshow.model.SlideModel;

/** Clicks on a slide or scene thumbnail, and on a slide's text edit button. */
public interface SlideItemListener {

    void onItemClick(int position, SlideModel model);

    default void onItemTextEdit(int position, SlideModel model) {
    }
}
