package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.JsonName;

/**
 * Same item fields as AudioInfoListResponse. Editing one class does not change the other.
 */
public class AudioInfoListWithFuzzyMatchResponse extends BaseResponse {
    @JsonName("data")
    public List<Data> data;

    @JsonName("count")
    public int count;

    public class Data {
        @JsonName("audioInfoId")
        public String audioInfoId;
        @JsonName("countryCode")
        public String countryCode;
        /**
         * auid is an int here, while AudioInfoClassListResponse.Data keeps auid as a String.
         */
        @JsonName("auid")
        public int auid;
        @JsonName("audioTypeModel")
        public int audioTypeModel;
        @JsonName("productId")
        public int productId;
        @JsonName("expireTime")
        public long expireTime;
        @JsonName("name")
        public String name;
        @JsonName("author")
        public String author;
        @JsonName("album")
        public String album;
        @JsonName("coverUrl")
        public String coverUrl;
        @JsonName("audioUrl")
        public String audioUrl;
        @JsonName("lrc")
        public String lrc;
        @JsonName("size")
        public int size;
        /**
         * duration is a String. Parse it before doing any arithmetic.
         */
        @JsonName("duration")
        public String duration;
        @JsonName("publishTime")
        public long publishTime;
        @JsonName("state")
        public int state;
        @JsonName("newFlag")
        public int newFlag;
    }

}
