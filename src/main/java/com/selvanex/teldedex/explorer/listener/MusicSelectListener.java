package com.selvanex.teldedex.explorer.listener;

import com.selvanex.teldedex.router.explorer.MusicDataItem;

/**
 * Receives the outcome of a music library page: the picked track, whether the pick is usable, and
 * the page closing.
 */
public interface MusicSelectListener {

    void onStateChanged(boolean available);

    void onMusicSelected(MusicDataItem item);

    void onDismiss();
}
