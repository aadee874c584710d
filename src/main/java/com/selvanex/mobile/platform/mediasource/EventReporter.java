package com.selvanex.mobile.platform.mediasource;

import java.util.HashMap;

/**
 * The app's receiver of media-source results: todo info parsed from a source link, each source
 * entry found, and the analytics events of the media-source component.
 */
public interface EventReporter {
    void onReportTodoInfo(int type, TodoInfo todoInfo);

    void onMediaSource(MediaSourceEntry mediaSourceEntry);

    void onEvent(String eventName, HashMap<String, String> hashMap);
}
