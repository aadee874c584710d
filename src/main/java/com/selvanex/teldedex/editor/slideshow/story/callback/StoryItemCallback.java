package com.selvanex.teldedex.editor.slideshow.story.callback;

/** Clicks on one clip slot of a story group, by the slot's index. */
public interface StoryItemCallback {

    void onContentClick(int index);

    void onAddClick(int index);

    void onDeleteClick(int index);
}
