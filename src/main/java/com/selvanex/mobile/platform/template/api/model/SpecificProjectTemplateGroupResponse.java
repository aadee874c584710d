package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.JsonName;

/**
 * data is an object holding count and list. The top-level count is a separate field.
 */
public class SpecificProjectTemplateGroupResponse extends BaseResponse {

    /**
     * Data and DataBean are static nested classes, so they can be created without an enclosing
     * response instance.
     */
    public static class Data {
        @JsonName("event")
        public String event;
        @JsonName("id")
        public int id;
        @JsonName("title")
        public String title;
        @JsonName("description")
        public String description;
        @JsonName("codeName")
        public String codeName;
        @JsonName("orderNo")
        public int orderNo;
        /**
         * appMinVersion is an int, while other template responses keep appmincode as a String.
         */
        @JsonName("appMinVersion")
        public int appMinVersion;
        @JsonName("detailUrl")
        public String detailUrl;
        /**
         * publishTime and endTime are longs, so they hold values beyond the int range.
         */
        @JsonName("publishTime")
        public long publishTime;
        @JsonName("endTime")
        public long endTime;
        @JsonName("extend")
        public String extend;
        /**
         * isPro is an int, not a boolean, so the value is read as a number.
         */
        @JsonName("isPro")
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
        @JsonName("tag")
        public int tag;
        /**
         * 示例视频URL
         */
        @JsonName("videoUrl")
        public String videoUrl;
        /**
         * 1:资源
         * 2:组合
         */
        @JsonName("commodityType")
        public int commodityType;
        /**
         * 商品名
         */
        @JsonName("commodityTitle")
        public String commodityTitle;
        /**
         * 商品描述
         */
        @JsonName("commodityDesc")
        public String commodityDesc;
        /**
         * 商品当前价
         */
        @JsonName("commodityAmount")
        public float commodityAmount;
        /**
         * commodityCode is a String here. The amount fields above are floats, while
         * AudioInfoClassListResponse uses Number.
         */
        @JsonName("commodityCode")
        public String commodityCode;
        @JsonName("commodityPicUrl")
        public String commodityPicUrl;
        /**
         * 商品原价
         */
        @JsonName("commodityDiscount")
        public float commodityDiscount;
        /**
         * The amount fields are bare floats. currencyCode is the only currency information on the
         * item.
         */
        @JsonName("currencyCode")
        public String currencyCode;
        /**
         * 标记插件是否支持携带水印解除列表使用
         */
        @JsonName("commodityIsFree")
        public boolean commodityIsFree;
        /**
         * 标记插件是否支持携带第三方资源使用
         */
        @JsonName("commodityIsThird")
        public boolean commodityIsThird;
        /**
         * 商品内容
         */
        @JsonName("commodityContent")
        public String commodityContent;
        /**
         * 关联的商品key,标记商品基本无变化
         */
        @JsonName("commodityExtend")
        public String commodityExtend;
        @JsonName("commodityId")
        public String commodityId;
        @JsonName("authorUrl")
        public String authorUrl;
        @JsonName("author")
        public String author;
        /**
         * 共享工程的url连接地址
         */
        @JsonName("shareUrl")
        public String shareUrl;
        /**
         * 使用次数
         */
        @JsonName("useCount")
        public int useCount;
        /**
         * The key is spelled vccProjectUrl. Keep the string as written, because the annotation
         * must match the key exactly.
         */
        @JsonName("vccProjectUrl")
        public String vccProjectUrl;
        /**
         * 插件需要初始化的参数
         * vvc提供
         */
        @JsonName("detailParameters")
        public String detailParameters;
        /**
         * feed流里面样例场景场景（带有参数的）
         * vvc提供
         */
        @JsonName("feedUrl")
        public String feedUrl;
        /**
         * feed流初始化的视频参数,(json格式)
         * vvc提供
         */
        @JsonName("videoParameters")
        public String videoParameters;
        /**
         * feed流初始化的插件参数,(json格式)
         * vvc提供
         */
        @JsonName("feedParameters")
        public String feedParameters;
        /**
         * 该服务
         * 0:表示没有广告，没买会员
         * 1:表示有广告或有外链，非会员受控服务
         * 2:非会员存在外链受控服务
         */
        @JsonName("advertiseLock")
        public int advertiseLock;

        /**
         * 唯一标识FeedUrl的编码
         * 0:代表模板，
         * 1:代表非模板
         */
        @JsonName("projectTemplateType")
        public int projectTemplateType;
        /**
         * 插件id
         */
        @JsonName("projectId")
        public String projectId;
        /**
         * vvc工程id
         */
        @JsonName("vvcCreateId")
        public String vvcCreateId;
    }

    /**
     * DataBean.count and the outer count are mapped from different levels of the response. Each is
     * set independently.
     */
    public static class DataBean {

        @JsonName("count")
        public int count;

        @JsonName("list")
        public List<Data> list;
    }

    /**
     * This count sits beside dataBean.count, and the two are not tied together.
     */
    @JsonName("count")
    public int count;

    @JsonName("data")
    public DataBean dataBean;
}
