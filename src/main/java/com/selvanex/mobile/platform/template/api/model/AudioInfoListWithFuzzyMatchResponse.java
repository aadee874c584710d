/*
 * Gson model for a list of audio tracks under data, with count read next to it. Its item fields,
 * names and types are the same as in AudioInfoListResponse.Data. The two Data classes are still
 * separate types, so an item of one cannot be passed where the other is expected without copying.
 */
package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AudioInfoListWithFuzzyMatchResponse extends BaseResponse {
    @SerializedName("data")
    public List<Data> data;

    @SerializedName("count")
    public int count;

    /**
     * Adding a field here is not picked up by AudioInfoListResponse.Data, and the reverse also
     * holds, because the two classes share no code.
     */
    public class Data {
        @SerializedName("audioInfoId")
        public String audioInfoId;
        @SerializedName("countryCode")
        public String countryCode;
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
        /**
         * size is an int: a payload value past the int range makes the parse fail rather than
         * overflow.
         */
        @SerializedName("size")
        public int size;
        @SerializedName("duration")
        public String duration;
        @SerializedName("publishTime")
        public long publishTime;
        @SerializedName("state")
        public int state;
        @SerializedName("newFlag")
        public int newFlag;
    }

}
