package com.selvanex.mobile.platform.iap.model;

import com.google.gson.annotations.SerializedName;
import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

/**
 * Templates the user holds rights to (user/rights/query).
 */
public class RightTempResp extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("eeyefulList")
        public List<EeyefulInfo> eeyefulList;
    }

    public static class EeyefulInfo {
        @SerializedName("audioInfoId")
        public String audioInfoId;
        @SerializedName("author")
        public String author;
        @SerializedName("commodityLinkKey")
        public String commodityLinkKey;
        @SerializedName("coverUrl")
        public String coverUrl;
        @SerializedName("audioUrl")
        public String audioUrl;
        @SerializedName("duration")
        public String duration;
        /**
         * JSON whose "templateInfo" is itself a JSON string.
         */
        @SerializedName("extend")
        public String extend;
    }
}
