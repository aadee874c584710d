/*
 * Response model for the make call: BaseResponse fields plus a data object holding the businessId,
 * taskId, and engine code and message, all read as strings.
 */
package com.selvanex.mobile.platform.cloudcomposite.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class CloudCompositeMakeResponse extends BaseResponse {
    /**
     * queryResult takes a businessId, the same field name carried here.
     */
    public class Data {

        @SerializedName("businessId")
        public String businessId;

        @SerializedName("engineCode")
        public String engineCode;

        @SerializedName("engineMessage")
        public String engineMessage;

        @SerializedName("taskId")
        public String taskId;

    }

    /**
     * 返回的数据结构
     */
    @SerializedName("data")
    public Data data;
}
