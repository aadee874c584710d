/*
 * Gson model for a list of audio classes: the data array becomes a list of Data items, and count
 * is read next to it, on top of what BaseResponse declares. Each item holds a class code, locale
 * fields, a cover image URL and integer flags.
 */
package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AudioClassListResponse extends BaseResponse {

    /**
     * Stays null when the payload has no data key, so check it before iterating.
     */
    @SerializedName("data")
    public List<Data> data;

    @SerializedName("count")
    public int count;

    public class Data {
        @SerializedName("audioClassCode")
        public String audioClassCode;
        @SerializedName("countryCode")
        public String countryCode;
        @SerializedName("className")
        public String className;
        @SerializedName("lang")
        public String lang;
        @SerializedName("coverUrl")
        public String coverUrl;
        @SerializedName("productId")
        public int productId;
        @SerializedName("audioTypeModel")
        public int audioTypeModel;
        @SerializedName("orderNo")
        public int orderNo;
        @SerializedName("isRecommend")
        public int isRecommend;
        @SerializedName("modelCode")
        public String modelCode;
        @SerializedName("platform")
        public int platform;
        @SerializedName("channel")
        public String channel;
        @SerializedName("state")
        public int state;
        @SerializedName("copyrightFlag")
        public int copyrightFlag;
        @SerializedName("extend")
        public String extend;
    }
}
