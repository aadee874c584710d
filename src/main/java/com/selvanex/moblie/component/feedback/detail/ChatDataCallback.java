package com.selvanex.moblie.component.feedback.detail;

import java.util.List;

/**
 * How ChatHistoryManager tells the chat screen about the history it loads and the items it adds.
 */
public interface ChatDataCallback {
    /** A new item at the newest end. */
    void onItemAdded(FeedbackDetailItem item);

    /** A later page came back empty: no older history. */
    void onLoadMoreEnd();

    /** The whole list, newest first; isInit marks the first load of the screen. */
    void onLoadSuccess(List<FeedbackDetailItem> list, boolean isInit);

    void onLoadError(String msg);

    void onDataChanged();

    /** The item at the position changed. */
    void onItemUpdated(int position, FeedbackDetailItem item);

    /** A failed media item is to be uploaded again. */
    void onResendMedia(FeedbackDetailItem item);
}
