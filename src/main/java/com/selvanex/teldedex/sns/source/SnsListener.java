package com.selvanex.teldedex.sns.source;

import com.selvanex.teldedex.videoeditor.model.MediaGroupItem;

import java.util.List;

/** Receives the media groups a {@link SnsSource} has loaded so far. */
public interface SnsListener {
    void onItemsLoaded(List<MediaGroupItem> items);
}
