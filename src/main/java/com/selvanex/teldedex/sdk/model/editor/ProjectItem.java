/*
 * Project entry pairing a DataItemProject with its QStoryboard and a cached clip model list.
 * setItem and setStoryboard overwrite the references without calling unInit on the previous
 * storyboard. release calls unInit on the storyboard and empties the cache. clone makes deep
 * copies, duplicating the storyboard into a fresh instance so each copy can be released
 * independently. Equality and hashing depend only on mProjectDataItem, so storyboard and bgmMode
 * differences are ignored.
 */
package com.selvanex.teldedex.sdk.model.editor;

import teldedex.engine.storyboard.QStoryboard;

import com.selvanex.teldedex.sdk.project.BaseProjectItem;

public class ProjectItem extends BaseProjectItem
        implements Cloneable {

    public QStoryboard mStoryBoard;
    /** Whether the project keeps the music its theme or template brought. */
    private boolean bgmMode;

    public ProjectItem(DataItemProject mProjectItem, QStoryboard qStoryboard) {
        super(mProjectItem, qStoryboard);
    }

    public void setBGMMode(boolean bgmMode) {
        this.bgmMode = bgmMode;
    }

    @Override
    public final void setItem(DataItemProject dataItemProject, QStoryboard qStoryboard) {
        this.mProjectDataItem = dataItemProject;
        this.mStoryBoard = qStoryboard;
    }

    @Override
    public void setStoryboard(QStoryboard qStoryboard) {
        this.mStoryBoard = qStoryboard;
    }

    @Override
    public QStoryboard getStoryboard() {
        return mStoryBoard;
    }

    public void release() {
        if (mStoryBoard != null) {
            mStoryBoard.unInit();
            // Clearing the reference makes a second release call skip the storyboard.
            mStoryBoard = null;
        }

        if (mClipModelCacheList != null) {
            mClipModelCacheList.clear();
        }
    }

    public ProjectItem clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly; the steps below replace shared references with
        // copies.
        ProjectItem newItem = (ProjectItem) super.clone();
        if (mProjectDataItem != null) {
            newItem.mProjectDataItem = mProjectDataItem.clone();
        }
        if (mClipModelCacheList != null) {
            newItem.mClipModelCacheList = mClipModelCacheList.duplicate();
        }
        if (mStoryBoard != null) {
            // A separate storyboard is filled by duplicate so releasing one item never calls
            // unInit on the other's storyboard.
            QStoryboard newStoryboard = new QStoryboard();
            mStoryBoard.duplicate(newStoryboard);
            newItem.mStoryBoard = newStoryboard;
        }

        return newItem;
    }

    @Override
    public int hashCode() {
        // Matches equals: two items with null data items are equal and both hash to 0.
        return null != mProjectDataItem ? mProjectDataItem.hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ProjectItem that = (ProjectItem) object;
        if (mProjectDataItem != null) {
          return mProjectDataItem.equals(that.mProjectDataItem);
        }

        return that.mProjectDataItem == null;
    }

}
