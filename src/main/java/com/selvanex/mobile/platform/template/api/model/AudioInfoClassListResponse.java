/*
 * Gson model for a list of audio tracks: data holds the tracks and count is read next to it. Each
 * track pairs playback data (audio and AAC URLs, lyrics, size and duration) with fields suffixed
 * FromClass. It also has a block of commodity fields that carry no SerializedName, so they are
 * matched by their own names.
 */
package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AudioInfoClassListResponse extends BaseResponse {

    @SerializedName("data")
    public List<Data> data;

    @SerializedName("count")
    public int count;

    /**
     * auid is a String here, while AudioInfoListResponse, AudioInfoListWithFuzzyMatchResponse and
     * AudioInfoRecommendListResponse declare it as int, so code that passes an id between these
     * models has to convert it.
     */
    public class Data {
        /**
         * 音频信息id
         */
        @SerializedName("audioInfoId")
        public String audioInfoId;
        /**
         * 音乐编码（auid）编与音频平台音乐唯一标识
         */
        @SerializedName("auid")
        public String auid;
        @SerializedName("audioClassCode")
        public String audioClassCode;
        @SerializedName("audioTypeModel")
        public int audioTypeModel;
        @SerializedName("expireTime")
        public long expireTime;
        @SerializedName("name")
        public String name;
        @SerializedName("author")
        public String author;
        @SerializedName("album")
        public String album;
        @SerializedName("copyright")
        public String copyright;
        @SerializedName("coverUrl")
        public String coverUrl;
        @SerializedName("audioUrl")
        public String audioUrl;
        @SerializedName("aacUrl")
        public String aacUrl;
        @SerializedName("lrc")
        public String lrc;
        /**
         * size is an int, so a payload value outside the int range makes Gson reject the whole
         * response instead of wrapping it.
         */
        @SerializedName("size")
        public int size;
        @SerializedName("orderNoFromRelationship")
        public int orderNoFromRelationship;
        /**
         * 为用户推荐音乐时排序
         */
        @SerializedName("orderNoFromRecommend")
        public int orderNoFromRecommend;
        /**
         * duration arrives as text, not as a number; no parsing of it happens here.
         */
        @SerializedName("duration")
        public String duration;
        /**
         * localExtend and every field from type downward carry no SerializedName. Under Gson's
         * default naming they are read from JSON keys spelled exactly like the fields. Otherwise
         * they keep null, 0 or false, and since they are public, callers can also fill them in
         * after parsing.
         */
        public String localExtend;
        @SerializedName("modelCode")
        public String modelCode;
        @SerializedName("publishTime")
        public long publishTime;
        @SerializedName("state")
        public int state;
        @SerializedName("countryCodeFromClass")
        public String countryCodeFromClass;
        @SerializedName("langFromClass")
        public String langFromClass;
        @SerializedName("platformFromClass")
        public int platformFromClass;
        @SerializedName("productId")
        public int productId;
        @SerializedName("channelFromClass")
        public String channelFromClass;
        @SerializedName("extend")
        public String extend;
        @SerializedName("newFlag")
        public int newFlag;
        public int type;
        public int commodityType;
        public String commodityName;
        /**
         * commodityAmount and commodityDiscount are typed Number, so Gson does not fix them to int
         * or float. Callers choose the form with intValue(), doubleValue() or similar, and must
         * handle null when the key is absent.
         */
        public Number commodityAmount;
        public Number commodityDiscount;
        public String currencyCode;
        public String commodityDesc;
        public String commodityCode;
        public String commodityPicUrl;
        public String commodityTitle;
        public boolean commodityIsFree;
        public boolean commodityIsThird;
        public String commodityContent;
        public String commodityLinkKey;
        public String commodityId;
        public int commodityFlag;

    }
}
