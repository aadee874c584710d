package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.JsonName;

/**
 * data is a single object, and count is still mapped from its own key.
 */
public class SpecificTemplateRollResponse extends BaseResponse {
    /**
     * Data is a non-static inner class, so each instance is tied to an enclosing
     * SpecificTemplateRollResponse.
     */
    public class Data {
        @JsonName("templateRollCode")
        public String templateRollCode;
        @JsonName("downUrl")
        public String downUrl;
        @JsonName("version")
        public int version;
        @JsonName("wordInfo")
        public String wordInfo;
        @JsonName("imageInfo")
        public String imageInfo;
        @JsonName("productId")
        public int productId;
        /**
         * publishTime and expireTime are longs, so they hold values beyond the int range.
         */
        @JsonName("publishTime")
        public long publishTime;
        @JsonName("platform")
        public int platform;
        @JsonName("countryCode")
        public String countryCode;
        @JsonName("lang")
        public String lang;
        @JsonName("expireTime")
        public long expireTime;
        @JsonName("channel")
        public String channel;
        @JsonName("tcid")
        public String tcid;
        @JsonName("subTcid")
        public String subTcid;
        @JsonName("event")
        public String event;
        /**
         * appmincode and appmaxcode are Strings, so comparing them needs parsing first.
         */
        @JsonName("appmincode")
        public String appmincode;
        @JsonName("appmaxcode")
        public String appmaxcode;
        @JsonName("extend")
        public String extend;
        @JsonName("orderNo")
        public int orderNo;
        @JsonName("price")
        public int price;
        @JsonName("filesize")
        public int filesize;
        @JsonName("isShow")
        public int isShow;
        @JsonName("newFlag")
        public int newFlag;
        /**
         * tagIds uses a key matching its name, unlike tagId, which SpecificTemplateGroupResponse
         * maps from "number".
         */
        @JsonName("tagIds")
        public List<Integer> tagIds;

        @JsonName("icon")
        public String icon;
    }

    @JsonName("count")
    public int count;

    @JsonName("data")
    public Data data;
}
