/*
 * Gson model for a page of project templates. The data key holds an object with its own count and
 * list, while a second count is read at the top level. Each Data item combines display fields,
 * sale fields for a linked commodity and string parameters that set up a plugin and its feed. Both
 * nested classes are static, so they can be built without an enclosing response.
 */
package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SpecificProjectTemplateGroupResponse extends BaseResponse {

    /**
     * Integer codes such as tag, isPro and advertiseLock read as 0 when their key is missing. For
     * tag and advertiseLock, 0 is also a documented value, so a missing key and an explicit 0 look
     * the same.
     */
    public static class Data {
        @SerializedName("event")
        public String event;
        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("description")
        public String description;
        @SerializedName("codeName")
        public String codeName;
        @SerializedName("orderNo")
        public int orderNo;
        /**
         * appMinVersion is an int, while the other template models in this package keep their app
         * version bounds as strings.
         */
        @SerializedName("appMinVersion")
        public int appMinVersion;
        @SerializedName("detailUrl")
        public String detailUrl;
        /**
         * publishTime and endTime are longs and read as 0 when the key is absent.
         */
        @SerializedName("publishTime")
        public long publishTime;
        @SerializedName("endTime")
        public long endTime;
        @SerializedName("extend")
        public String extend;
        @SerializedName("isPro")
        public int isPro;

        /**
         * 0:      当前无任何商品与其绑定
         * 1:      该模版已与单个VVC工程绑定
         * 2:      该模版已与一个或多个VVC工程捆绑
         * 3:      在单个VVC工程被包含
         * 4:      在一个或多个VVC工程中被包含
         * 5:      既绑定了单个VVC工程，而且也被一个或多个VVC工程包含
         * 6:      既绑定了一个或多个VVC工程，而且也被一个或多个VVC工程包含
         * 7:      该模版设置了广告锁
         * 8:      既绑定了单个VVC工程，而且设置了广告锁
         * 9:      既绑定了一个或多个VVC工程，而且设置了广告锁
         */
        @SerializedName("tag")
        public int tag;
        /**
         * 示例视频URL
         */
        @SerializedName("videoUrl")
        public String videoUrl;
        /**
         * 1:资源
         * 2:组合
         */
        @SerializedName("commodityType")
        public int commodityType;
        /**
         * 商品名
         */
        @SerializedName("commodityTitle")
        public String commodityTitle;
        /**
         * 商品描述
         */
        @SerializedName("commodityDesc")
        public String commodityDesc;
        /**
         * 商品当前价
         */
        @SerializedName("commodityAmount")
        public float commodityAmount;
        /**
         * The float amounts around here, commodityAmount and commodityDiscount, hold a value like
         * 0.99 only approximately, so format them for display rather than compare them for exact
         * equality.
         */
        @SerializedName("commodityCode")
        public String commodityCode;
        @SerializedName("commodityPicUrl")
        public String commodityPicUrl;
        /**
         * 商品原价
         */
        @SerializedName("commodityDiscount")
        public float commodityDiscount;
        @SerializedName("currencyCode")
        public String currencyCode;
        /**
         * 标记插件是否支持携带水印解除列表使用
         */
        @SerializedName("commodityIsFree")
        public boolean commodityIsFree;
        /**
         * 标记插件是否支持携带第三方资源使用
         */
        @SerializedName("commodityIsThird")
        public boolean commodityIsThird;
        /**
         * 商品内容
         */
        @SerializedName("commodityContent")
        public String commodityContent;
        /**
         * 关联的商品key,标记商品基本无变化
         */
        @SerializedName("commodityExtend")
        public String commodityExtend;
        /**
         * commodityId is a String, while id above is an int, so the two cannot be swapped without
         * conversion.
         */
        @SerializedName("commodityId")
        public String commodityId;
        @SerializedName("authorUrl")
        public String authorUrl;
        @SerializedName("author")
        public String author;
        /**
         * 共享工程的url连接地址
         */
        @SerializedName("shareUrl")
        public String shareUrl;
        /**
         * 使用次数
         */
        @SerializedName("useCount")
        public int useCount;
        /**
         * videoParameters and feedParameters below arrive as strings that hold JSON. Gson does not
         * parse their content, so callers decode them in a separate step.
         */
        @SerializedName("vccProjectUrl")
        public String vccProjectUrl;
        /**
         * 插件需要初始化的参数
         * vvc提供
         */
        @SerializedName("detailParameters")
        public String detailParameters;
        /**
         * feed流里面样例场景场景（带有参数的）
         * vvc提供
         */
        @SerializedName("feedUrl")
        public String feedUrl;
        /**
         * feed流初始化的视频参数,(json格式)
         * vvc提供
         */
        @SerializedName("videoParameters")
        public String videoParameters;
        /**
         * feed流初始化的插件参数,(json格式)
         * vvc提供
         */
        @SerializedName("feedParameters")
        public String feedParameters;
        /**
         * 该服务
         * 0:表示没有广告，没买会员
         * 1:表示有广告或有外链，非会员受控服务
         * 2:非会员存在外链受控服务
         */
        @SerializedName("advertiseLock")
        public int advertiseLock;

        /**
         * 唯一标识FeedUrl的编码
         * 0:代表模板，
         * 1:代表非模板
         */
        @SerializedName("projectTemplateType")
        public int projectTemplateType;
        /**
         * 插件id
         */
        @SerializedName("projectId")
        public String projectId;
        /**
         * vvc工程id
         */
        @SerializedName("vvcCreateId")
        public String vvcCreateId;
    }

    /**
     * Holds the paged list under data. Its count is read separately from the top-level count, and
     * nothing here keeps the two equal or checks them against list's size.
     */
    public static class DataBean {

        @SerializedName("count")
        public int count;

        @SerializedName("list")
        public List<Data> list;
    }

    /**
     * Top-level count, read from the response object itself rather than from inside data.
     */
    @SerializedName("count")
    public int count;

    /**
     * Stays null when the payload has no data object, so reaching dataBean.list needs two null
     * checks.
     */
    @SerializedName("data")
    public DataBean dataBean;
}
