/*
 * Maps the template search result JSON onto this object through Gson, where each annotated field
 * takes the value of the JSON key named in its @SerializedName. data holds one Data per returned
 * template. count is copied from the response, with no check against data.size(). Missing keys
 * leave fields at their Java defaults, which is null for strings and the list and 0 for numbers.
 */
package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 搜索接口响应
 *
 */
public class TemplateSearchResponse extends BaseResponse {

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
     * One search hit. Several keys carry a source suffix, such as titleFromTemplate,
     * introFromTemplate or orderNoFromInfo, and the Java fields keep those names, so there is no
     * plain title or intro field. width, height, downCount, likeCount, points and the two length
     * counts are ints, so a fractional value such as 1.5 makes Gson throw instead of narrowing it.
     * duration, unlike these, is a string and is not converted here.
     */
    public class Data {
        /**
         * 模板编号
         */
        @SerializedName(value="tcid")
        public String tcid;
        /**
         * 子模板编号
         */
        @SerializedName(value="subTcid")
        public String subTcid;

        /**
         * 模板code
         */
        @SerializedName(value="templateCode")
        public String templateCode;

        /**
         * title
         */
        @SerializedName(value="titleFromTemplate")
        public String titleFromTemplate;
        /**
         * intro
         */
        @SerializedName(value="introFromTemplate")
        public String introFromTemplate;
        /**
         * icon
         */
        @SerializedName(value="iconFromTemplate")
        public String iconFromTemplate;
        /**
         * 模板状态
         */
        @SerializedName(value="flag")
        public int flag;
        /**
         * 拓展字段
         */
        @SerializedName(value="templateExtend")
        public String templateExtend;
        /**
         * 语言
         */
        @SerializedName(value="lang")
        public String lang;


        /**
         * 是否有声音
         */
        @SerializedName(value="audioFlag")
        public int audioFlag;

        /**
         * 预览图
         */
        @SerializedName(value="showImage")
        public String showImage;

        /**
         * 模版key或模版组key
         */
        @SerializedName(value="sceneCode")
        public String sceneCode;


        /**
         * 排序
         *
         */
        @SerializedName(value="orderNoFromInfo")
        public int orderNoFromInfo;


        /**
         * version 标识不同版本的模板
         */
        @SerializedName(value="version")
        public int version;
        /**
         * 创建人
         */
        @SerializedName(value="author")
        public String author;



        /**
         * 短视频地址
         */
        @SerializedName(value="previewUrl")
        public String previewUrl;
        /**
         * 预览类型
         */
        @SerializedName(value="previewType")
        public int previewType;

        /**
         * 拓展字段2
         */
        @SerializedName(value="templateRule")
        public String templateRule;




        /**
         * size is a String here, whereas the group list response reads size as an int, so any
         * numeric use of this value needs parsing first.
         */
        @SerializedName(value="size")
        public String size;

        /**
         * Read from the key downUrl and kept as an unchecked string.
         */
        @SerializedName(value="downUrl")
        public String downUrl;

        /**
         * 展示名称
         */
        @SerializedName(value="sceneName")
        public String sceneName;

        /**
         * 宽度
         */
        @SerializedName(value="width")
        public int width;

        /**
         * 高度
         */
        @SerializedName(value="height")
        public int height;

        /**
         * 事件
         */
        @SerializedName(value="eventFromTemplateInfo")
        public String eventFromTemplateInfo;


        /**
         * 时间
         */
        @SerializedName(value="duration")
        public String duration;

        /**
         * 下载数量
         */
        @SerializedName(value="downCount")
        public int downCount;


        /**
         * 补贴点数
         */
        @SerializedName(value="points")
        public int points;


        /***
         * 点赞数量
         * */

        @SerializedName(value = "likeCount")
        public int likeCount;

        /***
         *
         * 模板中图片的数量
         * */
        @SerializedName(value = "templateImgLength")
        public int templateImgLength;
        /***
         *
         * 模板中文字的数量
         * */
        @SerializedName(value = "templateTextLength")
        public int templateTextLength;
    }




}
