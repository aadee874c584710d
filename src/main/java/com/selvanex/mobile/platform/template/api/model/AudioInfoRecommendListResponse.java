/*
 * Gson model for a list of audio tracks under data, with count read next to it. Each item has
 * every field of AudioInfoListResponse.Data, with the same types, plus aacUrl, in a different
 * order.
 */
package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AudioInfoRecommendListResponse extends BaseResponse {
    @SerializedName("data")
    public List<Data> data;

    @SerializedName("count")
    public int count;

    /**
     * Field order does not matter to Gson, which matches JSON keys by the SerializedName values.
     */
    public class Data {
        @SerializedName("auid")
        public int auid;
        @SerializedName("audioInfoId")
        public String audioInfoId;
        @SerializedName("countryCode")
        public String countryCode;
        /**
         * aacUrl is the one field this item adds over AudioInfoListResponse.Data; it stays null
         * when the payload leaves it out.
         */
        @SerializedName("aacUrl")
        public String aacUrl;
        @SerializedName("name")
        public String name;
        @SerializedName("author")
        public String author;
        @SerializedName("audioTypeModel")
        public int audioTypeModel;
        @SerializedName("audioUrl")
        public String audioUrl;
        @SerializedName("lrc")
        public String lrc;
        @SerializedName("album")
        public String album;
        @SerializedName("coverUrl")
        public String coverUrl;
        @SerializedName("publishTime")
        public long publishTime;
        @SerializedName("size")
        public int size;
        @SerializedName("duration")
        public String duration;
        @SerializedName("productId")
        public int productId;
        @SerializedName("newFlag")
        public int newFlag;
        @SerializedName("expireTime")
        public long expireTime;
        @SerializedName("state")
        public int state;
    }
}
