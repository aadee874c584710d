package com.selvanex.teldedex.picker.listener;

import com.selvanex.teldedex.picker.model.MediaFolder;

/** Clicks of the folder grid: the extra entry (back to the source list) and a folder. */
public interface FolderActionListener {
    void onBack();

    void onFolderSelected(MediaFolder folder);
}
