package com.selvanex.teldedex.app.school.callback;

import com.selvanex.mobile.platform.school.api.model.VideoInfo;

import java.util.List;

/**
 * One loaded page of a label's tutorial videos.
 */
public interface SchoolListCallback {
    void onLoaded(int category, int pageNum, int totalCount, List<VideoInfo> list);
}
