package com.selvanex.teldedex.picker.model.callback;

import com.selvanex.teldedex.picker.model.MediaFolder;

import java.util.List;

/** Answer of a load of one source's folders (the folder grid). */
public interface ListLoadCallback {
    void onLoaded(List<MediaFolder> folders);

    void onError(Throwable t);
}
