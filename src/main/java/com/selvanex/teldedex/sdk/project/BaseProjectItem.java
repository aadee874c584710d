package com.selvanex.teldedex.sdk.project;

import com.selvanex.teldedex.sdk.model.editor.DataItemProject;

import teldedex.engine.storyboard.QStoryboard;

/**
 * A project's data item together with its storyboard. The cache flag says what has been loaded:
 * bit 1 the data item, bit 2 the storyboard.
 */
public abstract class BaseProjectItem {

    public static final int CACHE_FLAG_DATA = 1;
    public static final int CACHE_FLAG_STORYBOARD = 2;

    public DataItemProject mProjectDataItem;
    public ClipModelCacheList mClipModelCacheList = new ClipModelCacheList();
    protected int mCacheFlag;

    public BaseProjectItem(DataItemProject dataItemProject, QStoryboard qStoryboard) {
        setItem(dataItemProject, qStoryboard);
        if (dataItemProject != null) {
            mCacheFlag |= CACHE_FLAG_DATA;
        }
        if (qStoryboard != null) {
            mCacheFlag |= CACHE_FLAG_STORYBOARD;
        }
    }

    public abstract void setItem(DataItemProject dataItemProject, QStoryboard qStoryboard);

    public abstract void setStoryboard(QStoryboard qStoryboard);

    public abstract QStoryboard getStoryboard();

    public int getCacheFlag() {
        return mCacheFlag;
    }

    public void setCacheFlag(int flag, boolean set) {
        mCacheFlag = set ? (mCacheFlag | flag) : (mCacheFlag & ~flag);
    }
}
