/*
 * Maps the JSON body of the template roll list call onto this object through Gson, with each field
 * bound to the key in its @SerializedName. Besides the inherited BaseResponse fields, it carries
 * the data list and the count the server sends, which is not checked against the list length. Keys
 * absent from the JSON keep Java defaults, so lists and strings can be null and numbers 0.
 */
package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 模板滚榜列表接口响应
 *
 */
public class TemplateRollListResponse extends BaseResponse {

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
     * One roll entry, where tcid and subTcid hold group codes and templateRollCode is kept as a
     * string. expireTime here is bound to the key expireTime with a capital T, while the group
     * list response reads expiretime, so the same JSON does not fill both. tagIds is a
     * List<Integer>, so a JSON array like [3, 7] becomes two Integer elements, and a missing array
     * leaves the field null rather than empty. imageInfo and wordInfo are kept as raw strings and
     * are not parsed here.
     */
    public class Data {
        /**
         * 模板组编号
         */
        @SerializedName(value="tcid")
        public String tcid;
        /**
         * 模板滚榜的templateRollCode，字符类型
         */
        @SerializedName(value="templateRollCode")
        public String templateRollCode;
        /**
         * 子模板组编号
         */
        @SerializedName(value="subTcid")
        public String subTcid;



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
         * 国家编码
         */
        @SerializedName(value="countryCode")
        public String countryCode;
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
         * 过期时间
         */
        @SerializedName(value="expireTime")
        public long expireTime;
        /**
         * 发布时间
         */
        @SerializedName(value="publishTime")
        public long publishTime;

        /**
         * 版本
         * 滚榜版本
         */
        @SerializedName(value="version")
        public int version;
        /**
         * 图标
         */
        @SerializedName(value="icon")
        public String icon;


        /**
         * 下载url
         */
        @SerializedName(value="downUrl")
        public String downUrl;


        /**
         * 拓展字段
         */
        @SerializedName(value="extend")
        public String extend;


        /**
         * 排序
         */
        @SerializedName(value="orderNo")
        public int orderNo;

        /**
         * 事件
         */
        @SerializedName(value="event")
        public String event;

        /**
         * 滚榜是否显示
         */
        @SerializedName(value="isShow")
        public int isShow;


        /**
         * 文件大小
         */
        @SerializedName(value="filesize")
        public int filesize;
        /**
         * 购买的产品id
         */

        @SerializedName(value="productId")
        public int productId;

        /**
         * 金额
         */
        @SerializedName(value="price")
        public int price;
        /**
         * 标签id
         */
        @SerializedName(value="tagIds")
        public List<Integer> tagIds;


        /**
         * 滚榜动态图参数
         */
        @SerializedName(value="imageInfo")
        public String imageInfo;


        /**
         * 滚榜动态字体参数
         */
        @SerializedName(value="wordInfo")
        public String wordInfo;

        /**
         * 是否是新
         */
        @SerializedName(value="newFlag")
        public int newFlag;

    }




}
