/*
 * Gson model for a list of template center modules under data, with count read next to it. Each
 * module holds a code, title, intro, cover image URL, model string and flags.
 */
package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TemplateCenterResponse extends BaseResponse {

    /**
     * flagForGroup here uses its own code set, documented as image or video, which differs from
     * the codes of SpecificTemplateGroupResponse.Data's flagForGroup.
     */
    public class Data {
        /** 模块编号 */
        @SerializedName("groupCode")
        public String groupCode;
        /** 标题 */
        @SerializedName("title")
        public String title;
        /** 描述 */
        @SerializedName("intro")
        public String intro;
        /** 图片地址 */
        @SerializedName("coverUrl")
        public String coverUrl;
        /**
         * 模板组展示类型，
         * 1图片，2视频(暂只支持这两种展示类型)
         */
        @SerializedName("flagForGroup")
        public int flagForGroup;
        /**
         * newFlag below is a String, unlike the int newFlag in the other models of this package,
         * so it is compared as text and is null when absent.
         */
        @SerializedName("model")
        public String model;
        /**
         * 模块是否有更新，后台判断逻辑: 模块下面有新模板,
         * 则为 新, 其他 空半透明
         */
        @SerializedName("newFlag")
        public String newFlag;
        /** 是否热门 0未知 1热门 */
        @SerializedName("hotFlag")
        public int hotFlag;
        /** 是否推荐0未知 */
        @SerializedName("recommendFlag")
        public int recommendFlag;
    }

    /**
     * Read next to data; nothing here ties it to data's size.
     */
    @SerializedName("count")
    public int count;

    @SerializedName("data")
    public List<Data> data;
}
