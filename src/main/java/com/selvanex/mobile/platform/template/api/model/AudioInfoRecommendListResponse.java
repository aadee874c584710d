package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.JsonName;

/**
 * Response for recommended audio items, with data as a list and count under its own key.
 */
public class AudioInfoRecommendListResponse extends BaseResponse {
    @JsonName("data")
    public List<Data> data;

    @JsonName("count")
    public int count;

    public class Data {
        /**
         * auid is an int here, unlike the String auid in AudioInfoClassListResponse.Data.
         */
        @JsonName("auid")
        public int auid;
        @JsonName("audioInfoId")
        public String audioInfoId;
        @JsonName("countryCode")
        public String countryCode;
        /**
         * aacUrl is present here, but the plain and fuzzy-match audio lists have no aacUrl field.
         */
        @JsonName("aacUrl")
        public String aacUrl;
        @JsonName("name")
        public String name;
        @JsonName("author")
        public String author;
        @JsonName("audioTypeModel")
        public int audioTypeModel;
        @JsonName("audioUrl")
        public String audioUrl;
        @JsonName("lrc")
        public String lrc;
        @JsonName("album")
        public String album;
        @JsonName("coverUrl")
        public String coverUrl;
        @JsonName("publishTime")
        public long publishTime;
        @JsonName("size")
        public int size;
        /**
         * duration is a String. Parse it before doing any arithmetic.
         */
        @JsonName("duration")
        public String duration;
        @JsonName("productId")
        public int productId;
        @JsonName("newFlag")
        public int newFlag;
        @JsonName("expireTime")
        public long expireTime;
        @JsonName("state")
        public int state;
    }
}
