package com.selvanex.mobile.platform.cloudcomposite.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.qr1;

public class CloudCompositeQueryListResponse extends BaseResponse {
    /**
     * duration arrives as a String and fileType as a long that is 0 when absent.
     */
    public class Data {

        /**
         * 地址
         */
        @qr1("fileUrl")
        public String fileUrl;

        @qr1("fileType")
        public long   fileType;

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

        /**
         * 视频时长
         */
        @qr1("duration")
        public String duration;

        @qr1("fileId")
        public String fileId;

    }


    /**
     * 返回的数据结构
     */
    @qr1("data")
    public List<Data> data;

    /**
     * count is read as sent and is not checked against the size of data.
     */
    @qr1("count")
    public int        count;
}
