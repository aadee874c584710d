/*
 * Response model for the queryResult call: BaseResponse fields plus one data object describing a
 * composite file. It repeats the queryList entry fields and adds businessId, taskId and
 * templateCode, names that also appear in the make request and response.
 */
package com.selvanex.mobile.platform.cloudcomposite.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class CloudCompositeQueryResponse extends BaseResponse {

    public class Data {

        /**
         * 地址
         */
        @SerializedName("fileUrl")
        public String fileUrl;

        /**
         * 标题
         */
        @SerializedName("title")
        public String title;

        @SerializedName("coverImageUrl")
        public String coverImageUrl;

        @SerializedName("coverGifUrl")
        public String coverGifUrl;

        @SerializedName("cartoonImageUrl")
        public String cartoonImageUrl;

        @SerializedName("businessId")
        public String businessId;

        @SerializedName("taskId")
        public String taskId;

        @SerializedName("fileId")
        public String fileId;

        /**
         * 视频时长
         */
        @SerializedName("duration")
        public String duration;

        @SerializedName("fileType")
        public long fileType;

        @SerializedName("templateCode")
        public String templateCode;
    }


    /**
     * 返回的数据结构
     */
    @SerializedName("data")
    public Data data;
}
