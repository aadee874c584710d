/*
 * Maps a paged search response onto one flat Data type whose fields cover both commodity details
 * and audio material details, so one entry has room for both. Unlike the other responses, it adds
 * hasMore beside data and count, and hasMore reads false when the key is absent. No field in Data
 * has @SerializedName, so Gson matches each one by its own Java name unless the Gson instance sets
 * a naming policy, and renaming a field changes which JSON key it reads. Absent keys leave strings
 * null, numbers 0 and booleans false.
 */
package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 搜索接口响应
 *
 */
public class TemplateSearchResponse1  extends BaseResponse  {

    /**
     * 返回的数据
     */
    @SerializedName(value="data")
    public List<Data> data;
    /**
     * 返回的数据条数
     */
    @SerializedName(value="count")
    public int count;

    /**
     * 是否有更多数据
     */
    @SerializedName(value="hasMore")
    public boolean hasMore;

    /**
     * The commodity block and the audio block sit side by side, and fields the server leaves out
     * stay at their defaults, so commodityIsFree and purchased read false and commodityAmount
     * reads 0 when absent. expireTime and publishTime are doubles, which hold whole numbers
     * exactly up to 2^53 and lose low digits beyond it. orderNoFromRecommend and
     * orderNoFromRelationship are read separately, and nothing here picks between them.
     */
    public class Data {
        /***
         * 商品信息
         * */
        /**
         * 商品推广码
         */
        public String commodityCode;

        /**
         * 商品id
         */
        public String commodityId;
        /**
         * 商品名字
         */
        public String commodityName;
        /**
         * 商品描述
         */
        public String commodityDesc;

        /**
         * 商品封面图
         */
        public String commodityPicUrl;

        /**
         * 商品类型
         */
        public int commodityType;

        /**
         * 货币类型
         */
        public String currencyCode;

        /**
         * 商品价格
         */
        public int commodityAmount;


        /**
         * 商品标题
         */
        public String commodityTitle;

        /**
         * 商品内容
         */
        public String commodityContent;
        /**
         * 商品折扣
         */
        public double commodityDiscount;
        /**
         * 商品过期时间
         */
        public double expireTime;
        /**
         * 商品拓展字段
         */
        public String commodityExtend;
        /**
         * 商品标识
         */
        public int commodityFlag;
        /**
         * 商品连接key
         */
        public String commodityLinkKey;
        /**
         * 是否是第三方商品
         */
        public boolean commodityIsThird;
        /**
         * 是否免费
         */
        public boolean commodityIsFree;
        /**
         * 是否已经购买
         */
        public boolean purchased;
        /**
         * 产品id
         */
        public int productId;




        /***
         * 音频信息
         * */

        /**
         * 分类编号
         */
        public String audioClassCode;
        /**
         *  素材编号
         */
        public String audioInfoId;

        /**
         * It has no description, and like every Data field it is read from the key of the same
         * name, modelCode.
         */
        public String modelCode;

        /**
         * 歌词
         */
        public String lrc;
        /**
         * 音频语言
         */
        public String langFromClass;
        /**
         * 发布时间
         */
        public double publishTime;
        /**
         * 标题
         */
        public String name;
        /**
         * 专辑
         */
        public String album;
        /**
         * 封面地址
         */
        public String coverUrl;
        /**
         * 音频地址
         */
        public String audioUrl;
        /**
         * aac音频地址
         */
        public String aacUrl;
        /**
         * 音频类型
         */
        public int audioTypeModel;
        /**
         * 发布状态
         */
        public int state;
        /**
         * 素材类型
         */
        public int type;
        /**
         * 素材大小
         */
        public int size;

        /**
         * 音频时长
         */
        public String duration;
        /**
         * 作者
         */
        public String author;
        /**
         * 版权
         */
        public String copyright;
        /**
         * 素材扩展字段
         */
        public String extend;

        /**
         * 国家编码
         */
        public String countryCodeFromClass;
        /**
         * 渠道
         */
        public String channelFromClass;
        /**
         * 平台
         */
        public int platformFromClass;
        /**
         * 排序顺序
         */
        public int orderNoFromRecommend;
        /**
         * 排序顺序
         */
        public int orderNoFromRelationship;
        /**
         * 新发布标识
         */
        public int newFlag;
    }




}
