package com.selvanex.teldedex.picker.model.callback;

import com.selvanex.teldedex.picker.model.MediaItem;

import java.util.List;

/** Answer of a load of one source's files (the system grid). */
public interface FolderLoadCallback {
    void onLoaded(List<MediaItem> mediaItems);

    void onError(Throwable t);
}
