package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.qr1;

/**
 * 模板组列表响应
 *
 */
public class TemplateGroupListResponse extends BaseResponse {

    /**
     * 返回的数据
     */
    @qr1(value="data")
    public List<Data> data;


    /**
     * 返回的数据条数
     */
    @qr1(value="count")
    public int count;


    /**
     * A non-static inner class like the other Data types; unset fields stay null or 0. The
     * showEditFlag field is bound to the key "showEditFlagGroup", not to its own name, so renaming
     * the field leaves the key unchanged. The key expiretime is all lower case here, while
     * TemplateRollListResponse uses expireTime; keep each spelling as it is.
     */
    public class Data {
        /**
         * 模板组编号
         */
        @qr1(value="groupCode")
        public String groupCode;
        /**
         * title
         */
        @qr1(value="title")
        public String title;
        /**
         * intro
         */
        @qr1(value="intro")
        public String intro;
        /**
         * icon
         */
        @qr1(value="icon")
        public String icon;
        /**
         * 模板组状态
         */
        @qr1(value="state")
        public int state;
        /**
         * 拓展字段
         */
        @qr1(value="extend")
        public String extend;
        /**
         * 语言
         */
        @qr1(value="lang")
        public String lang;
        /**
         * 渠道
         */
        @qr1(value="channel")
        public String channel;
        /**
         * 平台
         */
        @qr1(value="platform")
        public int platform;
        /**
         * android最小版本号
         */
        @qr1(value="appmincode")
        public String appmincode;
        /**
         * android最大版本号
         */
        @qr1(value="appmaxcode")
        public String appmaxcode;
        /**
         * 发布时间
         */
        @qr1(value="publishTime")
        public long publishTime;
        /**
         * 过期时间
         */
        @qr1(value="expiretime")
        public long expiretime;
        /**
         * 顺序
         */
        @qr1(value="orderNo")
        public int orderNo;
        /**
         *
         * 是否显示编辑按钮
         */
        @qr1(value="showEditFlagGroup")
        public int showEditFlag;

        /**
         * banner
         */
        @qr1(value="banner")
        public String banner;
        /**
         * 新的数量
         */
        @qr1(value="newcount")
        public int newcount;

        /**
         * Declared int here, but TemplateSearchResponse declares its size as a String; values
         * cannot be copied between the two without converting.
         */
        @qr1(value="size")
        public int size;

        /**
         * Held as a raw String; nothing here parses it or checks its format.
         */
        @qr1(value="event")
        public String event;

        /**
         * A String, not an int like state or platform, so no numeric range is enforced on it.
         */
        @qr1(value = "publishType")
        public String publishType;

        /**
         * Stays null when no value is set; read it with a null check.
         */
        @qr1(value = "model")
        public String model;
    }




}
