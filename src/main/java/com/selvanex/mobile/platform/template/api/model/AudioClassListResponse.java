package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.JsonName;

/**
 * Response for a list of audio classes. data holds one entry per class, and count comes from its
 * own "count" key, apart from the list's length.
 */
public class AudioClassListResponse extends BaseResponse {

    @JsonName("data")
    public List<Data> data;

    @JsonName("count")
    public int count;

    /**
     * Data is a non-static inner class, so each instance is tied to an enclosing
     * AudioClassListResponse instance.
     */
    public class Data {
        @JsonName("audioClassCode")
        public String audioClassCode;
        @JsonName("countryCode")
        public String countryCode;
        @JsonName("className")
        public String className;
        @JsonName("lang")
        public String lang;
        @JsonName("coverUrl")
        public String coverUrl;
        @JsonName("productId")
        public int productId;
        @JsonName("audioTypeModel")
        public int audioTypeModel;
        @JsonName("orderNo")
        public int orderNo;
        /**
         * isRecommend is an int, not a boolean, so the value is read as a number.
         */
        @JsonName("isRecommend")
        public int isRecommend;
        @JsonName("modelCode")
        public String modelCode;
        @JsonName("platform")
        public int platform;
        @JsonName("channel")
        public String channel;
        @JsonName("state")
        public int state;
        @JsonName("copyrightFlag")
        public int copyrightFlag;
        @JsonName("extend")
        public String extend;
    }
}
