/*
 * Response model for the queryList call: BaseResponse fields, a data list with one entry per file,
 * and a count. Each entry carries file and cover addresses, title, type, duration and fileId.
 */
package com.selvanex.mobile.platform.cloudcomposite.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CloudCompositeQueryListResponse extends BaseResponse {
    public class Data {

        /**
         * 地址
         */
        @SerializedName("fileUrl")
        public String fileUrl;

        @SerializedName("fileType")
        public long   fileType;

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

        /**
         * 视频时长
         */
        @SerializedName("duration")
        public String duration;

        @SerializedName("fileId")
        public String fileId;

    }


    /**
     * 返回的数据结构
     */
    @SerializedName("data")
    public List<Data> data;

    /**
     * Decoded on its own from the count key; nothing here ties it to data.size(), and it stays 0
     * when absent.
     */
    @SerializedName("count")
    public int        count;
}
