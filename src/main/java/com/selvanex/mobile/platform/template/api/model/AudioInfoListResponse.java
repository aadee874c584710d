/*
 * Gson model for a plain list of audio tracks: data holds the items and count is read next to it.
 * Each item carries identifiers, locale and product fields, cover and audio URLs, lyrics, size and
 * timing values.
 */
package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AudioInfoListResponse extends BaseResponse {

    @SerializedName("data")
    public List<Data> data;

    @SerializedName("count")
    public int count;

    public class Data {
        @SerializedName("audioInfoId")
        public String audioInfoId;
        @SerializedName("countryCode")
        public String countryCode;
        /**
         * auid is an int here, unlike the String auid in AudioInfoClassListResponse.Data.
         */
        @SerializedName("auid")
        public int auid;
        @SerializedName("audioTypeModel")
        public int audioTypeModel;
        @SerializedName("productId")
        public int productId;
        @SerializedName("expireTime")
        public long expireTime;
        @SerializedName("name")
        public String name;
        @SerializedName("author")
        public String author;
        @SerializedName("album")
        public String album;
        @SerializedName("coverUrl")
        public String coverUrl;
        @SerializedName("audioUrl")
        public String audioUrl;
        @SerializedName("lrc")
        public String lrc;
        @SerializedName("size")
        public int size;
        @SerializedName("duration")
        public String duration;
        /**
         * publishTime and expireTime are longs and read as 0 when missing, so a 0 may mean the key
         * was absent.
         */
        @SerializedName("publishTime")
        public long publishTime;
        @SerializedName("state")
        public int state;
        @SerializedName("newFlag")
        public int newFlag;
    }
}
