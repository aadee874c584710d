package com.selvanex.mobile.platform.school.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a label's tutorial videos and the label's total video count.
 */
public class VideoListResult {
    @SerializedName("totalCount")
    public int totalCount;
    @SerializedName("pageNum")
    public int pageNum;
    @SerializedName("list")
    public List<VideoInfo> list;
}
