package com.selvanex.mobile.platform.school.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * One tutorial (course) video: its cover, title, uploader and the web page that plays it.
 */
public class VideoInfo {
    @SerializedName("puid")
    private long puid;
    @SerializedName("title")
    private String title;
    @SerializedName("coverUrl")
    private String coverUrl;
    @SerializedName("webUrl")
    private String webUrl;
    @SerializedName("author")
    private String author;
    @SerializedName("userName")
    private String userName;

    public long getPuid() {
        return puid;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getAuthor() {
        return author;
    }

    public String getUserName() {
        return userName;
    }
}
