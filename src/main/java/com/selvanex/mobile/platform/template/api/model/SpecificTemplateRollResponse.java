/*
 * Gson model for one template roll item: data is a single Data object, not a list, and count is
 * read next to it. The item carries a download URL and version, word and image info strings,
 * locale and channel fields, app version bounds as strings and a list of tag ids.
 */
package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SpecificTemplateRollResponse extends BaseResponse {
    public class Data {
        @SerializedName("templateRollCode")
        public String templateRollCode;
        @SerializedName("downUrl")
        public String downUrl;
        @SerializedName("version")
        public int version;
        /**
         * wordInfo and imageInfo are plain strings; Gson does not parse their content.
         */
        @SerializedName("wordInfo")
        public String wordInfo;
        @SerializedName("imageInfo")
        public String imageInfo;
        @SerializedName("productId")
        public int productId;
        @SerializedName("publishTime")
        public long publishTime;
        @SerializedName("platform")
        public int platform;
        @SerializedName("countryCode")
        public String countryCode;
        @SerializedName("lang")
        public String lang;
        @SerializedName("expireTime")
        public long expireTime;
        @SerializedName("channel")
        public String channel;
        @SerializedName("tcid")
        public String tcid;
        @SerializedName("subTcid")
        public String subTcid;
        @SerializedName("event")
        public String event;
        /**
         * appmincode and appmaxcode are strings, so they compare by characters unless converted to
         * numbers first.
         */
        @SerializedName("appmincode")
        public String appmincode;
        @SerializedName("appmaxcode")
        public String appmaxcode;
        @SerializedName("extend")
        public String extend;
        @SerializedName("orderNo")
        public int orderNo;
        @SerializedName("price")
        public int price;
        @SerializedName("filesize")
        public int filesize;
        @SerializedName("isShow")
        public int isShow;
        @SerializedName("newFlag")
        public int newFlag;
        /**
         * Read from the key tagIds, while SpecificTemplateGroupResponse.Data maps its tag list
         * from number. It stays null when the key is absent.
         */
        @SerializedName("tagIds")
        public List<Integer> tagIds;

        @SerializedName("icon")
        public String icon;
    }

    @SerializedName("count")
    public int count;

    /**
     * Null when data is missing; data here is an object, not a list.
     */
    @SerializedName("data")
    public Data data;
}
