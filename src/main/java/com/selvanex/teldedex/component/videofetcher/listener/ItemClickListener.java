package com.selvanex.teldedex.component.videofetcher.listener;

import com.selvanex.teldedex.component.videofetcher.model.DownloadTask;
import com.selvanex.teldedex.component.videofetcher.view.TagTextView;

/**
 * A click on a row of the download list: its position, its state label and its task.
 */
public interface ItemClickListener {
    void onItemClick(int pos, TagTextView textView, DownloadTask task);
}
