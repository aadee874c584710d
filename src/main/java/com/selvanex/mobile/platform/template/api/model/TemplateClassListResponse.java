/*
 * Describes the JSON body of the template-category list call. Gson fills each public field from
 * the JSON key named in its @SerializedName. The inherited BaseResponse part carries whatever
 * common fields that base class defines, and this class adds the entry list and a count. Each
 * element of data becomes one Data object, and count is read as sent, with nothing here tying it
 * to data.size(). A key missing from the JSON leaves its field at the Java default, so data can be
 * null and numbers can be 0.
 */
package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 模板分类列表接口响应
 *
 */
public class TemplateClassListResponse extends BaseResponse {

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
     * One category entry from the data array, where parentTcid holds the tcid of another category
     * so entries can point to a parent. Flags such as state, recommendFlag, hotFlag and newFlag
     * are plain ints with no helper methods, so callers compare the numbers themselves, and an
     * absent flag reads as 0. newqty is a float, so a JSON value like 3.5 fits there, but the same
     * value for the int totalqty makes Gson throw. appmincode and appmaxcode stay strings and are
     * not compared here.
     */
    public class Data {
        /**
         * 模板分类编号
         */
        @SerializedName(value="tcid")
        public String tcid;
        /**
         * 父级分类编号
         */
        @SerializedName(value="parentTcid")
        public String parentTcid;
        /**
         * title
         */
        @SerializedName(value="title")
        public String title;
        /**
         * intro
         */
        @SerializedName(value="intro")
        public String intro;
        /**
         * icon
         */
        @SerializedName(value="icon")
        public String icon;
        /**
         * 模板组状态
         */
        @SerializedName(value="state")
        public int state;
        /**
         * 拓展字段
         */
        @SerializedName(value="extend")
        public String extend;
        /**
         * 语言
         */
        @SerializedName(value="lang")
        public String lang;
        /**
         * 渠道
         */
        @SerializedName(value="channel")
        public String channel;
        /**
         * 平台
         */
        @SerializedName(value="platform")
        public int platform;
        /**
         * android最小版本号
         */
        @SerializedName(value="appmincode")
        public String appmincode;
        /**
         * android最大版本号
         */
        @SerializedName(value="appmaxcode")
        public String appmaxcode;
        /**
         * 发布时间
         */
        @SerializedName(value="publishTime")
        public long publishTime;


        /**
         * 排序类型
         */
        @SerializedName(value="orderType")
        public String orderType;
        /**
         * 排序
         */
        @SerializedName(value="orderNo")
        public int orderNo;
        /**
         * 计费产品id
         */
        @SerializedName(value="productId")
        public int productId;
        /**
         * 国家编码
         */
        @SerializedName(value="countryCode")
        public String countryCode;
        /**
         * 总数量
         */
        @SerializedName(value="totalqty")
        public int totalqty;
        /**
         * 新的数量
         */
        @SerializedName(value="newqty")
        public float newqty;
        /**
         * 是否推荐
         */
        @SerializedName(value="recommendFlag")
        public int recommendFlag;

        /**
         * 是否是热门
         */
        @SerializedName(value="hotFlag")
        public int hotFlag;

        /**
         * 是否是新
         */
        @SerializedName(value="newFlag")
        public int newFlag;

    }




}
