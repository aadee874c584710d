package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.JsonName;

/**
 * Response for a list of audio items in one class. The items carry playback, ordering and
 * commodity fields.
 */
public class AudioInfoClassListResponse extends BaseResponse {

    @JsonName("data")
    public List<Data> data;

    @JsonName("count")
    public int count;

    /**
     * Data is a non-static inner class, so each instance is tied to an enclosing
     * AudioInfoClassListResponse instance.
     */
    public class Data {
        /**
         * 音频信息id
         */
        @JsonName("audioInfoId")
        public String audioInfoId;
        /**
         * 音乐编码（auid）编与音频平台音乐唯一标识
         */
        @JsonName("auid")
        public String auid;
        @JsonName("audioClassCode")
        public String audioClassCode;
        @JsonName("audioTypeModel")
        public int audioTypeModel;
        /**
         * expireTime is a long, so it holds values beyond the int range.
         */
        @JsonName("expireTime")
        public long expireTime;
        @JsonName("name")
        public String name;
        @JsonName("author")
        public String author;
        @JsonName("album")
        public String album;
        @JsonName("copyright")
        public String copyright;
        @JsonName("coverUrl")
        public String coverUrl;
        @JsonName("audioUrl")
        public String audioUrl;
        @JsonName("aacUrl")
        public String aacUrl;
        @JsonName("lrc")
        public String lrc;
        @JsonName("size")
        public int size;
        @JsonName("orderNoFromRelationship")
        public int orderNoFromRelationship;
        /**
         * 为用户推荐音乐时排序
         */
        @JsonName("orderNoFromRecommend")
        public int orderNoFromRecommend;
        /**
         * duration is a String, not a number, so parse it before doing any arithmetic.
         */
        @JsonName("duration")
        public String duration;
        public String localExtend;
        @JsonName("modelCode")
        public String modelCode;
        @JsonName("publishTime")
        public long publishTime;
        @JsonName("state")
        public int state;
        @JsonName("countryCodeFromClass")
        public String countryCodeFromClass;
        @JsonName("langFromClass")
        public String langFromClass;
        @JsonName("platformFromClass")
        public int platformFromClass;
        @JsonName("productId")
        public int productId;
        @JsonName("channelFromClass")
        public String channelFromClass;
        @JsonName("extend")
        public String extend;
        @JsonName("newFlag")
        public int newFlag;
        public int type;
        public int commodityType;
        public String commodityName;
        /**
         * These are Number, not primitives, so they stay null when unset. The caller picks
         * intValue or doubleValue.
         */
        public Number commodityAmount;
        public Number commodityDiscount;
        public String currencyCode;
        public String commodityDesc;
        public String commodityCode;
        public String commodityPicUrl;
        public String commodityTitle;
        /**
         * These primitive booleans default to false when never assigned.
         */
        public boolean commodityIsFree;
        public boolean commodityIsThird;
        public String commodityContent;
        public String commodityLinkKey;
        public String commodityId;
        public int commodityFlag;

    }
}
