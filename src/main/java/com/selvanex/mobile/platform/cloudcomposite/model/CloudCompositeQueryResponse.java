package com.selvanex.mobile.platform.cloudcomposite.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import unnamed.qr1;

/**
 * data is null when the response has no data field, so check it before reading.
 */
public class CloudCompositeQueryResponse extends BaseResponse {

    /**
     * Fields missing from the response stay null, or 0 for fileType.
     */
    public class Data {

        /**
         * 地址
         */
        @qr1("fileUrl")
        public String fileUrl;

        /**
         * 标题
         */
        @qr1("title")
        public String title;

        @qr1("coverImageUrl")
        public String coverImageUrl;

        @qr1("coverGifUrl")
        public String coverGifUrl;

        @qr1("cartoonImageUrl")
        public String cartoonImageUrl;

        @qr1("businessId")
        public String businessId;

        @qr1("taskId")
        public String taskId;

        @qr1("fileId")
        public String fileId;

        /**
         * 视频时长
         */
        @qr1("duration")
        public String duration;

        @qr1("fileType")
        public long fileType;

        @qr1("templateCode")
        public String templateCode;
    }


    /**
     * 返回的数据结构
     */
    @qr1("data")
    public Data data;
}
