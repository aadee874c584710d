package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.qr1;

/**
 * 模板滚榜列表接口响应
 *
 */
public class TemplateRollListResponse extends BaseResponse {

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
     * A non-static inner class; unset fields keep Java defaults. tagIds is a List<Integer> that
     * stays null rather than empty when not set, so check for null before iterating. isShow and
     * newFlag are ints, and an unset one reads as 0. The key here is expireTime in camel case,
     * unlike expiretime in TemplateGroupListResponse.
     */
    public class Data {
        /**
         * 模板组编号
         */
        @qr1(value="tcid")
        public String tcid;
        /**
         * 模板滚榜的templateRollCode，字符类型
         */
        @qr1(value="templateRollCode")
        public String templateRollCode;
        /**
         * 子模板组编号
         */
        @qr1(value="subTcid")
        public String subTcid;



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
         * 国家编码
         */
        @qr1(value="countryCode")
        public String countryCode;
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
         * 过期时间
         */
        @qr1(value="expireTime")
        public long expireTime;
        /**
         * 发布时间
         */
        @qr1(value="publishTime")
        public long publishTime;

        /**
         * 版本
         * 滚榜版本
         */
        @qr1(value="version")
        public int version;
        /**
         * 图标
         */
        @qr1(value="icon")
        public String icon;


        /**
         * 下载url
         */
        @qr1(value="downUrl")
        public String downUrl;


        /**
         * 拓展字段
         */
        @qr1(value="extend")
        public String extend;


        /**
         * 排序
         */
        @qr1(value="orderNo")
        public int orderNo;

        /**
         * 事件
         */
        @qr1(value="event")
        public String event;

        /**
         * 滚榜是否显示
         */
        @qr1(value="isShow")
        public int isShow;


        /**
         * 文件大小
         */
        @qr1(value="filesize")
        public int filesize;
        /**
         * 购买的产品id
         */

        @qr1(value="productId")
        public int productId;

        /**
         * 金额
         */
        @qr1(value="price")
        public int price;
        /**
         * 标签id
         */
        @qr1(value="tagIds")
        public List<Integer> tagIds;


        /**
         * 滚榜动态图参数
         */
        @qr1(value="imageInfo")
        public String imageInfo;


        /**
         * 滚榜动态字体参数
         */
        @qr1(value="wordInfo")
        public String wordInfo;

        /**
         * 是否是新
         */
        @qr1(value="newFlag")
        public int newFlag;

    }




}
