/*
 * Gson model of a banner list reply: a count and a list of Item entries with ids, order, publish
 * time, title, URL, detail and event and model fields, plus two named media type values.
 */
package com.selvanex.mobile.platform.support.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BannerConfig extends BaseResponse{
    public static final int TYPE_IMAGE   = 1;
    public static final int TYPE_VIDEO   = 2;

    @SerializedName("count")
    public int count;
    @SerializedName("data")
    public List<Item> data;

    public class Item {
        /**
         * A long here, while AppDialogResponse holds configId as an int, so ids past int range fit
         * only this model.
         */
        @SerializedName("configId")
        public long configId;
        @SerializedName("vcmConfigId")
        public int vcmConfigId;
        @SerializedName("infoType")
        public int infoType;
        @SerializedName("orderNo")
        public int orderNo;
        @SerializedName("publishTime")
        public long publishTime;
        @SerializedName("configTitle")
        public String configTitle;
        @SerializedName("configUrl")
        public String configUrl;
        @SerializedName("configDetail")
        public String configDetail;
        /**
         * eventCode is an int and modelCode a String here, the reverse of AppDialogResponse, so
         * code shared by the two models must convert these fields.
         */
        @SerializedName("eventCode")
        public int eventCode;
        @SerializedName("modelCode")
        public String modelCode;
        @SerializedName("modelContent")
        public String modelContent;
        @SerializedName("eventContent")
        public String eventContent;
    }
}
