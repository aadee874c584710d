package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.qr1;

/**
 * 搜索接口响应
 *
 */
public class TemplateSearchResponse extends BaseResponse {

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
     * Several fields that are numbers elsewhere are Strings here (size, duration), while width and
     * height are ints. An int left unset reads as 0, so a width of 0 cannot be told apart from a
     * missing one. The title, intro, icon and event fields use keys ending in FromTemplate or
     * FromTemplateInfo rather than the field-style names of the other models.
     */
    public class Data {
        /**
         * 模板编号
         */
        @qr1(value="tcid")
        public String tcid;
        /**
         * 子模板编号
         */
        @qr1(value="subTcid")
        public String subTcid;

        /**
         * 模板code
         */
        @qr1(value="templateCode")
        public String templateCode;

        /**
         * title
         */
        @qr1(value="titleFromTemplate")
        public String titleFromTemplate;
        /**
         * intro
         */
        @qr1(value="introFromTemplate")
        public String introFromTemplate;
        /**
         * icon
         */
        @qr1(value="iconFromTemplate")
        public String iconFromTemplate;
        /**
         * 模板状态
         */
        @qr1(value="flag")
        public int flag;
        /**
         * 拓展字段
         */
        @qr1(value="templateExtend")
        public String templateExtend;
        /**
         * 语言
         */
        @qr1(value="lang")
        public String lang;


        /**
         * 是否有声音
         */
        @qr1(value="audioFlag")
        public int audioFlag;

        /**
         * 预览图
         */
        @qr1(value="showImage")
        public String showImage;

        /**
         * 模版key或模版组key
         */
        @qr1(value="sceneCode")
        public String sceneCode;


        /**
         * 排序
         *
         */
        @qr1(value="orderNoFromInfo")
        public int orderNoFromInfo;


        /**
         * version 标识不同版本的模板
         */
        @qr1(value="version")
        public int version;
        /**
         * 创建人
         */
        @qr1(value="author")
        public String author;



        /**
         * 短视频地址
         */
        @qr1(value="previewUrl")
        public String previewUrl;
        /**
         * 预览类型
         */
        @qr1(value="previewType")
        public int previewType;

        /**
         * 拓展字段2
         */
        @qr1(value="templateRule")
        public String templateRule;




        /**
         * A String here, though TemplateGroupListResponse.Data declares size as int; parse before
         * doing any arithmetic with it.
         */
        @qr1(value="size")
        public String size;

        /**
         * Stays null when no value is set; check before starting a download.
         */
        @qr1(value="downUrl")
        public String downUrl;

        /**
         * 展示名称
         */
        @qr1(value="sceneName")
        public String sceneName;

        /**
         * 宽度
         */
        @qr1(value="width")
        public int width;

        /**
         * 高度
         */
        @qr1(value="height")
        public int height;

        /**
         * 事件
         */
        @qr1(value="eventFromTemplateInfo")
        public String eventFromTemplateInfo;


        /**
         * 时间
         */
        @qr1(value="duration")
        public String duration;

        /**
         * 下载数量
         */
        @qr1(value="downCount")
        public int downCount;


        /**
         * 补贴点数
         */
        @qr1(value="points")
        public int points;


        /***
         * 点赞数量
         * */

        @qr1(value = "likeCount")
        public int likeCount;

        /***
         *
         * 模板中图片的数量
         * */
        @qr1(value = "templateImgLength")
        public int templateImgLength;
        /***
         *
         * 模板中文字的数量
         * */
        @qr1(value = "templateTextLength")
        public int templateTextLength;
    }




}
