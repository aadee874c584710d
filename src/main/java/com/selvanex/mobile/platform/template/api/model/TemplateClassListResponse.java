package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.qr1;

/**
 * 模板分类列表接口响应
 *
 */
public class TemplateClassListResponse extends BaseResponse {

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
     * Each entry is a non-static inner class, so creating one outside a response instance needs
     * outer.new Data(). Every field left unset keeps its Java default (null or 0). A state,
     * platform or flag of 0 therefore reads the same as a missing value. appmincode and appmaxcode
     * are strings, so a version check must parse them: compared as text, "100" sorts before "99".
     * newqty is a float while totalqty is an int.
     */
    public class Data {
        /**
         * 模板分类编号
         */
        @qr1(value="tcid")
        public String tcid;
        /**
         * 父级分类编号
         */
        @qr1(value="parentTcid")
        public String parentTcid;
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
         * 排序类型
         */
        @qr1(value="orderType")
        public String orderType;
        /**
         * 排序
         */
        @qr1(value="orderNo")
        public int orderNo;
        /**
         * 计费产品id
         */
        @qr1(value="productId")
        public int productId;
        /**
         * 国家编码
         */
        @qr1(value="countryCode")
        public String countryCode;
        /**
         * 总数量
         */
        @qr1(value="totalqty")
        public int totalqty;
        /**
         * 新的数量
         */
        @qr1(value="newqty")
        public float newqty;
        /**
         * 是否推荐
         */
        @qr1(value="recommendFlag")
        public int recommendFlag;

        /**
         * 是否是热门
         */
        @qr1(value="hotFlag")
        public int hotFlag;

        /**
         * 是否是新
         */
        @qr1(value="newFlag")
        public int newFlag;

    }




}
