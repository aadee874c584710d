/*
 * Pairs a media list, stored by reference at construction and never replaced, with a mutable
 * position value.
 */
package com.selvanex.teldedex.gallery;

import com.bradalio.gallery.model.MediaModel;

import java.util.List;

public class MediaGroup {
    private List<MediaModel> mediaList;
    private int position;

    public List<MediaModel> getMediaList() {
        return mediaList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public MediaGroup(List<MediaModel> mediaList) {
        this.mediaList = mediaList;
    }
}
