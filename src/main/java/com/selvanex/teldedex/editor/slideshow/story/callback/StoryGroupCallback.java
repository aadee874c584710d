package com.selvanex.teldedex.editor.slideshow.story.callback;

/** Clicks on a clip slot of a story, by group and slot position. */
public interface StoryGroupCallback {

    void onContentClick(int groupPosition, int position);

    void onAddClick(int groupPosition, int position);

    void onDeleteClick(int groupPosition, int position);
}
