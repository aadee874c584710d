/*
 * Maps the JSON body of the template-group list call onto public fields through Gson, using the
 * key given in each @SerializedName. The data list holds one Data object per group. count is taken
 * straight from the response, not computed from the list. Missing keys leave fields at their Java
 * defaults, so data is null when the server omits it.
 */
package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 模板组列表响应
 *
 */
public class TemplateGroupListResponse extends BaseResponse {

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
     * One template group. showEditFlag is filled from the JSON key showEditFlagGroup, so renaming
     * the Java field changes nothing on the wire, but editing the annotation changes which key is
     * read. publishTime and expiretime are longs, so whole numbers beyond the int range fit, while
     * the flags and counts are ints that read 0 when absent.
     */
    public class Data {
        /**
         * 模板组编号
         */
        @SerializedName(value="groupCode")
        public String groupCode;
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
         * 过期时间
         */
        @SerializedName(value="expiretime")
        public long expiretime;
        /**
         * 顺序
         */
        @SerializedName(value="orderNo")
        public int orderNo;
        /**
         *
         * 是否显示编辑按钮
         */
        @SerializedName(value="showEditFlagGroup")
        public int showEditFlag;

        /**
         * banner
         */
        @SerializedName(value="banner")
        public String banner;
        /**
         * 新的数量
         */
        @SerializedName(value="newcount")
        public int newcount;

        /**
         * Filled from the key size as an int, and like the three fields below, it is bound only by
         * the name in its annotation.
         */
        @SerializedName(value="size")
        public int size;

        @SerializedName(value="event")
        public String event;

        @SerializedName(value = "publishType")
        public String publishType;

        @SerializedName(value = "model")
        public String model;
    }




}
