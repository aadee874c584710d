package com.selvanex.mobile.engine.work;

import teldedex.engine.storyboard.QStoryboard;

/** Holds a project's storyboard: it is swapped on undo and redo and resized for its theme. */
public interface StoryboardStore {
    void replaceStoryboard(QStoryboard storyboard);

    void updateStreamResolutionWithTheme(QStoryboard storyboard, boolean ready);
}
