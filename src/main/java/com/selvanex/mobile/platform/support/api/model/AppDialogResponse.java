package com.selvanex.mobile.platform.support.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike most responses here this does not extend BaseResponse, so only "data" is mapped from the
 * reply.
 */
public class AppDialogResponse {
    @SerializedName("data")
    public Data data;

    /**
     * Ids, counts and expireTime are plain int here, so a JSON number beyond int range does not fit
     * these fields; publishTime is a millisecond timestamp, long as in BannerConfig.
     */
    public class Data{
        @SerializedName("configId")
        public int configId;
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
        @SerializedName("extendInfo")
        public int extendInfo;
        @SerializedName("expireTime")
        public int expireTime;
        @SerializedName("modelCode")
        public int modelCode;
        @SerializedName("displayCount")
        public int displayCount;
        @SerializedName("eventCode")
        public String eventCode;
        @SerializedName("iconUrl")
        public String iconUrl;
        @SerializedName("modelContent")
        public String modelContent;
        @SerializedName("eventContent")
        public int eventContent;
    }
}
