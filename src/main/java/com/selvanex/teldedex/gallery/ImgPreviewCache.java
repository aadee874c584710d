/*
 * Keeps shared image-preview state in one lazily created instance: the preview list, paging
 * values, current index and a mode that decides whether previews are allowed.
 */
package com.selvanex.teldedex.gallery;

import com.selvanex.teldedex.gallery.model.ImgPreviewDataItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppManager;

public class ImgPreviewCache {
    private static ImgPreviewCache instance;
    private int offset;
    private int mode;
    private int pageSize;
    private List<ImgPreviewDataItem> previewItems;
    private int currentIndex = -1;


    private ImgPreviewCache() {

    }


    /**
     * Clears the stored list in place, so other holders of the list passed to `setPreviewItems`
     * see it empty too.
     */
    public void clearPreviewItems() {
        if (previewItems != null) {
            previewItems.clear();
        }
    }

    public static ImgPreviewCache getInstance() {
        if (instance == null) {
            instance = new ImgPreviewCache();
        }
        return instance;
    }


    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }


    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<ImgPreviewDataItem> getPreviewItems() {
        // When no list is set, a new empty list is returned each time, so items added to it are
        // not kept.
        return previewItems == null ? new ArrayList<>() : previewItems;
    }

    public void setPreviewItems(List<ImgPreviewDataItem> previewItems) {
        this.previewItems = previewItems;
    }

    /**
     * True only when the config enables previews, the current index is not 2004, and the mode is
     * none of 1, 4, 5, 6, 8, 9 or 10.
     */
    public boolean isPreviewable(){
        return AppManager.getInstance().getConfig().isShowPreview() && getCurrentIndex() !=2004
                &&   getMode() != 1
                && getMode() != 4
                && getMode() != 5
                && getMode() != 10
                && getMode() != 6
                && getMode() != 8
                && getMode() != 9;
    }

    public boolean isNormalMode(){
        return getMode() != 6;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Mode and preview items survive a reset; -1 marks the current index as unset.
     */
    public void reset(){
        offset = 0;
        pageSize = 0;
        currentIndex = -1;

    }
}
